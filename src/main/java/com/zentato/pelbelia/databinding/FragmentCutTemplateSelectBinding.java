/*
 * Declares the binding type for the fragment_cut_template_select layout, which holds a
 * CutTemplateSelectViewModel that subclasses assign through setViewModel. Each static inflate or
 * bind method without a component argument passes DataBindingUtil's default component to the
 * deprecated overload. That overload then inflates or binds the layout through ViewDataBinding.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel;

public abstract class FragmentCutTemplateSelectBinding extends ViewDataBinding {
  /**
   * Returned as-is by getViewModel; it is null until a view model is set.
   */
  protected CutTemplateSelectViewModel mViewModel;

  protected FragmentCutTemplateSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable slots a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CutTemplateSelectViewModel viewModel);

  @Nullable
  public CutTemplateSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCutTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCutTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCutTemplateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCutTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentCutTemplateSelectBinding>inflateInternal(inflater, R.layout.fragment_cut_template_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCutTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<FragmentCutTemplateSelectBinding>inflateInternal(inflater, R.layout.fragment_cut_template_select, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCutTemplateSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCutTemplateSelectBinding) ViewDataBinding.bind(component, view, R.layout.fragment_cut_template_select);
  }
}
