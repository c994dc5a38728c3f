/*
 * Abstract binding for the home_activity layout. It exposes two ImageViews and two TextViews as
 * fields and holds a HomeViewModel slot. Each static bind and inflate overload reaches
 * ViewDataBinding.bind or inflateInternal with this layout id, uses DataBindingUtil's default
 * component when none is given, and casts the result. Subclasses implement setViewModel, and
 * getViewModel returns the stored value.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.HomeViewModel;

public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected HomeViewModel viewModel;

  /**
   * The views arrive in the order imageOne, imageTwo, textOne, textTwo, and the subclass's casts
   * must follow that order.
   */
  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, TextView textOne, TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument bind. The cast assumes the view is the root of
    // home_activity.
    return (HomeActivityBinding)bind(component, view, R.layout.home_activity);
  }

  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root; with root null no layout params come from
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that inflateInternal returns for this layout id.
    return (HomeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity, root, attachToRoot, component);
  }

  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, since parent is null and attach is false.
    return (HomeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity, null, false, component);
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }
}
