/*
 * Binds a CommunityMainViewModel into framment_community_main. The item list and item binding go
 * into the RecyclerView adapter, the refresh and load-more commands go to the refresh layout, and
 * the model's self field goes to the included toolbar. A four-bit dirty mask records what changed:
 * setViewModel, a change to the observed item list and a change in the toolbar each set their own
 * bit. executeBindings takes and clears the mask under the lock, applies only the parts whose bits
 * are set, and then runs the toolbar's own pending bindings.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zentato.taotv.R;
import com.zentato.pelbelia.twinklingrefreshlayout.ViewAdapter;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FrammentCommunityMainBindingImpl extends FrammentCommunityMainBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots in total. The include is placed at slot 3 of the root (slot 0) with
    // layout_toolbar, and layout_empty sits at slot 4. The refresh layout at slot 1 and the
    // RecyclerView at slot 2 have no entry in either table.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_empty, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final RecyclerView recyclerView;

  public FrammentCommunityMainBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
        5, sIncludes, sViewsWithIds));
  }
  private FrammentCommunityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: field 0 observes viewModel.items and field 1 the toolbar include,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (LayoutToolbarBinding) bindings[3]
      , (LinearLayout) bindings[4]
      , (TwinklingRefreshLayout) bindings[1]
      );
    // Links the toolbar binding to this one as its containing binding.
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit. The toolbar is invalidated too, because its bindings run
        // from this class's executeBindings.
        mDirtyFlags = 0x8L;
    }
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
    // Pending work in the toolbar counts as pending work here as well.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 9 is routed to setViewModel; any other id returns false.
    if (9 == variableId) {
      setViewModel((CommunityMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommunityMainViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 marks a new view model. Both the 0xd and 0xc tests include it, so executeBindings
      // rereads every view-model property.
      mDirtyFlags |= 0x4L;
    }
    // Notifies property 9 before scheduling the rebind.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the list registered through updateRegistration(0, …) and 1 is the toolbar
    // include; any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelObservableList((ObservableList<CommunityMainItemViewModel>) object, fieldId);
        case 1 :
            return onChangeInclude((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelObservableList(ObservableList<CommunityMainItemViewModel> ViewModelObservableList, int fieldId) {
    // Only fieldId 0 is treated as a change. It sets bit 0x1 and returns true to report that a
    // rebind is needed.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
    // Sets 0x2. None of the branches in executeBindings tests this bit, so the toolbar's change is
    // applied by the executeBindingsOn call at the end.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the mask under the lock, so changes that arrive during this pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CommunityMainViewModel viewModel = this.viewModel;
    // read viewModel.items
    ObservableList<CommunityMainItemViewModel> viewModelItems = null;
    // read viewModel.itemBinding
    ItemBinding<CommunityMainItemViewModel> viewModelItemBinding = null;
    // read viewModel.loadMoreCommand
    BindingCommand viewModelLoadMoreCommand = null;
    // read viewModel.refreshCommand
    BindingCommand viewModelRefreshCommand = null;
    // read viewModel.self
    ToolbarViewModel viewModelSelf = null;
    // 0xd is items (0x1), viewModel (0x4) and full rebind (0x8) together, and any of them rereads
    // the list and its item binding. For example, a list change alone gives 0x1: the adapter is
    // reset, but the commands and the toolbar are left alone.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
                viewModelItems = viewModel.items;
                viewModelItemBinding = viewModel.itemBinding;
        }
        // observe the item list so changes trigger a rebind
        updateRegistration(0, viewModelItems);
        // 0xc is viewModel or full rebind, so the commands and self are read only after a new
        // model or on a full rebind. A null model leaves all of them null.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelSelf = viewModel.self;
                viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Passes the values read above, which are nulls when the view model is null.
        this.toolbar.setToolbarViewModel(viewModelSelf);
        ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // These managers do not depend on the view model, so they are set only on a full rebind,
        // such as the first pass after construction.
        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Gets the same item binding and list read above; the other four arguments are passed as
        // null.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
    }
    // The toolbar's pending bindings run after this layout's, on every pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
      flag mapping end*/
}
