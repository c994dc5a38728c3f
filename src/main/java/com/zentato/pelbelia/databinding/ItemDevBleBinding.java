/*
 * Declares the binding for the item_dev_ble layout. It holds a DevBleSetItemViewModel, leaves
 * setViewModel to a concrete subclass, and creates or attaches bindings through ViewDataBinding's
 * inflate and bind helpers, using the default DataBindingComponent unless one is passed.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetItemViewModel;

public abstract class ItemDevBleBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel; getViewModel returns null until then.
   */
  protected DevBleSetItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ItemDevBleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DevBleSetItemViewModel viewModel);

  @Nullable
  public DevBleSetItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDevBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads forward to the component-taking ones with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDevBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDevBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<ItemDevBleBinding>inflateInternal(inflater, R.layout.item_dev_ble, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDevBleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and left detached.
    return ViewDataBinding.<ItemDevBleBinding>inflateInternal(inflater, R.layout.item_dev_ble, null, false, component);
  }

  public static ItemDevBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevBleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view of item_dev_ble and casts the result to this type.
    return (ItemDevBleBinding)bind(component, view, R.layout.item_dev_ble);
  }
}
