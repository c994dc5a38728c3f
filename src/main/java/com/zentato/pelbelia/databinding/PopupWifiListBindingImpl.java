/*
 * Binds the Wi-Fi list popup, a CardView root with one RecyclerView driven by WifiListViewModel's
 * layout manager, item binding and items. State changes only set bits in _dirtyFlags and request a
 * rebind; executeBindings does the view work later. That pass reads the bits and clears them under
 * the lock, re-observes the items list as local field 0, and sets the layout manager and adapter
 * as the bits require. The items list must stay registered, or list edits will not reach
 * onFieldChange.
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

import com.zentato.pelbelia.ui.popup.viewmodel.WifiItemViewModel;
import com.zentato.pelbelia.ui.popup.viewmodel.WifiListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PopupWifiListBindingImpl extends PopupWifiListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, mapBindings places the root at index 0 and the RecyclerView at index 1 by
    // position.
    sViewsWithIds = null;
  }

  // views
  private final CardView mboundView0;

  private final RecyclerView mboundView1;

  // bit 0: items changed, bit 1: view model set, bit 2: full rebind
  private long _dirtyFlags = -1L;

  public PopupWifiListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PopupWifiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the items list observed at local id 0.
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
        // Bit 2 passes both masks in executeBindings, so a full invalidate sets both the layout
        // manager and the adapter.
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
      setViewModel((WifiListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(WifiListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 1, combined with any bits already pending, makes the next pass reread the view model's
      // fields.
      _dirtyFlags |= 0x2L;
    }
    // Reports id 9 as changed to this binding's listeners before scheduling the rebind.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Changes come only from the list registered at local id 0; any other id returns false.
        return onChangeViewModelItems((ObservableList<WifiItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableList<WifiItemViewModel> ViewModelItems, int fieldId) {
    // fieldId 0 is the only id that sets bit 0 and returns true, and that true leads the base
    // class to schedule a rebind.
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
      // Snapshotting and clearing together under the lock keeps bits set during this pass for the
      // next one.
      dirtyFlags = _dirtyFlags;
      _dirtyFlags = 0;
    }
    LinearLayoutManager viewModelLayoutManager = null;
    ItemBinding<WifiItemViewModel> viewModelItemBinding = null;
    WifiListViewModel viewModel = this.viewModel;
    ObservableList<WifiItemViewModel> viewModelItems = null;

    // Entered for any dirty bit. Example: flags = 1 from a list edit gives 1 & 0x7 = 1, while 1 &
    // 0x6 = 0 skips the layout-manager read.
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
        // Keeps the observer on whichever list is current; a null view model registers null and
        // stops observing.
        updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Applied only for bits 1 or 2; a null view model yields a null layout manager.
        this.mboundView1.setLayoutManager(viewModelLayoutManager);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Resets the adapter on every pass, passing the item binding and list even if null.
        BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, null, null, null, null);
    }
  }
}
