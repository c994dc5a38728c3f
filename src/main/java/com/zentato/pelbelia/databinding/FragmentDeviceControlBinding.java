/*
 * Declares typed handles for the device control layout: five TextViews, a record ImageView and
 * TextView, a LinearLayout, a RecyclerView and an included toolbar, plus the
 * DeviceControlViewModel slot. The library builds the concrete binding and passes each view into
 * the final fields here. The inflate and bind overloads are the entry points, each ending in
 * inflateInternal or bind with fragment_device_control. After creation a caller supplies the model
 * through setViewModel, which the concrete class must implement.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.DeviceControlViewModel;

public abstract class FragmentDeviceControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final TextView timerText;

  /**
   * Binding of the included toolbar layout rather than a View; that layout's views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout layoutMode;

  @NonNull
  public final RecyclerView rvMatrix;

  @NonNull
  public final TextView tvRecord;

  /**
   * Last model given to setViewModel, null until one is set; getViewModel returns it as stored.
   */
  protected DeviceControlViewModel mViewModel;

  protected FragmentDeviceControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceNameText, TextView statusText, TextView modeText,
      TextView powerText, TextView timerText, LayoutToolbarBinding toolbar, ImageView ivRecord,
      LinearLayout layoutMode, RecyclerView rvMatrix, TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceNameText = deviceNameText;
    this.statusText = statusText;
    this.modeText = modeText;
    this.powerText = powerText;
    this.timerText = timerText;
    this.toolbar = toolbar;
    this.ivRecord = ivRecord;
    this.layoutMode = layoutMode;
    this.rvMatrix = rvMatrix;
    this.tvRecord = tvRecord;
  }

  /**
   * For getViewModel to see the model, an implementation has to store it in mViewModel before
   * scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable DeviceControlViewModel viewModel);

  @Nullable
  public DeviceControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or below with R.layout.fragment_device_control; the
    // component may be null.
    return ViewDataBinding.<FragmentDeviceControlBinding>inflateInternal(inflater, R.layout.fragment_device_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceControlBinding>inflateInternal(inflater, R.layout.fragment_device_control, null, false, component);
  }

  @NonNull
  public static FragmentDeviceControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (FragmentDeviceControlBinding)bind(component, view, R.layout.fragment_device_control);
  }
}
