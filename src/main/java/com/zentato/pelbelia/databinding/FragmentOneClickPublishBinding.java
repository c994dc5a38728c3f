/*
 * Declares the binding type for the fragment_one_click_publish layout. Public fields expose the
 * content layout, the included toolbar binding, the empty layout and the media RecyclerView. A
 * bindable OneClickPublishViewModel is kept for subclasses. Static inflate and bind factories all
 * resolve to that layout id. The subclass implements setViewModel and decides how the views follow
 * the view model.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm.OneClickPublishViewModel;

public abstract class FragmentOneClickPublishBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding for the included toolbar layout, not a plain view. The implementation hands
   * it the toolbar model separately.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  /**
   * Written by the subclass's setViewModel. getViewModel returns null until then.
   */
  @Bindable
  protected OneClickPublishViewModel mViewModel;

  /**
   * Each field is assigned from the view the subclass pulled out of the mapped bindings array.
   */
  protected FragmentOneClickPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, LayoutToolbarBinding toolbarBinding,
      LinearLayout emptyLayout, RecyclerView mediaRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
    this.emptyLayout = emptyLayout;
    this.mediaRecyclerView = mediaRecyclerView;
  }

  public abstract void setViewModel(@Nullable OneClickPublishViewModel viewModel);

  @Nullable
  public OneClickPublishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOneClickPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOneClickPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOneClickPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_one_click_publish under root, attaching it only if attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<FragmentOneClickPublishBinding>inflateInternal(inflater, R.layout.fragment_one_click_publish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOneClickPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone with no parent; the caller must attach the root view.
    return ViewDataBinding.<FragmentOneClickPublishBinding>inflateInternal(inflater, R.layout.fragment_one_click_publish, null, false, component);
  }

  public static FragmentOneClickPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneClickPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_one_click_publish.
    return (FragmentOneClickPublishBinding)ViewDataBinding.bind(component, view, R.layout.fragment_one_click_publish);
  }
}
