/*
 * Keeps a bit set of pending changes. The bits come from view-model swaps and from change
 * callbacks on the route list and three ObservableBoolean flags. Each pass copies and clears the
 * bits. It then updates the empty hint, the enabled state of add and save, the click commands, the
 * toolbar model and the list adapter, each only when its mask matches. The toolbar binding shares
 * this binding's invalidation, lifecycle owner and execution.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoRouteItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoRouteViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the check-in route screen: the route list, the empty hint, the add and save buttons and
 * the toolbar.
 */
public class FragmentCutVideoRouteBindingImpl extends FragmentCutVideoRouteBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 the root, 1 the list, 2 the empty hint, 3 add, 4 save, 5 the toolbar.
        sIncludes = new IncludedLayouts(6);
        // Places layout_toolbar under the root as slot 5, which the constructor casts to
        // LayoutToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {5}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    // 0x1 routeItems, 0x2 emptyListVisible, 0x4 addEnabled, 0x8 saving, 0x10 toolbar,
    // 0x20 view model, 0x40 everything.
    private long mDirtyFlags = -1L;

    public FragmentCutVideoRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a six-entry array by slot from the inflated tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCutVideoRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five local field ids for observed values. The list and the three
        // ObservableBooleans are registered under ids 0 to 3.
        super(bindingComponent, root, 5, (RecyclerView) bindings[1], (LayoutToolbarBinding) bindings[5]);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x40 alone. Every mask below includes 0x40, so the next
            // pass refreshes everything, including the layout manager.
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change outside local ids 0 to 4, or with a non-zero field id, is ignored. Otherwise
        // the id is the bit index; for example, saving (id 3) sets 0x8.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during this pass schedules a
            // new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CutVideoRouteViewModel viewModel = mViewModel;
        ItemBinding<CutVideoRouteItemViewModel> viewModelItemBinding = null;
        ObservableList<CutVideoRouteItemViewModel> viewModelRouteItems = null;
        ObservableBoolean viewModelEmptyListVisible = null;
        ObservableBoolean viewModelAddEnabled = null;
        ObservableBoolean viewModelSaving = null;
        BindingCommand viewModelAddRouteCommand = null;
        BindingCommand viewModelSaveRouteCommand = null;
        ToolbarViewModel viewModelSelf = null;

        if (viewModel != null) {
            viewModelItemBinding = viewModel.itemBinding;
            viewModelRouteItems = viewModel.routeItems;
            viewModelEmptyListVisible = viewModel.emptyListVisible;
            viewModelAddEnabled = viewModel.addEnabled;
            viewModelSaving = viewModel.saving;
            viewModelAddRouteCommand = viewModel.addRouteCommand;
            viewModelSaveRouteCommand = viewModel.saveRouteCommand;
            viewModelSelf = viewModel.self;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Registers the ObservableList under id 0, so inserting into or removing from it marks
            // 0x1 and schedules a pass.
            updateRegistration(0, viewModelRouteItems);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            updateRegistration(1, viewModelEmptyListVisible);
            // Null counts as false, so the empty hint stays hidden when there is no view model.
            boolean empty = viewModelEmptyListVisible != null && viewModelEmptyListVisible.get();
            this.mboundView2.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            updateRegistration(2, viewModelAddEnabled);
            // A missing flag leaves the add button enabled, because null yields true.
            this.mboundView3.setEnabled(viewModelAddEnabled == null || viewModelAddEnabled.get());
        }
        if ((dirtyFlags & 0x68L) != 0) {
            updateRegistration(3, viewModelSaving);
            // Saving set to true marks 0x8. Since 0x8 & 0x68 is non-zero, this block disables
            // save. Since 0x8 & 0x61 is zero, the adapter is left alone. An absent flag keeps save
            // enabled.
            this.mboundView4.setEnabled(viewModelSaving == null || !viewModelSaving.get());
        }
        // Commands and the toolbar model are rebound only on a new view model or a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView3, viewModelAddRouteCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelSaveRouteCommand, false);
            this.toolbar.setToolbarViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Set only on a full rebind (0x40), so a view-model swap keeps the existing linear
            // layout manager.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The adapter is set again whenever the list or the view model changes. A null
            // itemBinding or list is handed to the helper as is.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelRouteItems, null, null, null, null);
        }
        // Executes the toolbar's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner so any LiveData it binds is observed.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the one variable id accepted here, and it is routed to setViewModel. Any other id
        // returns false.
        if (9 == variableId) {
            setViewModel((CutVideoRouteViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CutVideoRouteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 matches every mask except the layout-manager one, so a swap re-registers all
            // values and resets the adapter, the commands and the toolbar model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
