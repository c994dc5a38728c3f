/*
 * Abstract binding for the item_function_card layout. It exposes the title and subtitle TextViews
 * and has no view model variable, so nothing in the binding sets their text. Static inflate and
 * bind factories pass the default DataBindingComponent to the deprecated overloads, which use
 * R.layout.item_function_card.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public abstract class ItemFunctionCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView mSubtitleView;

  @NonNull
  public final TextView mTitleView;

  protected ItemFunctionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mSubtitleView, TextView mTitleView) {
    // The views arrive from the subclass's mapped array, and the subclass passes 0 observable
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.mSubtitleView = mSubtitleView;
    this.mTitleView = mTitleView;
  }

  @NonNull
  public static ItemFunctionCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFunctionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFunctionCardBinding bind(@NonNull View view) {
    // Binds to a view already inflated from item_function_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFunctionCardBinding>inflateInternal(inflater, R.layout.item_function_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFunctionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFunctionCardBinding>inflateInternal(inflater, R.layout.item_function_card, null, false, component);
  }

  @Nullable
  @Deprecated
  public static ItemFunctionCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFunctionCardBinding)bind(component, view, R.layout.item_function_card);
  }
}
