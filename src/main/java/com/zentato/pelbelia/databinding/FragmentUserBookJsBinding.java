/*
 * Declares the binding for the fragment_user_book_js layout, holding the included toolbar binding,
 * a WebView and the UserBookViewModel. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, which creates the concrete binding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so each subclass decides how
 * setting the model schedules its rebind.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.UserBookViewModel;

public abstract class FragmentUserBookJsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Public and final, so callers can reach the WebView directly through the binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Returned by getViewModel; it is null until a view model is set.
   */
  protected UserBookViewModel mViewModel;

  protected FragmentUserBookJsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable UserBookViewModel viewModel);

  @Nullable
  public UserBookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserBookJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBookJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast requires the layout to resolve to a FragmentUserBookJsBinding.
    return (FragmentUserBookJsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_book_js, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBookJsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBookJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view.
    return (FragmentUserBookJsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_book_js, null, false, component);
  }

  public static FragmentUserBookJsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBookJsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views already inflated from fragment_user_book_js.
    return (FragmentUserBookJsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user_book_js);
  }
}
