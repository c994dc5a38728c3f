/*
 * Binds the my-works fragment layout to a MyWorksViewModel. When the view model's item list has
 * entries, a RecyclerView shows them; when it has none, a separate empty layout is shown instead.
 * The view model's toolbar model is handed to an included toolbar binding. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. The included
 * toolbar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentMyWorksBindingImpl extends FragmentMyWorksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four views are mapped in total. The include entry places the toolbar layout inside view
        // 0 and stores its binding in slot 3 of the bindings array, which the private constructor
        // casts back out.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // With no id-only views, mapBindings fills only the views that carry binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentMyWorksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns an array indexed by tag: 0 is
        // the root layout, 1 the RecyclerView, 2 the empty layout and 3 the toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the item list and slot 1 for the
        // toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutToolbarBinding) bindings[3]
            , (RecyclerView) bindings[1]
            );
        // Registers the toolbar binding as a child of this one, so the two are handled as one
        // unit.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the views are held in fields, their placeholder tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the layout manager and reads
        // the view model even if none has been set yet. This also replaces the all-ones starting
        // value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It belongs to every mask that executeBindings
                // checks (0xd, 0xc and 0x8), so assigning it alone covers every group of views.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 9 is accepted, and it is routed to setViewModel. Any other id returns
        // false to tell the caller it was not handled.
        if (9 == variableId) {
            setViewModel((MyWorksViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyWorksViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model and lies in masks 0xd and 0xc. So the list, item
            // binding, visibilities, adapter and toolbar model are all re-read, while the layout
            // manager (mask 0x8 only) is left alone.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the view model property changed before scheduling
        // the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included toolbar binding observes under the same
        // lifecycle as this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registered item list and slot 1 is the toolbar binding. A true result
        // means a dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<MyWorksItemViewModel>) object, fieldId);
            case 1 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<MyWorksItemViewModel> ViewModelObservableList, int fieldId) {
        // Only field id 0 counts as a change. Any other id leaves the flags untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks that executeBindings checks. The toolbar is
                    // refreshed by the executeBindingsOn call at the end of every pass.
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
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyWorksViewModel viewModel = mViewModel;
        ToolbarViewModel viewModelToolbarViewModel = null;
        ObservableList viewModelObservableList = null;
        ItemBinding viewModelItemBinding = null;
        int emptyLayoutVisibility = 0;
        int recyclerViewVisibility = 0;

        // Mask 0xd covers a list change (0x1), a new view model (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelObservableList = viewModel.items;
                    viewModelItemBinding = viewModel.itemBinding;
                }
            // Moves the slot 0 listener onto the current list. With a null view model the slot
            // receives null, so no list is watched.
            updateRegistration(0, viewModelObservableList);

            int viewModelObservableListSize = 0;
            if (viewModelObservableList != null) {
                viewModelObservableListSize = viewModelObservableList.size();
            }
            // A null view model or null list gives size 0. hasItems and noItems are therefore
            // always opposites, and exactly one of the two views ends up VISIBLE; for example, 0
            // items hides the RecyclerView.
            boolean hasItems = viewModelObservableListSize > 0;
            boolean noItems = viewModelObservableListSize == 0;
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= hasItems ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= noItems ? 0x20L : 0x10L;
            }
            // the list shows when it has items, the empty layout when it has none
            recyclerViewVisibility = hasItems ? View.VISIBLE : View.GONE;
            emptyLayoutVisibility = noItems ? View.VISIBLE : View.GONE;

            // The toolbar model is re-read only for a new view model or full invalidation (mask
            // 0xc), not for list changes.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(emptyLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            // Re-applies the adapter with the current item binding and list. Both are null when
            // there is no view model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The linear layout manager is set only on full invalidation, not on every list or
            // view model change.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        // Runs the toolbar binding's pending work in the same pass, after its view model was set
        // above.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
