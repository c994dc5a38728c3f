/*
 * Abstract binding for the framment_community_main layout. It exposes the included toolbar
 * binding, the layoutEmpty LinearLayout and a TwinklingRefreshLayout, plus a slot for a
 * CommunityMainViewModel. Every static bind and inflate overload resolves to ViewDataBinding.bind
 * or inflateInternal with this layout id, fills in DataBindingUtil's default component when none
 * is given, and casts the result. Concrete subclasses implement setViewModel, and getViewModel
 * returns what they stored.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainViewModel;

public abstract class FrammentCommunityMainBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Null until setViewModel is called on the concrete binding.
   */
  protected CommunityMainViewModel viewModel;

  protected FrammentCommunityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, LinearLayout layoutEmpty, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
  }

  public static FrammentCommunityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrammentCommunityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited three-argument ViewDataBinding.bind. The cast assumes the view is the
    // root of this layout.
    return (FrammentCommunityMainBinding)bind(component, view, R.layout.framment_community_main);
  }

  public static FrammentCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; a null root gives no layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FrammentCommunityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrammentCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding for the layout id, and the cast narrows it to this
    // type.
    return (FrammentCommunityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.framment_community_main, root, attachToRoot, component);
  }

  @Deprecated
  public static FrammentCommunityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the root is returned detached.
    return (FrammentCommunityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.framment_community_main, null, false, component);
  }

  public abstract void setViewModel(@Nullable CommunityMainViewModel viewModel);

  @Nullable
  public CommunityMainViewModel getViewModel() {
    return viewModel;
  }
}
