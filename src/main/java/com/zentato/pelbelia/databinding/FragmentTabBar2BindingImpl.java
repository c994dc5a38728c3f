/*
 * Binds the fragment_tab_bar_2 screen to a TabBar2ViewModel. Four ObservableBoolean fields drive
 * the visibility of the toolbar, the image, the empty-state layout and the progress bar; the items
 * list feeds a RecyclerView adapter, and two commands go to the refresh layout. Each observable is
 * registered under a local field id whose change handler sets its own bit in mDirtyFlags, while
 * setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings reads only the model fields
 * whose masks match the dirty bits, updates their registrations and views, and then runs the
 * included toolbar binding.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zentato.taotv.R;
import com.zentato.pelbelia.twinklingrefreshlayout.ViewAdapter;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar2ItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar2ViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentTabBar2BindingImpl extends FragmentTabBar2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Declares that the root, at index 0, includes layout_toolbar, whose binding fills slot 6.
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
    // No view is looked up by id; every slot comes from a binding tag or from the include.
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Kept privately because the base class exposes no field for the list.
   */
  @NonNull
  private final RecyclerView recyclerView;

  /**
   * Bits 0x1 to 0x20 follow local field ids 0 to 5 (enabledFlag, toolbar include, empty,
   * remoteNetwork, items, loading), 0x40 is the model and 0x80 is a full invalidate; the
   * constructor replaces the all-ones start value with 0x80.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTabBar2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 root, 1 refreshLayout, 2 recyclerView, 3 noDataLayout, 4 loadingBar, 5 imageView, 6
    // toolbar binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentTabBar2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 local fields, ids 0 to 5, which match the cases in onFieldChange.
    super(bindingComponent, root, 6, (ImageView) bindings[5], (LayoutToolbarBinding) bindings[6], (LinearLayout) bindings[3], (ProgressBar) bindings[4], (TwinklingRefreshLayout) bindings[1]);
    this.imageView.setTag(null);
    // Registers the toolbar binding as contained in this one, so its binding passes are driven
    // from this binding.
    setContainedBinding(this.toolbar);
    this.noDataLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    this.loadingBar.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x80 drops other pending bits, but every mask tested in executeBindings includes
      // 0x80, so each block still runs.
      mDirtyFlags = 128;
    }
    // The toolbar is invalidated as well, since its own state is not covered by these bits.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    // Pending work in the included toolbar also counts as pending here.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 9 is accepted; any other id changes nothing and returns false.
    if (9 == variableId) {
      setViewModel((TabBar2ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable
      TabBar2ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is part of every mask in executeBindings except the layout-manager one, so a new
      // model re-reads all fields and moves each registration to the new model's observables.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar binding uses the same lifecycle owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change from local field id n to the handler that sets bit 1 << n (id 5 sets 0x20);
    // returning true lets the base class schedule a rebind, and unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsVisble((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeInclude((LayoutToolbarBinding) object, fieldId);
      case 2 :
        return onChangeViewModelIsShowNoData((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelIsRemoteNetwork((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelObservableList((ObservableList<TabBar2ItemViewModel>) object, fieldId);
      case 5 :
        return onChangeViewModelIsShowLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsVisble(ObservableBoolean ViewModelIsVisble, int fieldId) {
    // Only fieldId 0, the whole-object change, marks the bit; any other property id is ignored.
    // The five handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude(LayoutToolbarBinding include, int fieldId) {
    // Bit 0x2 only forces a pass: no inner block of executeBindings tests it, and the toolbar is
    // run by executeBindingsOn at the end.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowNoData(ObservableBoolean ViewModelIsShowNoData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRemoteNetwork(ObservableBoolean ViewModelIsRemoteNetwork,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelObservableList(
      ObservableList<TabBar2ItemViewModel> ViewModelObservableList, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowLoading(ObservableBoolean ViewModelIsShowLoading,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen together under the lock, so a change that arrives during this pass
    // is kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TabBar2ViewModel viewModel = mViewModel;
    ObservableBoolean viewModelIsVisble = null;
    int viewModelIsVisbleViewGONEViewVISIBLE = 0;
    ItemBinding<TabBar2ItemViewModel> viewModelItemView = null;
    ObservableList<TabBar2ItemViewModel> viewModelObservableList = null;
    BindingCommand viewModelOnRefreshCommand = null;
    ObservableBoolean viewModelIsShowNoData = null;
    int viewModelIsShowNoDataViewVISIBLEViewGONE = 0;
    BindingCommand viewModelOnLoadMoreCommand = null;
    ToolbarViewModel viewModelToolbarViewModel = null;
    ObservableBoolean viewModelIsShowLoading = null;
    int viewModelIsShowLoadingViewVISIBLEViewGONE = 0;
    int viewModelIsVisbleViewGONEViewVISIBLEViewModelIsRemoteNetworkViewGONEViewVISIBLE = 0;
    ObservableBoolean viewModelIsRemoteNetwork = null;

    // 0xff matches any bit; each inner block then tests its own mask.
    if ((dirtyFlags & 0xffL) != 0) {


      if ((dirtyFlags & 0xc1L) != 0) {

          if (viewModel != null) {
            // read viewModel.enabledFlag
            viewModelIsVisble = viewModel.enabledFlag;
          }
        // Moves the id 0 listener to the current enabledFlag, or drops it when the model is null.
        updateRegistration(0, viewModelIsVisble);


        if ((dirtyFlags & 0xc1L) != 0) {
          // true gives VISIBLE; false, or a null model, gives GONE and hides the toolbar root.
          viewModelIsVisbleViewGONEViewVISIBLE = ((viewModelIsVisble != null ? viewModelIsVisble.get() : false) ? View.VISIBLE : View.GONE);
        }
      }
      // The item binding and the list are read together because the adapter call needs both; only
      // the list is observed, under id 4.
      if ((dirtyFlags & 0xd0L) != 0) {


          if (viewModel != null) {
            // read viewModel.itemBinding
            viewModelItemView = viewModel.itemBinding;
            // read viewModel.items
            viewModelObservableList = viewModel.items;
          }
        updateRegistration(4, viewModelObservableList);
      }
      // The commands and the toolbar model are plain fields with no registration, so they are
      // refreshed only on a new model or a full invalidate.
      if ((dirtyFlags & 0xc0L) != 0) {


          if (viewModel != null) {
            // read viewModel.refreshCommand
            viewModelOnRefreshCommand = viewModel.refreshCommand;
            // read viewModel.loadMoreCommand
            viewModelOnLoadMoreCommand = viewModel.loadMoreCommand;
            // read viewModel.toolbarViewModel
            viewModelToolbarViewModel = viewModel.toolbarViewModel;
          }
      }
      if ((dirtyFlags & 0xc4L) != 0) {


          if (viewModel != null) {
            // read viewModel.empty
            viewModelIsShowNoData = viewModel.empty;
          }
        // The empty flag is observed under id 2, so a change to it alone sets bit 0x4.
        updateRegistration(2, viewModelIsShowNoData);


        if ((dirtyFlags & 0xc4L) != 0) {
          viewModelIsShowNoDataViewVISIBLEViewGONE = ((viewModelIsShowNoData != null ? viewModelIsShowNoData.get() : false) ? View.VISIBLE : View.GONE);
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {


          if (viewModel != null) {
            // read viewModel.remoteNetwork
            viewModelIsRemoteNetwork = viewModel.remoteNetwork;
          }
        updateRegistration(3, viewModelIsRemoteNetwork);


        if ((dirtyFlags & 0xc8L) != 0) {
          // remoteNetwork drives imageView: VISIBLE when true, GONE when it is false or missing.
          viewModelIsVisbleViewGONEViewVISIBLEViewModelIsRemoteNetworkViewGONEViewVISIBLE = ((viewModelIsRemoteNetwork != null ? viewModelIsRemoteNetwork.get() : false) ? View.VISIBLE : View.GONE);
        }
      }
      // Example: loading.set(true) alone leaves the flags at 0x20; 0x20 & 0xe0 is nonzero but
      // every other mask misses it, so only loadingBar changes, to VISIBLE.
      if ((dirtyFlags & 0xe0L) != 0) {


          if (viewModel != null) {
            // read viewModel.loading
            viewModelIsShowLoading = viewModel.loading;
          }
        updateRegistration(5, viewModelIsShowLoading);


        if ((dirtyFlags & 0xe0L) != 0) {
          viewModelIsShowLoadingViewVISIBLEViewGONE = ((viewModelIsShowLoading != null ? viewModelIsShowLoading.get() : false) ? View.VISIBLE : View.GONE);
        }
      }
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      this.imageView.setVisibility(viewModelIsVisbleViewGONEViewVISIBLEViewModelIsRemoteNetworkViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      this.toolbar.getRoot().setVisibility(viewModelIsVisbleViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      // The toolbar model and both refresh commands share mask 0xc0, so they are pushed together.
      this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
      ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      this.noDataLayout.setVisibility(viewModelIsShowNoDataViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // The layout manager is set only on a full invalidate (0x80), not when the model changes.
      me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      // Rebinds the adapter when the list reports a change or the model changes; the remaining
      // four arguments are passed as null.
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemView, viewModelObservableList, null, null, null, null);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      this.loadingBar.setVisibility(viewModelIsShowLoadingViewVISIBLEViewGONE);
    }
    // Runs outside any mask, so the toolbar's pending bindings are flushed on every pass whatever
    // the dirty bits.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
