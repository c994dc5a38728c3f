/*
 * Declares the view fields and static factories for the fragment_tab_bar_1 layout and leaves
 * setViewModel to a subclass such as FragmentTabBar1BindingImpl. The inflate and bind overloads
 * that take no component fall back to DataBindingUtil's default component and delegate to the
 * overloads that take one. Those overloads call ViewDataBinding to create or attach the binding
 * for R.layout.fragment_tab_bar_1.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel;

public abstract class FragmentTabBar1Binding extends ViewDataBinding {
  /**
   * Protected so the subclass can write it in setViewModel; getViewModel returns it as it is, null
   * until a model has been set.
   */
  @Bindable
  protected TabBar1ViewModel mViewModel;

  public final TextView tvTitle;

  public final LinearLayout llDeviceType;

  public final LinearLayout llNetworkError;

  public final LinearLayout llPageIndicator;

  public final RecyclerView recyclerFunctions;

  public final LinearLayout scrollLayout;

  public final TextView tvDeviceType;

  public final ViewPager2 viewPagerDevice;

  /**
   * The subclass passes in each view from its mapped binding array, and each is stored once in a
   * final field.
   */
  protected FragmentTabBar1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, LinearLayout llDeviceType, LinearLayout llNetworkError,
      LinearLayout llPageIndicator, RecyclerView recyclerFunctions, LinearLayout scrollLayout,
      TextView tvDeviceType, ViewPager2 viewPagerDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.llDeviceType = llDeviceType;
    this.llNetworkError = llNetworkError;
    this.llPageIndicator = llPageIndicator;
    this.recyclerFunctions = recyclerFunctions;
    this.scrollLayout = scrollLayout;
    this.tvDeviceType = tvDeviceType;
    this.viewPagerDevice = viewPagerDevice;
  }

  /**
   * The implementation must store the model and schedule a rebind; FragmentTabBar1BindingImpl does
   * both.
   */
  public abstract void setViewModel(TabBar1ViewModel viewModel);

  public TabBar1ViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentTabBar1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates R.layout.fragment_tab_bar_1 into root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_1, root, attachToRoot, bindingComponent);
  }

  public static FragmentTabBar1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar1Binding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Uses a null parent and false for attachToRoot, so the layout is inflated without any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_1, null, false, bindingComponent);
  }

  public static FragmentTabBar1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar1Binding bind(View view, Object bindingComponent) {
    // Binds a view that has already been inflated; the cast assumes the view is the root of a
    // fragment_tab_bar_1 layout.
    return (FragmentTabBar1Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_tab_bar_1);
  }
}
