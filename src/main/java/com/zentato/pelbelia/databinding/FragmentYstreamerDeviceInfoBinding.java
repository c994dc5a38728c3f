/*
 * Declares the abstract binding for the fragment_ystreamer_device_info layout. It holds the
 * included toolbar's binding and the current view model. Its static factories either inflate the
 * layout or attach to a view that is already inflated. The one-argument and three-argument
 * factories fall through to the deprecated overloads with the default binding component, and those
 * overloads hand the layout resource to the data binding library. A concrete subclass must supply
 * setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerDeviceInfoViewModel;

public abstract class FragmentYstreamerDeviceInfoBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Read by getViewModel and assigned only by the subclass's setViewModel, so it stays null until
   * that setter runs.
   */
  protected YstreamerDeviceInfoViewModel viewModel;

  protected FragmentYstreamerDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(YstreamerDeviceInfoViewModel viewModel);

  public YstreamerDeviceInfoViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentYstreamerDeviceInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static FragmentYstreamerDeviceInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYstreamerDeviceInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentYstreamerDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_ystreamer_device_info, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentYstreamerDeviceInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentYstreamerDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_ystreamer_device_info, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout; the two-argument overload casts the
   * library's result to this type.
   */
  public static FragmentYstreamerDeviceInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYstreamerDeviceInfoBinding bind(View view,
      Object component) {
    return (FragmentYstreamerDeviceInfoBinding)bind(component, view, R.layout.fragment_ystreamer_device_info);
  }
}
