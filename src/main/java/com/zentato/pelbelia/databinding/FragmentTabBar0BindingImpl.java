/*
 * Binds tab bar 0: the included toolbar receives the view model's toolbar view model, and a text
 * view gets a click callback that runs the device type command. mDirtyFlags holds a toolbar change
 * (0x1), a new view model (0x2) and a full invalidation (0x4). executeBindings takes and clears
 * it, updates the toolbar and listener as the bits require, then runs the toolbar's own pending
 * bindings.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar0ViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FragmentTabBar0BindingImpl extends FragmentTabBar0Binding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the action text at 1 and the included toolbar's binding at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.layout_toolbar});
        // No views are found by id alone, so the map is null.
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView actionText;
    private final android.view.View.OnClickListener mCallback5;

    private long mDirtyFlags = -1L;

    public FragmentTabBar0BindingImpl(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three matches the slot count given to sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentTabBar0BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the toolbar include in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[2]
            );
        setContainedBinding(
            (androidx.databinding.ViewDataBinding) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[1];
        this.actionText.setTag(null);
        setRootTag(root);
        // Callback id 1; the click handler does not check the id, and this is the only callback
        // created here.
        mCallback5 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings, so everything rebinds, and
                // the toolbar is invalidated too.
                mDirtyFlags = 4L;
        }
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
        // Toolbar pending work counts as pending for this binding.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 matches the notifyPropertyChanged call in setViewModel; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar0ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar0ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The toolbar view model is reloaded on the next pass; the click listener needs no
            // change because it reads the view model when clicked.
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
        // Only fieldId 0 sets the toolbar bit.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps changes made during the pass for the next one.
            mDirtyFlags = 0;
        }
        TabBar0ViewModel viewModel = this.viewModel;
        ToolbarViewModel viewModelGetToolbarViewModel = null;

        // 0x6 = 0x4 | 0x2; a null view model hands the toolbar a null toolbar view model.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelGetToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelGetToolbarViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation.
            this.actionText.setOnClickListener(mCallback5);
        }
        // Runs after the toolbar view model is set, so the toolbar applies it in this same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        TabBar0ViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model, or with a null deviceTypeCommand, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.deviceType
            BindingCommand viewModelDeviceType = viewModel.deviceTypeCommand;
            if (viewModelDeviceType != null) {
                viewModelDeviceType.execute();
            }
        }
    }
}
