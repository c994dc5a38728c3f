/*
 * Defines the binding type for fragment_device_control_bak, a layout with no named views and no
 * variables, so it exposes only what ViewDataBinding gives for the root. The static factories
 * either inflate the layout or attach to an existing view, all routing through the library with
 * the default or a given component.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public abstract class FragmentDeviceControlBakBinding extends ViewDataBinding {
  protected FragmentDeviceControlBakBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDeviceControlBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the view to root only when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceControlBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceControlBakBinding>inflateInternal(inflater, R.layout.fragment_device_control_bak, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceControlBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceControlBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentDeviceControlBakBinding>inflateInternal(inflater, R.layout.fragment_device_control_bak, null, false, component);
  }

  @NonNull
  public static FragmentDeviceControlBakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceControlBakBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_device_control_bak.
    return (FragmentDeviceControlBakBinding)bind(component, view, R.layout.fragment_device_control_bak);
  }
}
