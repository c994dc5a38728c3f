/*
 * Declares the device-management screen's binding type. It exposes the header text, the included
 * toolbar binding, three containers and the device RecyclerView, and holds the current
 * DevicesManageViewModel. Its static inflate and bind helpers are bound to
 * fragment_devices_manage. How the view model reaches the views is left to a subclass through
 * setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageViewModel;

public abstract class FragmentDevicesManageBinding extends ViewDataBinding {
  public final RecyclerView deviceRecyclerView;

  public final LinearLayout firstContainer;

  public final TextView headerText;

  public final LayoutToolbarBinding toolbarBinding;

  public final LinearLayout secondContainer;

  public final LinearLayout thirdContainer;

  protected DevicesManageViewModel mViewModel;

  /**
   * Parameter order differs from the field order: a subclass passes the header, the toolbar, the
   * three containers and then the RecyclerView, and each is assigned to the matching field by
   * name.
   */
  protected FragmentDevicesManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, LayoutToolbarBinding toolbarBinding, LinearLayout firstContainer,
      LinearLayout secondContainer, LinearLayout thirdContainer,
      RecyclerView deviceRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceRecyclerView = deviceRecyclerView;
    this.firstContainer = firstContainer;
    this.headerText = headerText;
    this.toolbarBinding = toolbarBinding;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  public abstract void setViewModel(DevicesManageViewModel viewModel);

  /**
   * Returns mViewModel as stored by the subclass's setViewModel; it stays null until one is
   * stored.
   */
  public DevicesManageViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentDevicesManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forms without a component pass the default DataBindingComponent on to the deprecated
    // overloads that do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDevicesManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevicesManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (FragmentDevicesManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_devices_manage, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentDevicesManageBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return (FragmentDevicesManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_devices_manage, null, false, component);
  }

  public static FragmentDevicesManageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevicesManageBinding bind(View view,
      Object component) {
    // Binds an existing view tree of fragment_devices_manage instead of inflating a new one.
    return (FragmentDevicesManageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_devices_manage);
  }
}
