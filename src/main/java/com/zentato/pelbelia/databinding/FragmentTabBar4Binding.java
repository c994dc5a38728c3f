/*
 * Binds the fragment_tab_bar_4 layout to a TabBar4ViewModel. It exposes the action text, round
 * avatar image, menu list container, nickname text and mobile text as final fields, and keeps the
 * current model for the subclass. Static inflate and bind factories either create the layout or
 * attach to an existing view. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that make the
 * actual call with the layout id. The concrete subclass implements setViewModel and owns the
 * rebind logic.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar4ViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

public abstract class FragmentTabBar4Binding extends ViewDataBinding {

  public final TextView actionText;

  public final RoundImageView avatarImage;

  public final LinearLayout menuListLayout;

  public final TextView nicknameText;

  public final TextView mobileText;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns it as stored,
   * including null before any model is set.
   */
  protected TabBar4ViewModel mViewModel;

  protected FragmentTabBar4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, RoundImageView avatarImage, LinearLayout menuListLayout,
      TextView nicknameText, TextView mobileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.avatarImage = avatarImage;
    this.menuListLayout = menuListLayout;
    this.nicknameText = nicknameText;
    this.mobileText = mobileText;
  }

  public static FragmentTabBar4Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabBar4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(TabBar4ViewModel viewModel);

  public TabBar4ViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static FragmentTabBar4Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTabBar4Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_4, root, attachToRoot, component);
  }

  public static FragmentTabBar4Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabBar4Binding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet attached to
    // any container.
    return ViewDataBinding.<FragmentTabBar4Binding>inflateInternal(inflater, R.layout.fragment_tab_bar_4, null, false, component);
  }

  @Deprecated
  public static FragmentTabBar4Binding bind(View view, Object component) {
    return (FragmentTabBar4Binding)bind(component, view, R.layout.fragment_tab_bar_4);
  }
}
