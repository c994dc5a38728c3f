/*
 * Declares the binding type for the mic gain screen. It holds final references to three gain
 * faders, three icons, three row layouts with their labels and the included toolbar binding, plus
 * the view model reference that subclasses set. The static inflate and bind methods create or
 * attach a binding for the fragment_ystreamer_mic_gain layout and return it as this type. The
 * overloads without a component use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerMicGainViewModel;
import com.zentato.pelbelia.widget.AudioFaderSliderView;

public abstract class FragmentYstreamerMicGainBinding extends ViewDataBinding {
  @NonNull
  public final AudioFaderSliderView trrsGainFader;

  @NonNull
  public final AudioFaderSliderView trsGainFader;

  @NonNull
  public final AudioFaderSliderView xlrGainFader;

  @NonNull
  public final ImageView dnmIcon;

  @NonNull
  public final ImageView dqmIcon;

  @NonNull
  public final ImageView jtIcon;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final LinearLayout xlrCapacitorLayout;

  @NonNull
  public final LinearLayout xlrDynamicLayout;

  @NonNull
  public final LinearLayout xlrGuitarLayout;

  @NonNull
  public final TextView xlrCapacitorLabel;

  @NonNull
  public final TextView xlrDynamicLabel;

  @NonNull
  public final TextView xlrGuitarLabel;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a view
   * model is set.
   */
  @Bindable
  protected YstreamerMicGainViewModel mViewModel;

  /**
   * Each view is assigned once here. _localFieldCount is passed to the base class as the number of
   * observed fields the subclass uses.
   */
  protected FragmentYstreamerMicGainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioFaderSliderView trrsGainFader, AudioFaderSliderView trsGainFader, AudioFaderSliderView xlrGainFader,
      ImageView dnmIcon, ImageView dqmIcon, ImageView jtIcon, LayoutToolbarBinding toolbar,
      LinearLayout xlrCapacitorLayout, LinearLayout xlrDynamicLayout, LinearLayout xlrGuitarLayout,
      TextView xlrCapacitorLabel, TextView xlrDynamicLabel, TextView xlrGuitarLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trrsGainFader = trrsGainFader;
    this.trsGainFader = trsGainFader;
    this.xlrGainFader = xlrGainFader;
    this.dnmIcon = dnmIcon;
    this.dqmIcon = dqmIcon;
    this.jtIcon = jtIcon;
    this.toolbar = toolbar;
    this.xlrCapacitorLayout = xlrCapacitorLayout;
    this.xlrDynamicLayout = xlrDynamicLayout;
    this.xlrGuitarLayout = xlrGuitarLayout;
    this.xlrCapacitorLabel = xlrCapacitorLabel;
    this.xlrDynamicLabel = xlrDynamicLabel;
    this.xlrGuitarLabel = xlrGuitarLabel;
  }

  public abstract void setViewModel(@Nullable YstreamerMicGainViewModel viewModel);

  @Nullable
  public YstreamerMicGainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentYstreamerMicGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentYstreamerMicGainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYstreamerMicGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentYstreamerMicGainBinding>inflateInternal(inflater, R.layout.fragment_ystreamer_mic_gain, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentYstreamerMicGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<FragmentYstreamerMicGainBinding>inflateInternal(inflater, R.layout.fragment_ystreamer_mic_gain, null, false, component);
  }

  public static FragmentYstreamerMicGainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYstreamerMicGainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view was built from. The result is cast to
    // this type.
    return (FragmentYstreamerMicGainBinding)bind(component, view, R.layout.fragment_ystreamer_mic_gain);
  }
}
