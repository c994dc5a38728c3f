/*
 * Abstract binding for the selected-file item layout. It exposes eight views from that layout as
 * public final fields so callers can reach them directly, and it holds the item view model. Its
 * static inflate and bind helpers create or attach the binding for R.layout.item_selected_file,
 * and the concrete subclass decides how a new view model reaches the views.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm.SelectedFileItemViewModel;

public abstract class ItemSelectedFileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  /**
   * Read back by getViewModel; it is null until the subclass's setViewModel stores a model.
   */
  protected SelectedFileItemViewModel mViewModel;

  /**
   * The subclass passes in the views once it has found them in the inflated layout. The fields are
   * final, so each reference is fixed for the life of the binding.
   */
  protected ItemSelectedFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutContainer, ImageView ivPreview, ImageView ivType, ImageView ivRemove,
      ProgressBar progressBar, TextView tvName, TextView tvSize, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.ivPreview = ivPreview;
    this.ivType = ivType;
    this.ivRemove = ivRemove;
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract so that the concrete binding controls how a new or null view model is applied and
   * when the rebind runs.
   */
  public abstract void setViewModel(@Nullable SelectedFileItemViewModel viewModel);

  @Nullable
  public SelectedFileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, then delegates to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemSelectedFileBinding>inflateInternal(inflater, R.layout.item_selected_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemSelectedFileBinding>inflateInternal(inflater, R.layout.item_selected_file, null, false, component);
  }

  public static ItemSelectedFileBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_selected_file.
    return (ItemSelectedFileBinding)bind(component, view, R.layout.item_selected_file);
  }
}
