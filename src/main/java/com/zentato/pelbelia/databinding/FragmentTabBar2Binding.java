/*
 * Declares the views and static factories for the fragment_tab_bar_2 layout, which includes a
 * toolbar layout whose binding is held as a nested LayoutToolbarBinding.
 * FragmentTabBar2BindingImpl supplies setViewModel and the binding logic. The inflate and bind
 * overloads that take no component use DataBindingUtil's default component and delegate to the
 * overloads that take one.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar2ViewModel;

public abstract class FragmentTabBar2Binding extends ViewDataBinding {
  /**
   * Written by the subclass in setViewModel and returned as it is by getViewModel.
   */
  @Bindable
  protected TabBar2ViewModel mViewModel;

  public final ImageView imageView;

  /**
   * Holds the binding of the included toolbar layout rather than a view; the toolbar's root view
   * is reached through getRoot().
   */
  public final LayoutToolbarBinding toolbar;

  public final LinearLayout noDataLayout;

  public final ProgressBar loadingBar;

  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Stores the views the subclass takes from its mapped binding array; _localFieldCount is the
   * number of observables the subclass may register.
   */
  protected FragmentTabBar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LayoutToolbarBinding toolbar, LinearLayout noDataLayout,
      ProgressBar loadingBar, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.noDataLayout = noDataLayout;
    this.loadingBar = loadingBar;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(TabBar2ViewModel viewModel);

  public TabBar2ViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentTabBar2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_2, root, attachToRoot, bindingComponent);
  }

  public static FragmentTabBar2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_2, null, false, bindingComponent);
  }

  public static FragmentTabBar2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar2Binding bind(View view, Object bindingComponent) {
    // The cast assumes the view is the root of a fragment_tab_bar_2 layout.
    return (FragmentTabBar2Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_tab_bar_2);
  }
}
