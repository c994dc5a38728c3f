/*
 * Declares the binding type for the Wi-Fi list popup. It holds a WifiListViewModel reference for
 * the subclass. Static factories inflate or bind R.layout.popup_wifi_list. The no-component forms
 * fetch DataBindingUtil's default component and hand off to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass implements
 * setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.viewmodel.WifiListViewModel;

public abstract class PopupWifiListBinding extends ViewDataBinding {

  /**
   * Null until setViewModel is called; the subclass reads it during rebinds.
   */
  protected WifiListViewModel viewModel;

  /**
   * The subclass supplies the local field count, which sizes its observed-field slots.
   */
  protected PopupWifiListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(WifiListViewModel viewModel);

  public WifiListViewModel getViewModel() {
    return viewModel;
  }

  public static PopupWifiListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Ends in an inflate with a null parent and attachToRoot false, so the caller attaches the root.
   */
  public static PopupWifiListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWifiListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_wifi_list, root, attachToRoot, component);
  }

  @Deprecated
  public static PopupWifiListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_wifi_list, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout instead of creating one.
   */
  public static PopupWifiListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWifiListBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.popup_wifi_list);
  }
}
