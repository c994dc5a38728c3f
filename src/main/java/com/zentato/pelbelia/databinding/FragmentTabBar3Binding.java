/*
 * Binds the fragment_tab_bar_3 layout to a TabBar3ViewModel. It exposes the layout's search icon,
 * no-data container, list, tab strip and refresh container as final fields, and keeps the current
 * model for the subclass. Static factories either inflate the layout or attach to a view that is
 * already inflated. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and passes it to its deprecated counterpart, which makes
 * the inflateInternal or bind call with the layout id. setViewModel is abstract, so the concrete
 * subclass decides how a new model marks views for rebinding.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar3ViewModel;

public abstract class FragmentTabBar3Binding extends ViewDataBinding {

  public final ImageView ivSearch;

  public final LinearLayout noDataLayout;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Only the subclass's setViewModel writes this field. It stays null until a model is set, and
   * getViewModel returns whatever is stored here.
   */
  protected TabBar3ViewModel mViewModel;

  /**
   * Only stores the views the subclass passes in, already cast from its bindings array. The
   * component, root and local field count go unchanged to ViewDataBinding.
   */
  protected FragmentTabBar3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, LinearLayout noDataLayout, RecyclerView recyclerView,
      TabLayout tabLayout, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentTabBar3Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabBar3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(TabBar3ViewModel viewModel);

  public TabBar3ViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static FragmentTabBar3Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTabBar3Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_3, root, attachToRoot, component);
  }

  public static FragmentTabBar3Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar3Binding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentTabBar3Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_3, null, false, component);
  }

  @Deprecated
  public static FragmentTabBar3Binding bind(View view, Object component) {
    return (FragmentTabBar3Binding)bind(component, view, R.layout.fragment_tab_bar_3);
  }
}
