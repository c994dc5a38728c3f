/*
 * Declares the typed binding for the fragment_bluetooth_info layout, exposing the included toolbar
 * binding and the current BluetoothInfoViewModel. The concrete subclass supplies setViewModel. The
 * inflate and bind overloads that take no component fetch DataBindingUtil's default component and
 * forward to the overloads that do. Those overloads call inflateInternal or bind with this
 * layout's id.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.BluetoothInfoViewModel;

public abstract class FragmentBluetoothInfoBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;

  /**
   * Written only by the subclass's setViewModel and returned unchanged by getViewModel. It is null
   * until a model is set.
   */
  protected BluetoothInfoViewModel mViewModel;

  protected FragmentBluetoothInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(BluetoothInfoViewModel viewModel);

  public BluetoothInfoViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentBluetoothInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBluetoothInfoBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentBluetoothInfoBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_info, null, false, component);
  }

  @Deprecated
  public static FragmentBluetoothInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, root becomes the parent of the inflated view. With false, root is
    // used only for layout parameters.
    return ViewDataBinding.<FragmentBluetoothInfoBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_info, root, attachToRoot, component);
  }

  public static FragmentBluetoothInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothInfoBinding bind(View view, Object component) {
    return (FragmentBluetoothInfoBinding)bind(component, view, R.layout.fragment_bluetooth_info);
  }
}
