/*
 * Drives the system settings screen: it binds the included toolbar to the view model's toolbar
 * view model, ties an exit command to a text view, and routes clicks on two menu items through
 * numbered callbacks. mDirtyFlags records a toolbar change, a new view model or a full
 * invalidation. executeBindings clears it under the lock, applies what the bits call for, then
 * runs the toolbar's own pending bindings. Clicks reach _internalCallbackOnClick, which reads the
 * view model at click time and runs the matching command.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.SystemSetViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentSystemSetBindingImpl extends FragmentSystemSetBinding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots; the toolbar layout is included into the root at index 0, and its
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {4}
            , new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The menu list is found by its id and stored in slot 5.
        sViewsWithIds.put(R.id.ll_menuList, 5);
    }

    private final android.widget.LinearLayout rootLayout;
    /**
     * Slots 1 and 2; these receive the two click callbacks.
     */
    private final android.widget.LinearLayout firstMenuItem;
    private final android.widget.LinearLayout secondMenuItem;
    /**
     * The callback with id 2 goes to the second menu item, and mCallback13 with id 1 to the first;
     * the id selects the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    /**
     * Bits: 0x1 toolbar binding changed, 0x2 view model replaced, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentSystemSetBindingImpl(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSystemSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for the included toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.textView.setTag(null);
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(
            (androidx.databinding.ViewDataBinding) bindings[4]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstMenuItem = (android.widget.LinearLayout) bindings[1];
        this.firstMenuItem.setTag(null);
        this.secondMenuItem = (android.widget.LinearLayout) bindings[2];
        this.secondMenuItem.setTag(null);
        setRootTag(root);
        // The listeners are created once here and are attached only in executeBindings.
        mCallback12 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        // The included toolbar is invalidated too, so a full rebind refreshes both layouts.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the toolbar so both bindings share one lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the id that setViewModel sends to notifyPropertyChanged; other ids return false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.SystemSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.SystemSetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next pass reloads the toolbar view model and
            // exit command, but does not reattach the menu listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only fieldId 0 marks the toolbar slot dirty.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps changes that arrive during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemSetViewModel viewModel = this.viewModel;
        ToolbarViewModel viewModelGetToolbarViewModel = null;
        BindingCommand viewModelExit = null;

        // 0x6 = 0x4 | 0x2; a toolbar-only change (0x1) skips both reads, and a null view model
        // leaves both values null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelGetToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.exit
                    viewModelExit = viewModel.exit;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.textView, viewModelExit, false);
            this.toolbar.setToolbarViewModel(viewModelGetToolbarViewModel);
        }
        // Runs only on full invalidation; the listeners read the view model when clicked, so a new
        // view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstMenuItem.setOnClickListener(mCallback13);
            this.secondMenuItem.setOnClickListener(mCallback12);
        }
        // Runs after this binding's updates, so the toolbar binds with the toolbar view model just
        // assigned.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // For example, tapping the second menu item fires mCallback12 with sourceId 2, which runs
        // secondMenuItemCommand; with a null view model or command, nothing happens.
        switch(sourceId) {
            case 2: {
                    // localize variables for thread safety
                    SystemSetViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        BindingCommand viewModelSecondMenuItemCommand = viewModel.secondMenuItemCommand;
                        if (viewModelSecondMenuItemCommand != null) {
                            viewModelSecondMenuItemCommand.execute();
                        }
                    }
                    break;
                }
            // Id 1 belongs to mCallback13 on the first menu item and runs firstMenuItemCommand
            // under the same null checks.
            case 1: {
                    // localize variables for thread safety
                    SystemSetViewModel viewModel = this.viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        BindingCommand viewModelFirstMenuItemCommand = viewModel.firstMenuItemCommand;
                        if (viewModelFirstMenuItemCommand != null) {
                            viewModelFirstMenuItemCommand.execute();
                        }
                    }
                    break;
                }
        }
        return;
    }
}
