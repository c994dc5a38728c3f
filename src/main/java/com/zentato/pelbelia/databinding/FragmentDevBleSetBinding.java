/*
 * Declares the typed view handles and the view-model slot for the Bluetooth settings screen
 * layout, plus static factories that either inflate that layout or attach to a view already
 * inflated from it. Both paths end in the data-binding library, which builds the concrete binding
 * and fills these final fields through the constructor. Callers then hand it a model with
 * setViewModel, which a subclass must implement to schedule a rebind.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetViewModel;

public abstract class FragmentDevBleSetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ImageView waitIcon;

  @NonNull
  public final RecyclerView availableRecycler;

  @NonNull
  public final RecyclerView pairedRecycler;

  @NonNull
  public final Switch openSwitch;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the last model passed to setViewModel; it stays null until then, and the concrete class
   * reads it when binding views.
   */
  protected DevBleSetViewModel viewModel;

  protected FragmentDevBleSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LayoutToolbarBinding toolbar, ImageView waitIcon,
      RecyclerView availableRecycler, RecyclerView pairedRecycler, Switch openSwitch,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.waitIcon = waitIcon;
    this.availableRecycler = availableRecycler;
    this.pairedRecycler = pairedRecycler;
    this.openSwitch = openSwitch;
    this.titleView = titleView;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable DevBleSetViewModel viewModel);

  @Nullable
  public DevBleSetViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentDevBleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevBleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevBleSetBinding>inflateInternal(inflater, R.layout.fragment_dev_ble_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevBleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevBleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view is created without being added to
    // any container.
    return ViewDataBinding.<FragmentDevBleSetBinding>inflateInternal(inflater, R.layout.fragment_dev_ble_set, null, false, component);
  }

  @NonNull
  public static FragmentDevBleSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevBleSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already holds this layout; the cast assumes the view was inflated from
    // fragment_dev_ble_set.
    return (FragmentDevBleSetBinding)bind(component, view, R.layout.fragment_dev_ble_set);
  }
}
