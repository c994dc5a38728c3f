/*
 * Declares the device-upgrade screen's binding type: it holds the included toolbar binding and the
 * current DeviceUpgradeViewModel, and offers static inflate and bind helpers that all resolve to
 * the fragment_device_upgrade layout. How setViewModel updates views belongs to a subclass.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.DeviceUpgradeViewModel;

public abstract class FragmentDeviceUpgradeBinding extends ViewDataBinding {
  /**
   * Nested binding for the included toolbar layout, set once by the constructor.
   */
  public final LayoutToolbarBinding toolbarBinding;

  protected DeviceUpgradeViewModel mViewModel;

  protected FragmentDeviceUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * getViewModel returns mViewModel, so an implementation has to store the model there for it to
   * be visible.
   */
  public abstract void setViewModel(DeviceUpgradeViewModel viewModel);

  public DeviceUpgradeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component pass the default DataBindingComponent to the deprecated forms,
   * which do the actual inflation.
   */
  public static FragmentDeviceUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceUpgradeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceUpgradeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (FragmentDeviceUpgradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_upgrade, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentDeviceUpgradeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return (FragmentDeviceUpgradeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_upgrade, null, false, component);
  }

  public static FragmentDeviceUpgradeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceUpgradeBinding bind(View view,
      Object component) {
    // Binds an already inflated view of fragment_device_upgrade rather than inflating a new one.
    return (FragmentDeviceUpgradeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_device_upgrade);
  }
}
