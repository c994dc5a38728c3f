/*
 * Declares the binding type for the template-select list item layout: it holds a
 * CutTemplateSelectItemViewModel and offers factory methods that inflate that layout or bind an
 * existing view of it. The plain overloads fetch the default binding component and delegate to the
 * deprecated ones that take a component explicitly.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectItemViewModel;

public abstract class ItemCutTemplateSelectBinding extends ViewDataBinding {
  /**
   * Returned by getViewModel and null until set; assigning it is left to subclasses through
   * setViewModel.
   */
  protected CutTemplateSelectItemViewModel mViewModel;

  protected ItemCutTemplateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(
      @Nullable CutTemplateSelectItemViewModel viewModel);

  @Nullable
  public CutTemplateSelectItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCutTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCutTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCutTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cut_template_select and casts the result to this type; the overload below
    // passes a null root with attachToRoot false, so its view starts detached.
    return ViewDataBinding.<ItemCutTemplateSelectBinding>inflateInternal(inflater, R.layout.item_cut_template_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCutTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCutTemplateSelectBinding>inflateInternal(inflater, R.layout.item_cut_template_select, null, false, component);
  }

  @NonNull
  public static ItemCutTemplateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCutTemplateSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the item_cut_template_select layout, since the cast assumes a
    // binding of this type.
    return (ItemCutTemplateSelectBinding)bind(component, view, R.layout.item_cut_template_select);
  }
}
