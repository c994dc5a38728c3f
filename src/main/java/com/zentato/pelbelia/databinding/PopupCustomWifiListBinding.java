/*
 * Declares the binding type for the custom Wi-Fi list popup. It holds the layout's RecyclerView
 * and a CustomWifiListPopup view-model reference, and offers static factories that inflate or bind
 * R.layout.popup_custom_wifi_list. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass implements
 * setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.CustomWifiListPopup;

public abstract class PopupCustomWifiListBinding extends ViewDataBinding {
  /**
   * The constructor sets this from the view the subclass maps, and because it is final it stays
   * the same view for the life of the binding.
   */
  public final RecyclerView recyclerViewWifi;

  /**
   * Only the subclass's setViewModel writes this, so it is null until that method is called.
   */
  protected CustomWifiListPopup viewModel;

  protected PopupCustomWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewWifi = recyclerViewWifi;
  }

  public abstract void setViewModel(CustomWifiListPopup viewModel);

  public CustomWifiListPopup getViewModel() {
    return viewModel;
  }

  public static PopupCustomWifiListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the two-argument overload, which passes a null parent and false, so the returned
   * root is attached to nothing until the caller adds it.
   */
  public static PopupCustomWifiListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCustomWifiListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_custom_wifi_list, root, attachToRoot, component);
  }

  @Deprecated
  public static PopupCustomWifiListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_custom_wifi_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static PopupCustomWifiListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCustomWifiListBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.popup_custom_wifi_list);
  }
}
