/*
 * Abstract binding for item_add_button. It exposes no view fields, only a slot for an
 * AddButtonItemViewModel. The bind and inflate overloads reach ViewDataBinding.bind or
 * inflateInternal with this layout id, using DataBindingUtil's default component when none is
 * passed. Subclasses implement setViewModel, and getViewModel returns what they stored.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm.AddButtonItemViewModel;

public abstract class ItemAddButtonBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called on the concrete binding.
   */
  protected AddButtonItemViewModel viewModel;

  /**
   * Passes only the base arguments, since this layout exposes no views.
   */
  protected ItemAddButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemAddButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_add_button inflation.
    return (ItemAddButtonBinding)bind(component, view, R.layout.item_add_button);
  }

  public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the item root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAddButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_button, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the item view is returned detached.
    return (ItemAddButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_button, null, false, component);
  }

  public abstract void setViewModel(@Nullable AddButtonItemViewModel viewModel);

  @Nullable
  public AddButtonItemViewModel getViewModel() {
    return viewModel;
  }
}
