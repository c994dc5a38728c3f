/*
 * Declares the binding type for the task detail screen layout, R.layout.task_detial_fragment. It
 * exposes the binding of an included toolbar layout and a RecyclerView, both fixed by the
 * constructor, plus a TaskDetailViewModel reference for subclasses. Static factories inflate or
 * bind the layout. The overloads without a component take DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Callers reach toolbar views through layoutToolbar rather than directly.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskDetailViewModel;

public abstract class TaskDetialFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout, so its views and variables are reached
   * through this object.
   */
  public final LayoutToolbarBinding layoutToolbar;

  /**
   * The list view for the screen; final, so it cannot be swapped after construction.
   */
  public final RecyclerView recyclerView;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  protected TaskDetailViewModel viewModel;

  /**
   * The included toolbar binding and the RecyclerView are passed in already resolved and are
   * stored unchanged.
   */
  protected TaskDetialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding layoutToolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(TaskDetailViewModel viewModel);

  public TaskDetailViewModel getViewModel() {
    return viewModel;
  }

  public static TaskDetialFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller attaches the root, for
   * example a fragment returning it as its view.
   */
  public static TaskDetialFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskDetialFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_detial_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static TaskDetialFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.task_detial_fragment, null, false, component);
  }

  /**
   * Binds an existing view of this layout. The component overload casts the library's result to
   * this type, so a view from another layout fails at that cast.
   */
  public static TaskDetialFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskDetialFragmentBinding bind(View view, Object component) {
    return (TaskDetialFragmentBinding) ViewDataBinding.bind(component, view, R.layout.task_detial_fragment);
  }
}
