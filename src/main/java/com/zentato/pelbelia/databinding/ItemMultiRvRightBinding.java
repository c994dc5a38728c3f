/*
 * Abstract binding for the right-hand list item; all inflate and bind factories reach
 * ViewDataBinding with R.layout.item_multi_rv_right. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that accept one.
 * The subclass provides setViewModel, which writes the protected field exposed by getViewModel.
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

import me.goldze.mvvmhabit.base.MultiItemViewModel;

/**
 * Typed binding for R.layout.item_multi_rv_right, the right-hand item of the multi-type list (fragment_multi_rv).
 */
public abstract class ItemMultiRvRightBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; in the implementation shown, assigning it causes no view
   * refresh.
   */
  protected MultiItemViewModel mViewModel;

  protected ItemMultiRvRightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MultiItemViewModel viewModel);

  @Nullable
  public MultiItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMultiRvRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiRvRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and hands back the binding
    // created for item_multi_rv_right.
    return ViewDataBinding.<ItemMultiRvRightBinding>inflateInternal(inflater, R.layout.item_multi_rv_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiRvRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiRvRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller has to place the returned root view into a
    // container.
    return ViewDataBinding.<ItemMultiRvRightBinding>inflateInternal(inflater, R.layout.item_multi_rv_right, null, false, component);
  }

  public static ItemMultiRvRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiRvRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of a view already inflated from item_multi_rv_right; the cast narrows the
    // generic return to this type.
    return (ItemMultiRvRightBinding)bind(component, view, R.layout.item_multi_rv_right);
  }
}
