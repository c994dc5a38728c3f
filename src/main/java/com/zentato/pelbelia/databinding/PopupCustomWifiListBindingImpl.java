/*
 * Concrete binding for the custom Wi-Fi list popup. It maps the layout's root CardView and the
 * RecyclerView found by id, and keeps one dirty-flag word that invalidateAll raises and
 * executeBindings clears. No view-model value reaches any view, because setViewModel only stores
 * the reference and onFieldChange reports no observed fields.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.CustomWifiListPopup;

public class PopupCustomWifiListBindingImpl extends PopupCustomWifiListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // mapBindings puts this view at index 1, and the private constructor casts bindings[1] to
    // RecyclerView, so the two numbers must agree.
    sViewsWithIds.put(R.id.recycler_view_wifi, 1);
  }

  // views
  private final CardView mboundView0;

  private long _dirtyFlags = -1L;

  public PopupCustomWifiListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 2 holds the root at index 0 and the RecyclerView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PopupCustomWifiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed, which matches onFieldChange returning false for every id.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (CardView) bindings[0];
    // Clears the tag this view carried for mapping. setRootTag then stores this binding on the
    // root so later bind calls on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // hasPendingBindings treats any non-zero value as pending, and executeBindings resets it
        // to 0.
        _dirtyFlags = 2L;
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
    // Only id 9 is accepted and returns true. A value of another type under that id throws
    // ClassCastException at the cast, and every other id returns false.
    if (9 == variableId) {
      setViewModel((CustomWifiListPopup) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CustomWifiListPopup viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      _dirtyFlags = 0;
    }
  }
}
