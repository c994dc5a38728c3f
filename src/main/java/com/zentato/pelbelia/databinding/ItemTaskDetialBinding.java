/*
 * Declares the view fields and view-model slot for the item_task_detial layout and offers static
 * ways to create or attach a binding. Subclasses must implement setViewModel, while getViewModel
 * only returns the stored field. The overloads without a component pass DataBindingUtil's default
 * component, and every route ends in ViewDataBinding's inflateInternal or bind with the same
 * layout id.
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

import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskDetialItemViewModel;

public abstract class ItemTaskDetialBinding extends ViewDataBinding {
  // variables
  protected TaskDetialItemViewModel mViewModel;
  // views
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView fileNameText;

  /**
   * _localFieldCount is the number of observable slots the subclass will watch; the two text views
   * come from the subclass's mapped view array.
   */
  protected  ItemTaskDetialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView statusText, TextView fileNameText) {
      super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.fileNameText = fileNameText;
  }
  public abstract void setViewModel(@Nullable TaskDetialItemViewModel viewModel);

    @Nullable
  public TaskDetialItemViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ItemTaskDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTaskDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTaskDetialBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_task_detial, root, attachToRoot, component);
  }
  @NonNull
  public static ItemTaskDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTaskDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflated root is returned unattached.
    return (ItemTaskDetialBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_task_detial, null, false, component);
  }
  public static ItemTaskDetialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemTaskDetialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_task_detial layout for the cast to hold.
    return (ItemTaskDetialBinding)ViewDataBinding.bind(component, view, com.zentato.taotv.R.layout.item_task_detial);
  }
}
