/*
 * Declares the typed binding for the user-policy layout. It exposes public handles to the included
 * toolbar binding, the root LinearLayout and a WebView, plus the UserPolicyViewModel variable,
 * which a concrete subclass stores through setViewModel. The static inflate and bind helpers all
 * resolve to the fragment_user_policy layout, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.login.UserPolicyViewModel;

public abstract class FragmentUserPolicyBinding extends ViewDataBinding {
  public final LayoutToolbarBinding toolbar;

  public final LinearLayout layoutRoot;

  public final WebView wvContent;

  protected UserPolicyViewModel mViewModel;

  /**
   * The subclass locates the views and hands them in; each is assigned once to a final field.
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected FragmentUserPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, LinearLayout layoutRoot, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.layoutRoot = layoutRoot;
    this.wvContent = wvContent;
  }

  public abstract void setViewModel(UserPolicyViewModel viewModel);

  /**
   * Returns whatever the subclass stored through setViewModel, or null before the first call.
   */
  public UserPolicyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the view is not attached and receives no layout params from a
   * container.
   */
  public static FragmentUserPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPolicyBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentUserPolicyBinding>inflateInternal(inflater, R.layout.fragment_user_policy, null, false, component);
  }

  public static FragmentUserPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentUserPolicyBinding>inflateInternal(inflater, R.layout.fragment_user_policy, root, attachToRoot, component);
  }

  public static FragmentUserPolicyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserPolicyBinding bind(View view, Object component) {
    return (FragmentUserPolicyBinding)bind(component, view, R.layout.fragment_user_policy);
  }
}
