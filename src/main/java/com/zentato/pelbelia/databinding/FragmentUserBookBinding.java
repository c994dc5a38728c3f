/*
 * Declares the binding for the fragment_user_book layout, holding the included toolbar binding and
 * the UserBookViewModel. Its static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds the concrete binding. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel so that setting the
 * model also schedules a rebind.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.UserBookViewModel;

public abstract class FragmentUserBookBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Read by getViewModel and by the subclass's executeBindings; it is null until a view model is
   * set.
   */
  protected UserBookViewModel mViewModel;

  protected FragmentUserBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable UserBookViewModel viewModel);

  @Nullable
  public UserBookViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast requires the layout to resolve to a FragmentUserBookBinding.
    return (FragmentUserBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return (FragmentUserBookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_book, null, false, component);
  }

  public static FragmentUserBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views already inflated from fragment_user_book instead of inflating new ones.
    return (FragmentUserBookBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user_book);
  }
}
