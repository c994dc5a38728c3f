/*
 * Pushes TabBar3ViewModel state into the fragment_tab_bar_3 views and applies only the setters
 * whose inputs changed. setViewModel, invalidateAll and the two observable callbacks each set a
 * bit in mDirtyFlags under the object lock, then request a rebind. executeBindings takes and
 * clears those bits, reads the model, and re-registers observers on isEmpty and ideaItems. It then
 * updates visibility, the list adapter, the layout manager and the refresh commands, each under
 * its own mask. A full invalidation sets only bit 0x8, which is part of every mask, so it
 * refreshes everything.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar3ItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar3ViewModel;

public class FragmentTabBar3BindingImpl extends FragmentTabBar3Binding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Puts tab_layout in slot 4 and iv_search in slot 5 of the array that mapBindings fills.
   * executeBindings never writes to either view.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.iv_search, 5);
  }

  // views
  private final LinearLayout rootLayout;

  public FragmentTabBar3BindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings returns six slots, 0 to 5. The private constructor casts each slot to the type
    // expected at that position, so the slot numbers must match the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentTabBar3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observable slots: slot 0 for isEmpty and slot 1 for ideaItems, the
    // same ids used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
        );
    // Clears the tags of the four views that bindings write to. The tab strip and search icon keep
    // their tags.
    this.noDataLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Replaces the field initializer's all-ones value with 0x8, so the first pass sets every view,
    // including the layout manager that only that bit applies.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x8 is in every mask in executeBindings, so it already
        // covers any bits that were set earlier.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9: id of the viewModel variable
    if (9 == variableId) {
      // A value of another type under id 9 fails the cast with ClassCastException. Any other id
      // returns false and changes nothing.
      setViewModel((TabBar3ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TabBar3ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies inside masks 0xe, 0xc and 0xd, so a new model re-reads the list, both
      // commands and isEmpty. The layout manager, which needs bit 0x8, is not reset.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsShowNoData((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelObservableList((androidx.databinding.ObservableList<TabBar3ItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsShowNoData(androidx.databinding.ObservableBoolean ViewModelIsShowNoData, int fieldId) {
    // Only field id 0 sets bit 0x1. Any other id is ignored and reported as unhandled.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<TabBar3ItemViewModel> ViewModelObservableList, int fieldId) {
    // A list change reported with field id 0 sets bit 0x2, which is in mask 0xe. The next pass
    // then re-reads itemBinding and the list and calls setAdapter again.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change arriving while views are being
      // set raises new bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsShowNoDataViewVISIBLEViewGONE = 0;
    me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
    androidx.databinding.ObservableList<TabBar3ItemViewModel> viewModelObservableList = null;
    int viewModelIsShowNoDataViewGONEViewVISIBLE = 0;
    TabBar3ViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsShowNoData = null;
    boolean viewModelIsShowNoDataGet = false;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;

    // 0xf covers bits 0 to 3, and every mask below is a subset of it. With none of these bits set,
    // nothing is read and no view is touched.
    if ((dirtyFlags & 0xfL) != 0) {



        // Mask 0xe means the list changed, the model was replaced, or everything was invalidated.
        // Example: if only isEmpty fires, dirtyFlags is 0x1 and 0x1 & 0xe is 0, so the adapter is
        // left alone.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.ideaItems
                    viewModelObservableList = viewModel.ideaItems;
                }
                // Moves the slot 1 observer onto the list just read, or onto none when the model
                // is null. Later edits to that list then reach onFieldChange with slot 1.
                updateRegistration(1, viewModelObservableList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The commands are read only when the model is replaced or everything is
                // invalidated. Their contents are not observed.
                if (viewModel != null) {
                    // read viewModel.requestCommand
                    viewModelOnRefreshCommand = viewModel.requestCommand;
                    // read viewModel.loadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.loadMoreCommand;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsShowNoData = viewModel.isEmpty;
                }
                updateRegistration(0, viewModelIsShowNoData);


                // A null model or a null isEmpty leaves the value false, which shows the refresh
                // container and hides the no-data layout.
                if (viewModelIsShowNoData != null) {
                    // read viewModel.isEmpty.get()
                    viewModelIsShowNoDataGet = viewModelIsShowNoData.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsShowNoDataGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
                viewModelIsShowNoDataViewGONEViewVISIBLE = ((viewModelIsShowNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isEmpty.get() ? View.GONE : View.VISIBLE
                viewModelIsShowNoDataViewVISIBLEViewGONE = ((viewModelIsShowNoDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

        // Example: isEmpty true gives VISIBLE here and GONE for refreshLayout; false gives the
        // reverse. Exactly one of the two views is shown after each pass.
        this.noDataLayout.setVisibility(viewModelIsShowNoDataViewGONEViewVISIBLE);
        this.refreshLayout.setVisibility(viewModelIsShowNoDataViewVISIBLEViewGONE);
    }
    // Only bit 0x8 sets the layout manager, so it is applied once per invalidateAll and never on a
    // model change alone.
    if ((dirtyFlags & 0x8L) != 0) {

        // two-column vertical staggered grid
        me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.staggeredGrid(2, 1));
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Runs when the list or the model changes. With a null model, both itemBinding and the
        // list are passed as null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Attaches the refresh and load-more commands together whenever the model is replaced or
        // everything is invalidated. A null model passes both as null.
        com.zentato.pelbelia.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isEmpty
      flag 1 (0x2L): viewModel.ideaItems
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flags 4-7 (0x10L-0x80L): branches of the isShowNoData visibility expressions
    flag mapping end*/
}
