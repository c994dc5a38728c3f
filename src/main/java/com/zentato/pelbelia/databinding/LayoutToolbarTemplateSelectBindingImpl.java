/*
 * Keeps the template-select toolbar in step with its CutTemplateSelectViewModel. The back button
 * and two tab labels get click commands from the model, and the labels' text colours follow its
 * sourceTab. Pending work is held as bits in mDirtyFlags: 0x1 when sourceTab fires, 0x2 when a
 * view model is set, and 0x4 on invalidateAll. Each change requests a rebind. executeBindings
 * takes and clears the bits under the lock, re-reads commands only for 0x2 or 0x4, and recolours
 * the labels for any of the three bits.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class LayoutToolbarTemplateSelectBindingImpl extends LayoutToolbarTemplateSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Starts with all bits set so a binding counts as pending before the constructor's
     * invalidateAll reduces it to 0x4. Every access below holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    public LayoutToolbarTemplateSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the four tagged views: toolbar, back button and the two tab labels. There are no
        // included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarTemplateSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the toolbar and index 1 the back button; the single local field slot is for
        // sourceTab.
        super(bindingComponent, root, 1, (ImageView)bindings[1], (Toolbar)bindings[0]);
        // Clears the binding tags that mapBindings relied on, once each view has been captured.
        this.backButton.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        // Attaches this binding to the root view so a later bind on that view returns it.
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
            // Plain assignment is enough, because 0x4 by itself makes the next pass refresh
            // commands and colours.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 holds whatever executeBindings last registered, which is the view model's
                // sourceTab.
                return onChangeViewModelListTab((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelListTab(ObservableInt ViewModelListTab, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Only a whole-object notification sets 0x1, which triggers a recolour without
            // touching click commands. Returning true asks for a rebind.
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
            this.setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel)variable);
        }
        else {
            // Unknown variable ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel ViewModel) {
        this.mViewModel = (com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel) ViewModel;
        synchronized(this) {
            // A replaced view model may bring new commands and a new sourceTab, so 0x2 triggers
            // both refresh groups.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero inside the lock lets a change that lands mid-pass set new
            // bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the pass consistent even if setViewModel runs concurrently.
        CutTemplateSelectViewModel viewModel = mViewModel;
        ObservableInt viewModelListTab = null;
        int viewModelListTabGet = 0;
        boolean viewModelListTab0 = false;
        boolean viewModelListTab1 = false;
        int mboundView2TextColor = 0;
        int mboundView3TextColor = 0;
        BindingCommand viewModelFirstTabOnClickCommand = null;
        BindingCommand viewModelSecondTabOnClickCommand = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand toolbarViewModelFinishOnClickCommand = null;


        if ((dirtyFlags & 0x7L) != 0) {
            // Skipped for a sourceTab-only change, so the commands stay null and the click block
            // below does not run.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        viewModelToolbarViewModel = viewModel.self;
                        viewModelSecondTabOnClickCommand = viewModel.myTabCommand;
                        viewModelFirstTabOnClickCommand = viewModel.recommendTabCommand;
                    }


                    // If the model or its self is null, the back button is given a null command.
                    if (viewModelToolbarViewModel != null) {
                        // read viewModel.self.finishOnClickCommand
                        toolbarViewModelFinishOnClickCommand = viewModelToolbarViewModel.finishCommand;
                    }
                }


            if (viewModel != null) {
                // read viewModel.sourceTab
                viewModelListTab = viewModel.sourceTab;
            }

            // Moves the slot-0 listener to the current sourceTab, or unregisters it when the view
            // model or observable is null.
            updateRegistration(0, viewModelListTab);


            // Missing view model or observable leaves the value at 0, so the first label is
            // highlighted by default.
            if (viewModelListTab != null) {
                // read viewModel.sourceTab.get()
                viewModelListTabGet = viewModelListTab.get();
            }


            // read viewModel.sourceTab.get() == 0
            viewModelListTab0 = viewModelListTabGet == 0;
            // read viewModel.sourceTab.get() == 1
            viewModelListTab1 = viewModelListTabGet == 1;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelListTab0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelListTab1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.sourceTab.get() == 0 ? @color/RGB_5AB546 : @color/textColor
            mboundView2TextColor = ((viewModelListTab0) ? (getColorFromResource(mboundView2, R.color.RGB_5AB546)) : (getColorFromResource(mboundView2, R.color.textColor)));
            // read viewModel.sourceTab.get() == 1 ? @color/RGB_5AB546 : @color/textColor
            mboundView3TextColor = ((viewModelListTab1) ? (getColorFromResource(mboundView3, R.color.RGB_5AB546)) : (getColorFromResource(mboundView3, R.color.textColor)));
        }
        // Runs for 0x2 or 0x4 only, so changing tabs never rebinds listeners.
        if((dirtyFlags & 0x6L) != 0) {

                    ViewAdapter.onClickCommand(this.backButton, toolbarViewModelFinishOnClickCommand, false);

            ViewAdapter.onClickCommand(this.mboundView2, viewModelFirstTabOnClickCommand,
                                       false);

            ViewAdapter.onClickCommand(this.mboundView3,
                                       viewModelSecondTabOnClickCommand,
                                       false);
        }
        // Applies the chosen colours on every pass with any pending bit set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
        }
    }
}
