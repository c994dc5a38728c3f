/*
 * Base binding for the LED function layout. It exposes the brightness seek bar, screen switch,
 * brightness text, the included toolbar binding and a LedFunctionViewModel slot. Subclasses
 * implement setViewModel. The static inflate and bind methods resolve the fragment_led_function
 * layout and use the default binding component when none is given.
 */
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

public abstract class FragmentLedFunctionBinding extends ViewDataBinding {
  public final SeekBar brightnessBar;

  public final Switch screenSwitch;

  public final TextView brightnessText;

  public final LayoutToolbarBinding viewToolbar;

  protected LedFunctionViewModel mViewModel;

  /**
   * The toolbar binding comes first in the parameter list, ahead of the seek bar, switch and text
   * views, matching the order of the subclass's casts.
   */
  protected FragmentLedFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding viewToolbar, SeekBar brightnessBar, Switch screenSwitch,
      TextView brightnessText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessBar = brightnessBar;
    this.screenSwitch = screenSwitch;
    this.brightnessText = brightnessText;
    this.viewToolbar = viewToolbar;
  }

  public abstract void setViewModel(LedFunctionViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a view model.
   */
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
    // Inflates the layout resource and returns its binding, attaching to root only when
    // attachToRoot is true.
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
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentLedFunctionBinding)bind(component, view, R.layout.fragment_led_function);
  }
}
