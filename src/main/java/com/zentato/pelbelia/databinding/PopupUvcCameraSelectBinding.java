/*
 * Declares the binding type for the UVC camera selection popup. It stores a UvcCameraListViewModel
 * that the subclass sets and reads. Static factories inflate or bind
 * R.layout.popup_uvc_camera_select. The shorter overloads obtain DataBindingUtil's default
 * component and forward to the deprecated overloads, which use ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete subclass implements setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.UvcCameraListViewModel;

public abstract class PopupUvcCameraSelectBinding extends ViewDataBinding {

  /**
   * Stays null until setViewModel runs; each rebind reads it from here.
   */
  protected UvcCameraListViewModel viewModel;

  /**
   * The subclass passes in the local field count, which sizes the observed-field slots it can
   * register.
   */
  protected PopupUvcCameraSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(UvcCameraListViewModel viewModel);

  public UvcCameraListViewModel getViewModel() {
    return viewModel;
  }

  public static PopupUvcCameraSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the overload that inflates with a null parent and attachToRoot false, so the
   * caller must attach the root.
   */
  public static PopupUvcCameraSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupUvcCameraSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_uvc_camera_select, root, attachToRoot, component);
  }

  @Deprecated
  public static PopupUvcCameraSelectBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_uvc_camera_select, null, false, component);
  }

  /**
   * Binds an existing view of this layout. The deprecated overload below casts the result to this
   * type.
   */
  public static PopupUvcCameraSelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupUvcCameraSelectBinding bind(View view, Object component) {
    return (PopupUvcCameraSelectBinding)ViewDataBinding.bind(component, view, R.layout.popup_uvc_camera_select);
  }
}
