/*
 * Binds the network camera picker popup, a CardView root holding one RecyclerView whose layout
 * manager, item binding and items come from NetworkCameraListViewModel. setViewModel and
 * list-change callbacks set bits in _dirtyFlags and lead to a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only what the set bits cover. The items list is
 * registered as local field 0, so edits to it come back through onFieldChange and mark bit 0.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.NetworkCameraItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.NetworkCameraListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PopupNetworkCameraSelectBindingImpl extends PopupNetworkCameraSelectBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are mapped: both views are found by position, with the root at index 0 and the
    // RecyclerView at index 1.
    sViewsWithIds = null;
  }

  // views
  private final CardView mboundView0;

  private final RecyclerView mboundView1;

  // bit 0: items changed, bit 1: view model set, bit 2: full rebind
  private long _dirtyFlags = -1L;

  public PopupNetworkCameraSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PopupNetworkCameraSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the observed items list at local id 0.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone forces a full pass. 4 & 0x6 and 4 & 0x7 are both non-zero, so the layout
        // manager and the adapter are both set.
        _dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (_dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((NetworkCameraListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(NetworkCameraListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 1 makes the next executeBindings read layoutManager, itemBinding and items again.
      _dirtyFlags |= 0x2L;
    }
    // Notifies this binding's own listeners that id 9 changed, then schedules the rebind.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the items list registered in executeBindings; changes on any other id
        // are ignored.
        return onChangeViewModelItems((ObservableList<NetworkCameraItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableList<NetworkCameraItemViewModel> ViewModelItems, int fieldId) {
    // Only fieldId 0 sets bit 0. Returning true makes the base class schedule a rebind, while
    // false leaves the views as they are.
    if (fieldId == 0) {
      synchronized(this) {
        _dirtyFlags |= 0x1L;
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
      // Copying and clearing under one lock means a change that arrives mid-pass sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = _dirtyFlags;
      _dirtyFlags = 0;
    }
    LinearLayoutManager viewModelLayoutManager = null;
    ItemBinding<NetworkCameraItemViewModel> viewModelItemBinding = null;
    NetworkCameraListViewModel viewModel = this.viewModel;
    ObservableList<NetworkCameraItemViewModel> viewModelItems = null;

    // Passes if any of the three bits is set. For example, after an items change alone flags = 1,
    // so 1 & 0x6 = 0 skips the layout-manager read, but the adapter is still reset with the
    // current list.
    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
          // read viewModel.layoutManager
          viewModelLayoutManager = viewModel.layoutManager;
        }
        if (viewModel != null) {
          // read viewModel.itemBinding
          viewModelItemBinding = viewModel.itemBinding;
          // read viewModel.items
          viewModelItems = viewModel.items;
        }
        // Moves the local field 0 listener to the current list. With a null view model this passes
        // null and stops observing.
        updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Runs only when the view model was set or on a full rebind. A null view model sets a null
        // layout manager here.
        this.mboundView1.setLayoutManager(viewModelLayoutManager);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Runs for every dirty bit, so list edits, a new view model and a full rebind all reapply
        // the item binding and list, even if either is null.
        BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, null, null, null, null);
    }
  }
}
