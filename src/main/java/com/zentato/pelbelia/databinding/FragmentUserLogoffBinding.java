/*
 * Declares the binding for the fragment_user_logoff layout: two labels, two linear layouts, a
 * message text, a password field, the included toolbar binding and the UserLogoffViewModel.
 * Construction only stores the views the subclass passes in. The static inflate and bind methods
 * give the layout id to ViewDataBinding, which creates the concrete binding, using
 * DataBindingUtil.getDefaultComponent() when no component is given. Setting the view model is left
 * abstract for the subclass.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.UserLogoffViewModel;

public abstract class FragmentUserLogoffBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText registerPass;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Returned by getViewModel; it is null until a subclass stores one.
   */
  protected UserLogoffViewModel mViewModel;

  /**
   * The parameter order differs from the field order above, so a subclass must pass the views in
   * this sequence: labelOne, registerPass, toolbar, layoutOne, layoutTwo, labelTwo, messageText.
   */
  protected FragmentUserLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOne, EditText registerPass, LayoutToolbarBinding toolbar, LinearLayout layoutOne,
      LinearLayout layoutTwo, TextView labelTwo, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.registerPass = registerPass;
    this.toolbar = toolbar;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.labelTwo = labelTwo;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable UserLogoffViewModel viewModel);

  @Nullable
  public UserLogoffViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the layout to resolve to a FragmentUserLogoffBinding.
    return (FragmentUserLogoffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_logoff, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
    return (FragmentUserLogoffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_logoff, null, false, component);
  }

  public static FragmentUserLogoffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserLogoffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps existing views; the cast needs the view to have been inflated from
    // fragment_user_logoff.
    return (FragmentUserLogoffBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user_logoff);
  }
}
