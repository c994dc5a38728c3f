/*
 * Binds a RecyclerView of MultiItemViewModel entries, inside a root LinearLayout, to a
 * MultiRecycleViewModel. A new view model or a change in its observable items list sets a dirty
 * bit and requests a rebind. executeBindings clears the bits under the lock, rereads items and
 * itemBinding, moves the list registration in slot 0 and updates the adapter. Only a full
 * invalidation also installs a linear layout manager and horizontal line decoration from the
 * mvvmhabit view adapter.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

public class FragmentMultiRvBindingImpl extends FragmentMultiRvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * 0x1 is an items list change, 0x2 a new view model and 0x4 a full invalidation. The value
     * starts all set and becomes 4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentMultiRvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped slots: 0 is the root LinearLayout, 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMultiRvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed items list.
        super(bindingComponent, root, 1
        );
        this.linearLayout =  (android.widget.LinearLayout)bindings[0];
        this.linearLayout.setTag(null);
        this.recyclerView =  (androidx.recyclerview.widget.RecyclerView)bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, whose bit 0x4 sets the layout and line managers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 clears other pending bits. 4 passes both masks, so the next pass
                // does every step.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only watched field and holds the items list.
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<MultiItemViewModel> ViewModelObservableList, int fieldId) {
        // Only change id 0 sets 0x1; anything else returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 goes to setViewModel; other ids return false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.rv_multi.MultiRecycleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.rv_multi.MultiRecycleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so an already pending list change is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so changes during this pass schedule another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<me.goldze.mvvmhabit.base.MultiItemViewModel> itemsViewModel = null;
        com.zentato.pelbelia.ui.rv_multi.MultiRecycleViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<me.goldze.mvvmhabit.base.MultiItemViewModel> itemsViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves both locals null, which unregisters the list and clears
                // the adapter input.
                if (viewModel != null) {
                    // read viewModel.items
                    itemsViewModel = viewModel.items;
                    // read viewModel.itemBinding
                    itemsViewModelItemBinding = viewModel.itemBinding;
                }
                updateRegistration(0, itemsViewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any flag in 0x7 reapplies the adapter with the current binding and list; the four
            // optional arguments stay null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemsViewModelItemBinding, itemsViewModel, null, null, null, null);
        }
    }
}
