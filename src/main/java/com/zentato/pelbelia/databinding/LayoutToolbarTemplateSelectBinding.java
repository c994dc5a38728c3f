/*
 * Gives callers typed access to the views of the template-select toolbar layout and to the
 * CutTemplateSelectViewModel bound to it. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_toolbar_template_select. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract:
 * LayoutToolbarTemplateSelectBindingImpl stores the value in mViewModel and schedules a rebind, so
 * getViewModel returns the last value set, or null before any call.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel;

public abstract class LayoutToolbarTemplateSelectBinding extends ViewDataBinding {

  /**
   * Written by the Impl's setViewModel and read by getViewModel; null until setViewModel is first
   * called.
   */
  @Nullable
  protected CutTemplateSelectViewModel mViewModel;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final Toolbar toolbar;

  /**
   * The caller supplies the back button and toolbar already found in the inflated views.
   * _localFieldCount is how many observables the superclass can track;
   * LayoutToolbarTemplateSelectBindingImpl passes 1, for sourceTab.
   */
  protected LayoutToolbarTemplateSelectBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, ImageView backButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutToolbarTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the caller must attach the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_template_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar_template_select, null, false, component);
  }

  public static LayoutToolbarTemplateSelectBinding bind(@NonNull View view) {
    // Binds a view already inflated from the template-select layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarTemplateSelectBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
    return (LayoutToolbarTemplateSelectBinding)ViewDataBinding.bind(component, view, R.layout.layout_toolbar_template_select);
  }

  @Nullable
  public CutTemplateSelectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the value in mViewModel so getViewModel returns it, and must
   * request a rebind so the views follow the new model.
   */
  public abstract void setViewModel(@Nullable CutTemplateSelectViewModel viewModel);
}
