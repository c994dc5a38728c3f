/*
 * Gives typed access to the views of the device screen layout: two labels, an info text, two icons
 * and three seek bars, plus the MyDeviceViewModel bound to it. Each view is stored once in a final
 * field at construction. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.my_device_fragment, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so storing into mViewModel and
 * refreshing the views depend on the concrete binding.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.MyDeviceViewModel;

public abstract class MyDeviceFragmentBinding extends ViewDataBinding {

  /**
   * Returned by getViewModel; null until a setViewModel implementation assigns it.
   */
  @Nullable
  protected MyDeviceViewModel mViewModel;
  @NonNull
  public final TextView firstLabel;
  @NonNull
  public final SeekBar firstSeekBar;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final ImageView primaryIcon;
  @NonNull
  public final TextView secondLabel;
  @NonNull
  public final SeekBar secondSeekBar;
  @NonNull
  public final ImageView secondaryIcon;
  @NonNull
  public final SeekBar thirdSeekBar;

  /**
   * The arguments come in a different order from the field declarations: firstLabel and the two
   * icons, then the three seek bars, then secondLabel and infoText. Each view is stored by
   * position, so a caller must follow this parameter order, or the views land in the wrong fields.
   */
  protected MyDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView firstLabel, ImageView primaryIcon, ImageView secondaryIcon, SeekBar firstSeekBar,
                                    SeekBar secondSeekBar, SeekBar thirdSeekBar, TextView secondLabel, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.thirdSeekBar = thirdSeekBar;
    this.secondLabel = secondLabel;
    this.infoText = infoText;
  }

  @NonNull
  public static MyDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent view, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_device_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_device_fragment, null, false, component);
  }

  public static MyDeviceFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from my_device_fragment instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDeviceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // No cast is needed because ViewDataBinding.bind is generic, and its type is inferred from
    // this method's return type.
    return ViewDataBinding.bind(component, view, R.layout.my_device_fragment);
  }

  @Nullable
  public MyDeviceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations are expected to assign mViewModel so getViewModel reflects the latest value.
   */
  public abstract void setViewModel(@Nullable MyDeviceViewModel viewModel);
}
