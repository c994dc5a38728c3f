/*
 * Declares the typed view holder for the Bluetooth connection layout: a Bluetooth switch, a scan
 * button, two device lists, the included toolbar binding and a BluetoothConnectionViewModel
 * variable. Subclasses pass the views in through the constructor and implement setViewModel. Every
 * static inflate or bind overload ends in the library's inflateInternal or bind with
 * R.layout.fragment_bluetooth_connection.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothConnectionViewModel;

public abstract class FragmentBluetoothConnectionBinding extends ViewDataBinding {
  public final Switch switchBluetooth;

  public final RecyclerView rvAvailableDevices;

  public final ImageView btnScan;

  public final RecyclerView rvPairedDevices;

  /**
   * This field holds the binding of the included toolbar layout rather than a view, and the
   * toolbar's own views are reached through it.
   */
  public final LayoutToolbarBinding toolbar;

  protected BluetoothConnectionViewModel mViewModel;

  /**
   * rvAvailableDevices and rvPairedDevices share a type, so swapping them in the call compiles but binds the
   * lists the wrong way round.
   */
  protected FragmentBluetoothConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding toolbar, ImageView btnScan,
      RecyclerView rvAvailableDevices, RecyclerView rvPairedDevices, Switch switchBluetooth) {
    // _localFieldCount sets how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchBluetooth = switchBluetooth;
    this.rvAvailableDevices = rvAvailableDevices;
    this.btnScan = btnScan;
    this.rvPairedDevices = rvPairedDevices;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(BluetoothConnectionViewModel viewModel);

  public BluetoothConnectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot true adds the tree to root, while false uses root
   * only for layout parameters.
   */
  public static FragmentBluetoothConnectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBluetoothConnectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothConnectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBluetoothConnectionBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connection, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentBluetoothConnectionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentBluetoothConnectionBinding>inflateInternal(inflater, R.layout.fragment_bluetooth_connection, null, false, component);
  }

  /**
   * Use this on a view already inflated from this layout; the cast in the two-argument form relies
   * on the view having come from it.
   */
  public static FragmentBluetoothConnectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothConnectionBinding bind(View view,
      Object component) {
    return (FragmentBluetoothConnectionBinding)bind(component, view, R.layout.fragment_bluetooth_connection);
  }
}
