/*
 * Binds the UVC camera picker popup, whose CardView root holds a RecyclerView fed by
 * UvcCameraListViewModel. _dirtyFlags records what changed: setViewModel sets bit 1, a change on
 * the observed items list sets bit 0, and invalidateAll sets bit 2. Each path asks for a rebind.
 * executeBindings snapshots and clears the bits, rereads the view model, moves the list observer
 * to the current items, and applies the layout manager and adapter that the bits call for.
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

import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.UvcCameraItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.UvcCameraListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PopupUvcCameraSelectBindingImpl extends PopupUvcCameraSelectBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Without an id map, mapBindings fills the array by position: index 0 the CardView root, index
    // 1 the RecyclerView.
    sViewsWithIds = null;
  }

  // views
  private final CardView mboundView0;

  private final RecyclerView mboundView1;

  // bit 0: items changed, bit 1: view model set, bit 2: full rebind
  private long _dirtyFlags = -1L;

  public PopupUvcCameraSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 2 matches the two views cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PopupUvcCameraSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single observed field, the items list at local id 0.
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
        // This replaces every earlier bit rather than adding to them; value 4 passes both the 0x6
        // and 0x7 masks, so the first pass applies everything.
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
      setViewModel((UvcCameraListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(UvcCameraListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // OR-ing keeps any bit 0 already pending. After this alone the flags are 2, and since 2 &
      // 0x6 = 2 the layout manager is reapplied.
      _dirtyFlags |= 0x2L;
    }
    // Listeners of this binding hear about id 9 before the rebind is requested.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the only registration made in executeBindings, so every other id falls
        // through to false.
        return onChangeViewModelItems((ObservableList<UvcCameraItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableList<UvcCameraItemViewModel> ViewModelItems, int fieldId) {
    // Only fieldId 0 marks bit 0 and returns true, which makes the base class schedule a rebind.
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
      // Taking and zeroing the flags inside one lock lets bits set during the pass survive for the
      // next pass.
      dirtyFlags = _dirtyFlags;
      _dirtyFlags = 0;
    }
    LinearLayoutManager viewModelLayoutManager = null;
    ItemBinding<UvcCameraItemViewModel> viewModelItemBinding = null;
    UvcCameraListViewModel viewModel = this.viewModel;
    ObservableList<UvcCameraItemViewModel> viewModelItems = null;

    // True for any dirty bit. For example, flags = 2 from setViewModel gives 2 & 0x7 = 2, so the
    // view model's item binding and items are reread.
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
        // Swaps the listener to the current list; a null list, when the view model is null, leaves
        // local field 0 unobserved.
        updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Skipped when only bit 0 is set, so a list edit does not replace the layout manager.
        this.mboundView1.setLayoutManager(viewModelLayoutManager);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Reapplies the item binding and list on every pass, including when either is null.
        BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, null, null, null, null);
    }
  }
}
