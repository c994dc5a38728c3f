/*
 * Declares the binding type for the network camera selection popup. It keeps a
 * NetworkCameraListViewModel reference that the subclass fills and reads. Static factories inflate
 * or bind R.layout.popup_network_camera_select. The no-component overloads supply
 * DataBindingUtil's default component and route to the deprecated overloads, which call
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
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.NetworkCameraListViewModel;

public abstract class PopupNetworkCameraSelectBinding extends ViewDataBinding {

  /**
   * Holds null until setViewModel is called; the subclass reads it on each rebind.
   */
  protected NetworkCameraListViewModel viewModel;

  /**
   * The subclass passes in the local field count, which sets how many observed fields it can
   * register.
   */
  protected PopupNetworkCameraSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(NetworkCameraListViewModel viewModel);

  public NetworkCameraListViewModel getViewModel() {
    return viewModel;
  }

  public static PopupNetworkCameraSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent (null root, attachToRoot false), leaving attachment to the caller.
   */
  public static PopupNetworkCameraSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNetworkCameraSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_network_camera_select, root, attachToRoot, component);
  }

  @Deprecated
  public static PopupNetworkCameraSelectBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_network_camera_select, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout; the cast in the overload below
   * fails if the library returns a different binding type.
   */
  public static PopupNetworkCameraSelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNetworkCameraSelectBinding bind(View view, Object component) {
    return (PopupNetworkCameraSelectBinding)ViewDataBinding.bind(component, view, R.layout.popup_network_camera_select);
  }
}
