/*
 * Keeps the clip-edit toolbar in step with its CutTemplateEditViewModel. The back button and the
 * two tab labels get click commands from the view model, and the labels' backgrounds and text
 * colours follow its tabIndex. onChangeViewModelCurrentTab, setViewModel and invalidateAll record
 * changes as bits in mDirtyFlags (0x1 tabIndex changed, 0x2 view model replaced, 0x4 full
 * refresh), and each change is followed by a rebind request. executeBindings takes and clears
 * those bits under the lock and reapplies just the groups they cover.
 */
package com.zentato.pelbelia.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutToolbarClipEditBindingImpl extends LayoutToolbarClipEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x4. Every read and write below holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public LayoutToolbarClipEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's four tagged views (toolbar, back button and the two tab labels);
        // this layout has no included layouts and no views kept by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarClipEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the toolbar and index 1 the back button; one local field slot is reserved for
        // the tabIndex observable.
        super(bindingComponent, root, 1, (ImageView)bindings[1], (Toolbar)bindings[0]);
        // Clears the binding tags that mapBindings used to find each view.
        this.backButton.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[2];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[3];
        this.mboundView2.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already makes executeBindings refresh
            // both the click commands and the tab styling.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the slot registered by updateRegistration in executeBindings, so the
                // object is the view model's tabIndex.
                return onChangeViewModelCurrentTab((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCurrentTab(ObservableInt ViewModelCurrentTab, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // A whole-object change marks bit 0x1, which refreshes the tab styling but not the
            // click commands. Returning true asks for a rebind; any other field id is ignored.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            this.setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditViewModel)variable);
        }
        else {
            // Any id other than 9 returns false and leaves the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditViewModel ViewModel) {
        this.mViewModel = (com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditViewModel) ViewModel;
        synchronized(this) {
            // Bit 0x2 covers both the click commands and the tab styling, because a new view model
            // can carry different commands and a different tabIndex.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding's id-9 property that the view model changed, before the
        // rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        CutTemplateEditViewModel viewModel = mViewModel;
        ObservableInt viewModelCurrentTab = null;
        int viewModelCurrentTabGet = 0;
        boolean viewModelCurrentTab0 = false;
        boolean viewModelCurrentTab1 = false;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand toolbarViewModelFinishOnClickCommand = null;
        BindingCommand viewModelFirstTabOnClickCommand = null;
        BindingCommand viewModelSecondTabOnClickCommand = null;
        Drawable mboundView1Background = null;
        Drawable mboundView2Background = null;
        int mboundView1TextColor = 0;
        int mboundView2TextColor = 0;


        if ((dirtyFlags & 0x7L) != 0) {
            // Commands are read only when the view model was replaced or everything was
            // invalidated. A tabIndex change alone (0x1) leaves them null here, and the click
            // block below is skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        viewModelSecondTabOnClickCommand = viewModel.showTitleTabCommand;
                        viewModelToolbarViewModel = viewModel.self;
                        viewModelFirstTabOnClickCommand = viewModel.resetTabCommand;
                    }


                    // A null view model or a null self leaves the back-button command null, and
                    // that null is still passed to the click adapter.
                    if (viewModelToolbarViewModel != null) {
                        // read viewModel.self.finishOnClickCommand
                        toolbarViewModelFinishOnClickCommand = viewModelToolbarViewModel.finishCommand;
                    }
                }


            if (viewModel != null) {
                // read viewModel.tabIndex
                viewModelCurrentTab = viewModel.tabIndex;
            }

            // Re-registering slot 0 on each pass moves the listener to the current view model's
            // tabIndex, or drops it when that is null, so an old observable no longer marks this
            // binding.
            updateRegistration(0, viewModelCurrentTab);


            // With no view model or no observable the value stays 0, so the first tab is shown as
            // selected.
            if (viewModelCurrentTab != null) {
                // read viewModel.tabIndex.get()
                viewModelCurrentTabGet = viewModelCurrentTab.get();
            }


            // read viewModel.tabIndex.get() == 1
            viewModelCurrentTab1 = viewModelCurrentTabGet == 1;
            // read viewModel.tabIndex.get() == 0
            viewModelCurrentTab0 = viewModelCurrentTabGet == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCurrentTab1) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCurrentTab0) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


            // Example: tabIndex 1 gives the second label the selected background and RGB_5AB546
            // text, and the first label the normal background and color_666666. A value such as 2
            // matches neither test, so both labels get the normal look.
            Context mboundView2Context = mboundView2.getContext();
            // read viewModel.tabIndex.get() == 1 ? selected : normal background
            mboundView2Background = ((viewModelCurrentTab1) ? (AppCompatResources.getDrawable(mboundView2Context, R.drawable.bg_checkin_route_type_selected)):(AppCompatResources.getDrawable(mboundView2Context, R.drawable.bg_checkin_route_type_normal)));
            // read viewModel.tabIndex.get() == 1 ? @color/RGB_5AB546 : @color/color_666666
            mboundView2TextColor = ((viewModelCurrentTab1) ? (getColorFromResource(mboundView2, R.color.RGB_5AB546)) : (getColorFromResource(mboundView2, R.color.color_666666)));
            // read viewModel.tabIndex.get() == 0 ? @color/RGB_5AB546 : @color/color_666666
            mboundView1TextColor = ((viewModelCurrentTab0) ? (getColorFromResource(mboundView1, R.color.RGB_5AB546)) : (getColorFromResource(mboundView1, R.color.color_666666)));
            // read viewModel.tabIndex.get() == 0 ? selected : normal background
            mboundView1Background = ((viewModelCurrentTab0) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_checkin_route_type_selected)):(AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_checkin_route_type_normal)));
        }
        // Skipped when only 0x1 is set, so a tab change does not rebind the click listeners.
        if((dirtyFlags & 0x6L) != 0) {

                    ViewAdapter.onClickCommand(this.backButton, toolbarViewModelFinishOnClickCommand, false);

            ViewAdapter.onClickCommand(this.mboundView1, viewModelFirstTabOnClickCommand,
                                       false);

            ViewAdapter.onClickCommand(this.mboundView2,
                                       viewModelSecondTabOnClickCommand,

                                       false);
        }
        // Runs on every pass that has any of the three bits set and applies the styling chosen
        // above to both labels.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            this.mboundView1.setTextColor(mboundView1TextColor);

            ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
    }
}
