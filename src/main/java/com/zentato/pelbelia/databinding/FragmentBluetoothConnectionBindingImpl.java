/*
 * Keeps the Bluetooth connection screen in step with a view model that exposes three LiveData
 * fields (connecting, pairedDevices and discovering) and a self toolbar model, which goes to the
 * included toolbar binding. Setters and change callbacks do not touch views. They only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits under the
 * lock and updates only the views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 stand for the
 * toolbar include, connecting, pairedDevices and discovering; 0x10 stands for a new view model and
 * 0x20 for a full invalidation. LiveData changes reach this binding only after a lifecycle owner
 * has been set.
 */
package com.zentato.pelbelia.databinding;

import android.bluetooth.BluetoothDevice;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

import java.util.List;

public class FragmentBluetoothConnectionBindingImpl extends FragmentBluetoothConnectionBinding  {

    /**
     * The layout has 9 binding slots. Root slot 0 holds the included layout_toolbar binding in
     * slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        // Views that have ids but no expressions still get fixed slots 6 to 8, so the base class
        // fields can be cast from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_bluetooth, 6);
        sViewsWithIds.put(R.id.recycler_view_paired_devices, 7);
        sViewsWithIds.put(R.id.recycler_view_available_devices, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 container. It is visible only while pairedDevices holds at least one device.
     */
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 2 progress bar. It is visible only while connecting is true.
     */
    private final android.widget.ProgressBar mboundView2;
    /**
     * Slot 3 progress bar. It is visible while discovering is true, and btnScan takes the opposite
     * visibility.
     */
    private final android.widget.ProgressBar mboundView3;

    public FragmentBluetoothConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 9-element array by slot. The private
        // constructor then casts that array into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Switch) bindings[6]
            );
        // Marking the toolbar as contained lets this binding drive the toolbar's pending bindings.
        setContainedBinding(this.toolbar);
        // The binding tags that mapBindings used to locate slots are cleared once the views are
        // captured.
        this.btnScan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to apply every expression, because no view has been
        // bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings includes it,
                // so all expressions rerun.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar also counts, because executeBindings ends by running it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for viewModel. Any other id is ignored and reported as not set.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothConnectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothConnectionViewModel ViewModel) {
        // The field is assigned before the flag is raised, so the rebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 passes every mask, so all three LiveData fields are re-read from the new model
            // and their observers move off the old model.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData bindings observe on the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the registration calls. 0 is the toolbar include, 1
        // is connecting, 2 is pairedDevices and 3 is discovering.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsConnect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPairedDeviceList((androidx.lifecycle.MutableLiveData<java.util.List<android.bluetooth.BluetoothDevice>>) object, fieldId);
            case 3 :
                return onChangeViewModelIsScanning((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only fieldId 0, the id reported when the whole observed value changes, marks 0x1. Other
        // ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsConnect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPairedDeviceList(androidx.lifecycle.MutableLiveData<java.util.List<android.bluetooth.BluetoothDevice>> ViewModelPairedDeviceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScanning(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives during the
        // bind sets fresh bits and causes another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsConnectV = null;
        int viewModelIsConnectViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsConnect = null;
        int viewModelPairedDeviceListSizeViewGONEViewVISIBLE = 0;
        com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothConnectionViewModel viewModel = mViewModel;
        java.util.List<android.bluetooth.BluetoothDevice> viewModelPairedDeviceListValue = null;
        MutableLiveData<List<BluetoothDevice>> viewModelPairedDeviceList = null;
        java.lang.Boolean viewModelIsScanningV = null;
        int viewModelIsScanningViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsScanning = null;
        ToolbarViewModel viewModelSelf = null;
        int viewModelIsScanningViewGONEViewVISIBLE = 0;
        boolean viewModelIsConnectJavaLangBooleanFalse = false;
        boolean viewModelPairedDeviceListSizeJavaLangIntegerGreaterThan0 = false;
        boolean viewModelIsScanningJavaLangBooleanFalse = false;

        // 0x3e covers every input except the toolbar include. When only 0x1 is set, the method
        // skips straight to executing the toolbar binding.
        if ((dirtyFlags & 0x3eL) != 0) {


            // Example: a change to connecting alone gives flags 0x2. That passes 0x32 but fails
            // 0x34 and 0x38, so only mboundView2 is updated.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null ? viewModel.connecting : null
                    viewModelIsConnect = (((viewModel) != null) ? (viewModel).connecting : null);


                    // Moves the slot 1 observer to the current connecting LiveData. With no model
                    // the value is null, and the previous observer is dropped.
                    updateLiveDataRegistration(1, viewModelIsConnect);


                    // read viewModel.connecting.getValue()
                    viewModelIsConnectV = (viewModelIsConnect != null) ? viewModelIsConnect.getValue() : null;
                    // read viewModel.connecting.getValue()?.booleanValue()
                    viewModelIsConnectJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsConnectV);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsConnectJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.connecting.getValue()?.booleanValue() ? View.VISIBLE : View.GONE
                    viewModelIsConnectViewGONEViewVISIBLE = ((viewModelIsConnectJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null list and an empty list both count as size 0 and hide mboundView1. A list of 2
            // devices gives VISIBLE.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null ? viewModel.pairedDevices : null
                    viewModelPairedDeviceList = (((viewModel) != null) ? (viewModel).pairedDevices : null);


                    updateLiveDataRegistration(2, viewModelPairedDeviceList);


                    // read viewModel.pairedDevices.getValue()
                    viewModelPairedDeviceListValue = (viewModelPairedDeviceList != null) ? viewModelPairedDeviceList.getValue() : null;


                    // read viewModel.pairedDevices.getValue().size() > 0
                    viewModelPairedDeviceListSizeJavaLangIntegerGreaterThan0 = (((viewModelPairedDeviceListValue != null) ? viewModelPairedDeviceListValue.size() : 0)) > (0);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelPairedDeviceListSizeJavaLangIntegerGreaterThan0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.pairedDevices.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    viewModelPairedDeviceListSizeViewGONEViewVISIBLE = ((viewModelPairedDeviceListSizeJavaLangIntegerGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // safeUnbox turns a null discovering value into false. So true hides btnScan and shows
            // mboundView3, while false or null does the reverse.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null ? viewModel.discovering : null
                    viewModelIsScanning = (((viewModel) != null) ? (viewModel).discovering : null);


                    updateLiveDataRegistration(3, viewModelIsScanning);


                    // read viewModel.discovering.getValue()
                    viewModelIsScanningV = (viewModelIsScanning != null) ? viewModelIsScanning.getValue() : null;
                    // read viewModel.discovering.getValue()?.booleanValue()
                    viewModelIsScanningJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsScanningV);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsScanningJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.discovering.getValue()?.booleanValue() ? View.VISIBLE : View.GONE
                    viewModelIsScanningViewVISIBLEViewGONE = ((viewModelIsScanningJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.discovering.getValue()?.booleanValue() ? View.GONE : View.VISIBLE
                    viewModelIsScanningViewGONEViewVISIBLE = ((viewModelIsScanningJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // self is a plain field with no observer, so it is read only when the model is
                // replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.self
                        viewModelSelf = viewModel.self;
                    }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no view model, the toolbar receives a null model.
            this.toolbar.setToolbarViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.btnScan.setVisibility(viewModelIsScanningViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelIsScanningViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setVisibility(viewModelPairedDeviceListSizeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView2.setVisibility(viewModelIsConnectViewGONEViewVISIBLE);
        }
        // Runs the toolbar's own pending bindings last. This happens even when none of this
        // binding's bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
