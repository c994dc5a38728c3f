/*
 * Maps the inflated view tree into fields, pushes the view model's deviceModel text and self
 * toolbar model into the views, and routes clicks on four rows to view-model methods. State
 * changes only set bits in mDirtyFlags under the object lock. requestRebind then schedules
 * executeBindings, which snapshots and clears those bits and redoes only the work they select. The
 * deviceModel LiveData is observed as local field 0 and the included toolbar binding as local
 * field 1, so their changes come back through onFieldChange.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;

public class FragmentYstreamerDeviceInfoBindingImpl extends FragmentYstreamerDeviceInfoBinding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include: the root (index 0) contains layout_toolbar, whose binding lands
     * at slot 6 of the seven-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        // Null because no view is looked up by id alone; every bound view comes from a tagged
        // slot.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on, and the field suffix
     * does not match that id: mCallback2 carries 1 (upgrade), mCallback3 carries 2, mCallback1
     * carries 3 (factory reset) and mCallback4 carries 4.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentYstreamerDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns the seven-slot array, with the plain views at 0 to 5
        // and the toolbar binding at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentYstreamerDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the deviceModel LiveData (0) and the toolbar
        // binding (1).
        super(bindingComponent, root, 2
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[6]
            );
        // Links the included binding as a child of this one.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on, now that the view has been captured
        // into a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on root so that bind and DataBindingUtil lookups can find it from
        // the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so that the first executeBindings sets the text, the toolbar
        // model and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it in. That bit alone passes every mask tested in
                // executeBindings (0xd, 0xc and 0x8).
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id returns false, so the caller knows nothing was set.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerDeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerDeviceInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 alone passes masks 0xd and 0xc but not 0x8. Swapping the view model
            // therefore rereads deviceModel and self without reattaching the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of binding at once, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same owner as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the deviceModel LiveData registered in executeBindings; only
                // that object is registered under 0, so the cast holds.
                return onChangeViewModelDeviceModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceModel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceModel, int fieldId) {
        // Returning true marks bit 0x1 and tells the library to schedule a rebind; any other
        // fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.zentato.pelbelia.databinding.LayoutToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceModel = null;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerDeviceInfoViewModel viewModel = this.viewModel;

        // 0xd means deviceModel changed (0x1), the view model was replaced (0x4), or everything
        // was invalidated (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.deviceModel
                    viewModelDeviceModel = viewModel.deviceModel;
                }
                // Runs even when the view model is null, so setting null drops the observer on the
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelDeviceModel);


                // With no view model, or no LiveData, the text stays null and setText clears the
                // field.
                if (viewModelDeviceModel != null) {
                    // read viewModel.deviceModel.getValue()
                    viewModelDeviceModelGetValue = viewModelDeviceModel.getValue();
                }
        }
        // 0xc means the view model was replaced or everything was invalidated; self is a plain
        // field that is not observed, so it is reread only then.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarLayout.setToolbarViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDeviceModelGetValue);
        }
        // Listeners need attaching only once, so they hang on the invalidate-all bit alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            // The third row gets mCallback1, whose id 3 calls onDeviceFactoryResetClick.
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback4);
        }
        // Flushes any pending bindings of the toolbar, including the model just set on it.
        executeBindingsOn(toolbarLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids come from the constructor's listeners: 1 is upgrade on mboundView2, 2 is Wi-Fi
        // reset on mboundView3, 3 is factory reset on mboundView4, and 4 is disconnect on
        // mboundView5. Each case reads the field once into a local, so the null check and the call
        // see the same object. A click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerDeviceInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeviceUpgradeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerDeviceInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeviceResetWifiClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerDeviceInfoViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeviceFactoryResetClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerDeviceInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDisconnectClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deviceModel
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
