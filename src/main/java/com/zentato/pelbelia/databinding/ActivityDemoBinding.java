/*
 * Declares the binding type for the activity_demo layout, holding a DemoViewModel and offering
 * static factories that either inflate the layout or attach to an existing view. The short inflate
 * and bind overloads pass the framework's default binding component to the deprecated overloads,
 * which call ViewDataBinding to build the concrete subclass.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.main.DemoViewModel;

public abstract class ActivityDemoBinding extends ViewDataBinding{
  /**
   * Written by the concrete subclass's setViewModel and returned by getViewModel; null until set.
   */
  protected DemoViewModel mViewModel;


  protected ActivityDemoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityDemoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDemoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDemoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityDemoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_demo, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityDemoBinding bind(View view, Object bindingComponent) {
    // The cast relies on the framework building the concrete subclass for activity_demo.
    return (ActivityDemoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_demo);
  }


  public abstract void setViewModel(DemoViewModel viewModel);

  public DemoViewModel getViewModel() {
    return mViewModel;
  }
}
