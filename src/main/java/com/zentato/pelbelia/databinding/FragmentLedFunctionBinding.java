package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.led.LedFunctionViewModel;

/**
 * Exposes the brightness seek bar, screen switch, brightness text and the included toolbar of
 * fragment_led_function.
 */
public abstract class FragmentLedFunctionBinding extends ViewDataBinding {
  public final SeekBar seekbarBrightness;

  public final Switch switchScreen;

  public final TextView txtBrightness;

  public final LayoutToolbarBinding viewToolbar;

  protected LedFunctionViewModel mViewModel;

  /**
   * viewToolbar comes first in the parameters but last among the fields. The Impl passes
   * bindings[3] in that first position.
   */
  protected FragmentLedFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding viewToolbar, SeekBar seekbarBrightness, Switch switchScreen,
      TextView txtBrightness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbarBrightness = seekbarBrightness;
    this.switchScreen = switchScreen;
    this.txtBrightness = txtBrightness;
    this.viewToolbar = viewToolbar;
  }

  public abstract void setViewModel(LedFunctionViewModel viewModel);

  public LedFunctionViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentLedFunctionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLedFunctionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLedFunctionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate paths load fragment_led_function through the given component.
    return ViewDataBinding.<FragmentLedFunctionBinding>inflateInternal(inflater, R.layout.fragment_led_function, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLedFunctionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLedFunctionBinding>inflateInternal(inflater, R.layout.fragment_led_function, null, false, component);
  }

  public static FragmentLedFunctionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLedFunctionBinding bind(View view, Object component) {
    return (FragmentLedFunctionBinding)bind(component, view, R.layout.fragment_led_function);
  }
}
