/*
 * Connects the cut-template editing screen's tab row, submit button and toolbar icon to a
 * CutTemplateEditActivityViewModel through the data binding framework. Setting the view model, or
 * a change to its observable selectedTab, sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings then reads and clears those bits, recomputes tab colours, backgrounds and the
 * submit label from the selected index, and reassigns click commands. Click commands for the
 * toolbar icon and the three tabs are rebound only when the view model itself changes or
 * everything is invalidated, while styling and the submit action follow every tab change.
 */
package com.zentato.pelbelia.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditActivityViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityCutTemplateEditBindingImpl extends ActivityCutTemplateEditBinding{
    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id rather than by binding tag land at fixed slots 6, 7 and 8 of
        // the bindings array; the constructor casts those slots to the toolbar, bottom bar and
        // fragment container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ll_bottom, 7);
        sViewsWithIds.put(R.id.fragment_container, 8);
    }
    // views
    private final android.widget.TextView tvTabLeft;
    private final android.widget.TextView tvTabRight;
    private final android.widget.TextView tvTabThird;
    private final android.widget.TextView tvSubmit;
    // dirty flags: bit 0 = viewModel.selectedTab, bit 1 = viewModel, bit 2 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityCutTemplateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 is the size of the bindings array, slots 0 to 8; slots 0 to 5 come from views
        // tagged by the layout and slots 6 to 8 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCutTemplateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used at local id 0 for viewModel.selectedTab.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Binding tags on the mapped views are cleared once their slot is known, which leaves each
        // view's tag free for other uses.
        this.imageView.setTag(null);
        this.tvTabLeft = (android.widget.TextView) bindings[2];
        this.tvTabLeft.setTag(null);
        this.tvTabRight = (android.widget.TextView) bindings[3];
        this.tvTabRight.setTag(null);
        this.tvTabThird = (android.widget.TextView) bindings[4];
        this.tvTabThird.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[5];
        this.tvSubmit.setTag(null);
        this.rightLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Starts with every binding pending so that the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits with the single
                // invalidate-all bit 0x4, which both masks used in executeBindings (0x7 and 0x6)
                // include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted and routed to setViewModel; any other id returns false,
        // telling the caller that this layout does not declare it.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone is enough for executeBindings to re-read the commands (mask 0x6) and
            // to re-register selectedTab (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's variable id 9 react to the new view model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentTab((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTab(androidx.databinding.ObservableInt ViewModelCurrentTab, int fieldId) {
        // ObservableInt.set reports its change with field id 0; only that id sets bit 0x1 and
        // returns true, so the framework schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them under the lock means a change arriving during binding
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CutTemplateEditActivityViewModel viewModel = mViewModel;
        BindingCommand viewModelRightTabClickCommand = null;
        BindingCommand viewModelThirdTabClickCommand = null;
        BindingCommand viewModelLeftTabClickCommand = null;
        BindingCommand toolbarViewModelIconClickCommand = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableInt viewModelCurrentTab = null;
        int viewModelCurrentTabGet = 0;
        boolean isLeftTab = false;
        boolean isRightTab = false;
        Drawable tvTabLeftBackground = null;
        Drawable tvTabRightBackground = null;
        int tvTabLeftTextColor = 0;
        int tvTabRightTextColor = 0;
        String tvSubmitText = null;
        BindingCommand viewModelNextStepClickCommand = null;
        BindingCommand viewModelSaveClickCommand = null;
        BindingCommand tvSubmitClickCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Commands change only with the view model object, so a plain tab change (bit 0x1
            // only) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelRightTabClickCommand = viewModel.styleTabCommand;
                    viewModelThirdTabClickCommand = viewModel.canvasTabCommand;
                    // self supplies the toolbar model whose finishCommand the icon uses; a null
                    // view model leaves every command here null.
                    viewModelToolbarViewModel = viewModel.self;
                    viewModelLeftTabClickCommand = viewModel.baseTabCommand;
                }
                if (viewModelToolbarViewModel != null) {
                    toolbarViewModelIconClickCommand = viewModelToolbarViewModel.finishCommand;
                }
            }

            if (viewModel != null) {
                viewModelCurrentTab = viewModel.selectedTab;
            }
            // Re-registering slot 0 moves the listener to the current view model's selectedTab, or
            // drops it when the view model or the field is null.
            updateRegistration(0, viewModelCurrentTab);

            if (viewModelCurrentTab != null) {
                // With no observable the index stays 0, so the left tab is shown as selected.
                viewModelCurrentTabGet = viewModelCurrentTab.get();
            }

            // Indexes other than 0 and 1, such as 2, make both flags false, so left and right both
            // get the normal background and color_666666 text.
            isRightTab = viewModelCurrentTabGet == 1;
            isLeftTab = viewModelCurrentTabGet == 0;
            // mark the branch taken by each conditional expression
            if ((dirtyFlags & 0x7L) != 0) {
                // These bits record which branch each conditional took; only 0x1000 and 0x800 are
                // read later, to pick which submit command to fetch.
                dirtyFlags |= isRightTab ? 0x4100L : 0x2080L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Example: selectedTab 0 ORs in 0x1450, which contains 0x1000, so nextStepCommand
                // is fetched; selectedTab 1 ORs in 0xA28, which contains 0x800, so saveCommand is
                // fetched instead.
                dirtyFlags |= isLeftTab ? 0x1450L : 0xA28L;
            }
            Context context = tvTabRight.getContext();
            tvTabRightBackground = isRightTab
                    ? AppCompatResources.getDrawable(context, R.drawable.bg_checkin_route_type_selected)
                    : AppCompatResources.getDrawable(context, R.drawable.bg_checkin_route_type_normal);
            tvTabRightTextColor = isRightTab
                    ? ViewDataBinding.getColorFromResource(tvTabRight, R.color.RGB_5AB546)
                    : ViewDataBinding.getColorFromResource(tvTabRight, R.color.color_666666);
            tvTabLeftTextColor = isLeftTab
                    ? ViewDataBinding.getColorFromResource(tvTabLeft, R.color.RGB_5AB546)
                    : ViewDataBinding.getColorFromResource(tvTabLeft, R.color.color_666666);
            tvTabLeftBackground = isLeftTab
                    ? AppCompatResources.getDrawable(tvTabLeft.getContext(), R.drawable.bg_checkin_route_type_selected)
                    : AppCompatResources.getDrawable(tvTabLeft.getContext(), R.drawable.bg_checkin_route_type_normal);
            // The label is the next-step string on tab 0 and the save string for every other
            // index.
            tvSubmitText = tvSubmit.getResources().getString(isLeftTab ? R.string.cut_video_next_step : R.string.public_save);
        }
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
            viewModelNextStepClickCommand = viewModel.nextStepCommand;
        }
        if ((dirtyFlags & 0x800L) != 0 && viewModel != null) {
            viewModelSaveClickCommand = viewModel.saveCommand;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The submit button runs nextStepCommand on tab 0 and saveCommand otherwise, matching
            // its label; with a null view model the command is null.
            tvSubmitClickCommand = isLeftTab ? viewModelNextStepClickCommand : viewModelSaveClickCommand;
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The third tab receives only a click command; this binding applies no selected
            // styling to it.
            ViewAdapter.onClickCommand(this.imageView, toolbarViewModelIconClickCommand, false);
            ViewAdapter.onClickCommand(this.tvTabLeft, viewModelLeftTabClickCommand, false);
            ViewAdapter.onClickCommand(this.tvTabRight, viewModelRightTabClickCommand, false);
            ViewAdapter.onClickCommand(this.tvTabThird, viewModelThirdTabClickCommand, false);
        }
        // Runs under mask 0x7, so a tab change alone restyles the tabs and submit button without
        // rebinding the tab click commands.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.tvTabLeft, tvTabLeftBackground);
            this.tvTabLeft.setTextColor(tvTabLeftTextColor);
            ViewBindingAdapter.setBackground(this.tvTabRight, tvTabRightBackground);
            this.tvTabRight.setTextColor(tvTabRightTextColor);
            TextViewBindingAdapter.setText(this.tvSubmit, tvSubmitText);
            ViewAdapter.onClickCommand(this.tvSubmit, tvSubmitClickCommand, false);
        }
    }

}
