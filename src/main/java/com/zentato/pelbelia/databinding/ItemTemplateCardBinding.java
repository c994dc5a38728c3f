/*
 * Declares the view fields and view-model slot for the item_template_card layout: its title text,
 * subtitle text and progress bar. It also provides static inflate and bind entry points.
 * Subclasses implement setViewModel, the overloads without a component use DataBindingUtil's
 * default component, and every route resolves the same layout id.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.activity.vm.TemplateItemViewModel;

public abstract class ItemTemplateCardBinding extends ViewDataBinding {
  // variables
  protected TemplateItemViewModel mViewModel;
  // views
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The three views arrive already found by the subclass; _localFieldCount tells the base class
   * how many observables the subclass will watch.
   */
  protected  ItemTemplateCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, ProgressBar progressBar) {
      super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
  }
  public abstract void setViewModel(@Nullable TemplateItemViewModel viewModel);

    @Nullable
  public TemplateItemViewModel getViewModel() {
    // Returns what setViewModel last stored; null until then.
    return mViewModel;
  }

  @NonNull
  public static ItemTemplateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent for layout parameters, and attachToRoot decides whether the new
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTemplateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTemplateCardBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_template_card, root, attachToRoot, component);
  }
  @NonNull
  public static ItemTemplateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemTemplateCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflated root is returned unattached.
    return (ItemTemplateCardBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_template_card, null, false, component);
  }
  public static ItemTemplateCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemTemplateCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_template_card layout for the cast to hold.
    return (ItemTemplateCardBinding)ViewDataBinding.bind(component, view, com.zentato.taotv.R.layout.item_template_card);
  }
}
