/*
 * Connects the device-management screen layout to a DevicesManageViewModel. The constructor maps
 * the inflated views into the base-class fields. setViewModel and the observable change callbacks
 * set bits in mDirtyFlags and request a rebind, and executeBindings later reads the view model and
 * pushes its values into the views. Each observable the view model exposes is registered under a
 * local slot id, and onFieldChange turns a change on that slot into one dirty bit. The included
 * toolbar binding is kept in step by forwarding invalidation, pending-binding checks, the
 * lifecycle owner and execution to it.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDevicesManageBindingImpl extends FragmentDevicesManageBinding {

    /**
     * One included layout is described here: slot 5 of the bindings array, under the root view at
     * index 0, is filled from layout_toolbar. The 7 is the total number of view slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        // Views found only by resource id rather than by binding tag; research goes to slot 6 and
        // is handed to the base class but is never tagged or bound in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.research, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root hierarchy and returns a 7-slot array holding each tagged view,
     * the included toolbar binding and the id-only view, which the private constructor then
     * unpacks.
     */
    public FragmentDevicesManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDevicesManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching ids 0 to 4 in onFieldChange. The
        // array indices below decide which view lands in which base-class field, so they must
        // match the layout described by sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.headerText.setTag(null);
        // setContainedBinding ties the included toolbar binding to this one, so it is treated as
        // part of this binding.
        setContainedBinding(toolbarBinding);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deviceRecyclerView.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 is contained in every mask tested in executeBindings
        // (0x61, 0x62, 0x60, 0x68, 0x70, 0x40), so the next pass refreshes every view, including
        // the one-time layout manager setup.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated too, so its own full pass runs when executeBindingsOn
        // forwards to it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or the included toolbar does; the
        // lock is released before the toolbar is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 is accepted and routed to setViewModel; any other id returns false,
        // telling the caller this layout does not use that variable.
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 appears in every mask except the bare 0x40 test, so a new view model makes
            // the next pass re-read all of its fields and re-register observers, but the layout
            // manager is not recreated.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot id given to updateRegistration. Each handler sets its bit only
        // when fieldId is 0 and then returns true so a rebind follows; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageItemVIewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLlDevicesVisble((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelLlNoDevicesVisble((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelLlSearchingVisble((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: any list change sets 0x1, which reruns the adapter step (mask 0x61).
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageItemVIewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which drives the RecyclerView visibility (mask 0x62).
     */
    private boolean onChangeViewModelLlDevicesVisble(androidx.databinding.ObservableInt ViewModelLlDevicesVisble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4; no step in executeBindings tests that bit (0x7b leaves it out), so the only
     * effect is that hasPendingBindings reports true until the next pass.
     */
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8 for firstContainer's visibility (mask 0x68).
     */
    private boolean onChangeViewModelLlNoDevicesVisble(androidx.databinding.ObservableInt ViewModelLlNoDevicesVisble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10 for secondContainer's visibility (mask 0x70).
     */
    private boolean onChangeViewModelLlSearchingVisble(androidx.databinding.ObservableInt ViewModelLlSearchingVisble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so its lifecycle-aware observation follows this
        // binding's.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageItemVIewModel> viewModelObservableList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickRefreshBtn = null;
        androidx.databinding.ObservableInt viewModelLlSearchingVisble = null;
        int viewModelLlSearchingVisbleInt0 = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageItemVIewModel> viewModelObservableListItemBinding = null;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableInt viewModelLlDevicesVisble = null;
        androidx.databinding.ObservableInt viewModelLlNoDevicesVisble = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageViewModel viewModel = mViewModel;
        int viewModelLlDevicesVisbleInt = 0;
        int viewModelLlNoDevicesVisbleInt0 = 0;

        // 0x7b is every bit except the toolbar's 0x4. A field is read only when a bit that depends
        // on it is set: after a list change only 0x1 is set, so only the 0x61 block runs and the
        // other observers stay registered as before.
        if ((dirtyFlags & 0x7bL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    // With a null view model the locals stay null, and updateRegistration with
                    // null drops the previous listener for that slot. Re-registering on each such
                    // pass keeps the listener on whichever list the current view model holds.
                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.deviceItems;
                        // read viewModel.itemBinding
                        viewModelObservableListItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.llDevicesVisble
                        viewModelLlDevicesVisble = viewModel.listVisibility;
                    }
                    updateRegistration(1, viewModelLlDevicesVisble);


                    // A missing ObservableInt leaves the value at 0, which is View.VISIBLE, so the
                    // RecyclerView is shown by default.
                    if (viewModelLlDevicesVisble != null) {
                        // read viewModel.llDevicesVisble.get()
                        viewModelLlDevicesVisbleInt = viewModelLlDevicesVisble.get();
                    }
            }
            // The toolbar view model and refresh command have no observable of their own, so they
            // are re-read only for a new view model or full invalidation (0x60).
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.clickRefreshBtn
                        viewModelClickRefreshBtn = viewModel.refreshCommand;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.llNoDevicesVisble
                        viewModelLlNoDevicesVisble = viewModel.emptyVisibility;
                    }
                    updateRegistration(3, viewModelLlNoDevicesVisble);


                    if (viewModelLlNoDevicesVisble != null) {
                        // read viewModel.llNoDevicesVisble.get()
                        viewModelLlNoDevicesVisbleInt0 = viewModelLlNoDevicesVisble.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.llSearchingVisble
                        viewModelLlSearchingVisble = viewModel.loadingVisibility;
                    }
                    updateRegistration(4, viewModelLlSearchingVisble);


                    if (viewModelLlSearchingVisble != null) {
                        // read viewModel.llSearchingVisble.get()
                        viewModelLlSearchingVisbleInt0 = viewModelLlSearchingVisble.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Binds the refresh command as the click handler of headerText; a null view model
            // passes a null command through.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.headerText, viewModelClickRefreshBtn, false);
            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // firstContainer follows the view model's emptyVisibility, and secondContainer below
            // follows its loadingVisibility.
            this.firstContainer.setVisibility(viewModelLlNoDevicesVisbleInt0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.secondContainer.setVisibility(viewModelLlSearchingVisbleInt0);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the 0x40 bit reaches this step, so the linear layout manager is set on the
            // first pass and after invalidateAll, not on each view model change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.deviceRecyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.deviceRecyclerView.setVisibility(viewModelLlDevicesVisbleInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Hands the view model's item binding and device list to the adapter helper, with null
            // for the remaining adapter parameters.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.deviceRecyclerView, viewModelObservableListItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Runs the toolbar's own pending bindings in this same pass, after its view model was
        // assigned above.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): viewModel.llDevicesVisble
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.llNoDevicesVisble
        flag 4 (0x10L): viewModel.llSearchingVisble
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
