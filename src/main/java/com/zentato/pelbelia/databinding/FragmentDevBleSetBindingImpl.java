/*
 * Connects a Bluetooth settings view model to its screen: a switch, a text view that runs a model
 * command on click, a wait icon, two recycler lists fed from scanItems and bondedItems, and an
 * included toolbar. Setting the model or changing one of its observable fields sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose masks they hit. Observable fields are re-registered
 * on each pass through numbered slots 1 to 4, which onFieldChange maps back to flag bits. The
 * toolbar child binding is invalidated, given a lifecycle owner and executed together with this
 * one.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentDevBleSetBindingImpl extends FragmentDevBleSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Tells mapBindings that slot 0, the root, includes layout_toolbar, whose binding lands in
        // slot 8 of the 11-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by tag: tv_title goes to slot 9 and container to slot 10,
        // the indices the constructor reads for titleView and container.
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.container, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvBack;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public FragmentDevBleSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 11-element array indexed by
        // slot, which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDevBleSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 5 observable slots, matching local field ids 0 to 4 in onFieldChange; each cast
        // assumes its slot holds the listed view type.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Makes the toolbar binding a child of this one so it takes part in this binding's
        // rebinds.
        setContainedBinding(this.toolbar);
        // Resets the tags of the mapped views to null; the mboundView fields keep views that
        // receive bound values but have no public field.
        this.waitIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack = (android.widget.TextView) bindings[2];
        this.tvBack.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView2.setTag(null);
        this.availableRecycler.setTag(null);
        this.pairedRecycler.setTag(null);
        this.openSwitch.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views show the no-model state
        // before any setViewModel call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags with 0x40, a bit every mask below includes;
                // for example 0x40 & 0x62 is nonzero, so the Bluetooth views are refreshed.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the toolbar too, so a caller waiting on this binding also waits
        // for its child.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 belongs to this layout; any other id returns false and leaves the
        // binding unchanged, and an object of the wrong type fails the cast with
        // ClassCastException.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except the layout-manager one, so a new model re-reads all
            // of its fields on the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 9 changed, then schedules the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner so its LiveData bindings follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot number passed to updateRegistration in executeBindings, for
        // example slot 3 for scanItems; an unknown slot returns false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAvailableIconWaitVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObservableAvailableList((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelObservablePairedList((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only field id 0, a change to the whole object, counts; any other field id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelIsOpen(androidx.databinding.ObservableBoolean ViewModelIsOpen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Sets bit 0x2, which only the 0x62 mask checks, so toggling Bluetooth refreshes just
            // the switch and the two visibility-bound layouts.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelAvailableIconWaitVisible(androidx.databinding.ObservableInt ViewModelAvailableIconWaitVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 feeds only the 0x64 mask, which updates the wait icon's visibility.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelObservableAvailableList(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetItemViewModel> ViewModelObservableAvailableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 hits masks 0x78 and 0x68, so the item binding is re-read and the scan list
            // adapter is set again.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelObservablePairedList(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetItemViewModel> ViewModelObservablePairedList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 hits masks 0x78 and 0x70, refreshing the bonded list adapter in the same
            // way.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelAvailableIconWaitVisibleGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetItemViewModel> viewModelAdapter = null;
        androidx.databinding.ObservableBoolean viewModelIsOpenGet = null;
        int viewModelAvailableIconWaitVisibleGet1 = 0;
        androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetItemViewModel> viewModelObservablePairedList = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetViewModel viewModel = this.viewModel;
        int viewModelIsOpenViewVISIBLEViewGONE = 0;
        boolean viewModelIsOpenGet1 = false;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        BindingCommand viewModelCOnOpenSwitch = null;
        androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetItemViewModel> viewModelObservableAvailableList = null;

        // Both lists share one item binding, so it is read when either list or the model changes
        // (0x78 is 0x40, 0x20, 0x10 and 0x8 combined).
        if ((dirtyFlags & 0x78L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelAdapter = viewModel.itemBinding;
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bluetoothEnabled
                    viewModelIsOpenGet = viewModel.bluetoothEnabled;
                }
                // Points listener slot 1 at the current bluetoothEnabled object; with null, the
                // previous listener is dropped.
                updateRegistration(1, viewModelIsOpenGet);


                // With no model or field the value stays false, so both layouts below become GONE
                // and the switch is unchecked.
                if (viewModelIsOpenGet != null) {
                    // read viewModel.bluetoothEnabled.get()
                    viewModelIsOpenGet1 = viewModelIsOpenGet.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelIsOpenGet1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.bluetoothEnabled.get() ? View.VISIBLE : View.GONE
                viewModelIsOpenViewVISIBLEViewGONE = ((viewModelIsOpenGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.availableIconWaitVisible
                    viewModelAvailableIconWaitVisibleGet = viewModel.availableIconWaitVisible;
                }
                // Registers slot 2; the int stays 0 when the model or field is null, and 0 equals
                // View.VISIBLE, so the wait icon shows until a model supplies another value.
                updateRegistration(2, viewModelAvailableIconWaitVisibleGet);


                if (viewModelAvailableIconWaitVisibleGet != null) {
                    // read viewModel.availableIconWaitVisible.get()
                    viewModelAvailableIconWaitVisibleGet1 = viewModelAvailableIconWaitVisibleGet.get();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // self feeds the toolbar model and bleSwitchClickCommand the click handler; both
                // refresh only on a new model or a full invalidation (mask 0x60).
                if (viewModel != null) {
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                    // read viewModel.bleSwitchClickCommand
                    viewModelCOnOpenSwitch = viewModel.bleSwitchClickCommand;
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.scanItems
                    viewModelObservableAvailableList = viewModel.scanItems;
                }
                // Slot 3 follows the current scanItems list, so list changes reach onFieldChange
                // case 3 and the adapter is set again.
                updateRegistration(3, viewModelObservableAvailableList);
        }
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bondedItems
                    viewModelObservablePairedList = viewModel.bondedItems;
                }
                updateRegistration(4, viewModelObservablePairedList);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes a possibly null ToolbarViewModel to the included binding, which applies it
            // during executeBindingsOn below.
            this.toolbar.setToolbarViewModel(viewModelSelf);
            ViewAdapter.onClickCommand(this.tvBack, viewModelCOnOpenSwitch, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The model value goes straight to setVisibility, so it must be View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.waitIcon.setVisibility(viewModelAvailableIconWaitVisibleGet1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView1.setVisibility(viewModelIsOpenViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelIsOpenViewVISIBLEViewGONE);
            // Keeps the switch's checked state equal to bluetoothEnabled, on the same bit as the
            // two visibilities.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.openSwitch, viewModelIsOpenGet1);
        }
        // Layout managers are set only on a full invalidation, since only invalidateAll sets 0x40;
        // a new model does not recreate them.
        if ((dirtyFlags & 0x40L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.availableRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.pairedRecycler, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A null item binding or list here comes from a missing model; the trailing nulls pass
            // no value for the remaining optional arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.availableRecycler, viewModelAdapter, viewModelObservableAvailableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.pairedRecycler, viewModelAdapter, viewModelObservablePairedList, null, null, null, null);
        }
        // Runs the toolbar's pending bindings after its model was set above, so it shows this
        // pass's value.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.bluetoothEnabled
        flag 2 (0x4L): viewModel.availableIconWaitVisible
        flag 3 (0x8L): viewModel.scanItems
        flag 4 (0x10L): viewModel.bondedItems
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.bluetoothEnabled.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.bluetoothEnabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
