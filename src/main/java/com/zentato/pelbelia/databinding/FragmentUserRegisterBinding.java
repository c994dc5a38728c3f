/*
 * Declares the typed binding for the user-registration layout. It exposes the submit button, the
 * agreement checkbox, four edit boxes (phone, code, password and confirmation), two toggle images,
 * two row containers, a title and the included toolbar binding, plus the UserRegisterViewModel
 * variable. A concrete subclass locates the views, passes them to the constructor and implements
 * setViewModel. The static inflate and bind helpers all resolve to fragment_user_register, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel;

public abstract class FragmentUserRegisterBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final CheckBox cbAgree;

  public final EditText etPhone;

  public final EditText etCode;

  public final EditText etPassword;

  public final EditText etConfirmPassword;

  public final LayoutToolbarBinding toolbar;

  public final ImageView ivPasswordToggle;

  public final ImageView ivConfirmToggle;

  public final LinearLayout llPhone;

  public final LinearLayout llCode;

  public final TextView tvTitle;

  protected UserRegisterViewModel mViewModel;

  /**
   * Each handle is stored in a final field, so it refers to the same view for the binding's whole
   * life. _localFieldCount is the number of observable slots the subclass registers.
   */
  protected FragmentUserRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CheckBox cbAgree, EditText etPhone, EditText etCode, EditText etPassword,
      EditText etConfirmPassword, LayoutToolbarBinding toolbar, ImageView ivPasswordToggle,
      ImageView ivConfirmToggle, LinearLayout llPhone, LinearLayout llCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.toolbar = toolbar;
    this.ivPasswordToggle = ivPasswordToggle;
    this.ivConfirmToggle = ivConfirmToggle;
    this.llPhone = llPhone;
    this.llCode = llCode;
    this.tvTitle = tvTitle;
  }

  /**
   * getViewModel returns mViewModel, so an implementation must store its argument there.
   */
  public abstract void setViewModel(UserRegisterViewModel viewModel);

  public UserRegisterViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentUserRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRegisterBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentUserRegisterBinding>inflateInternal(inflater, R.layout.fragment_user_register, null, false, component);
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  public static FragmentUserRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentUserRegisterBinding>inflateInternal(inflater, R.layout.fragment_user_register, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view, using DataBindingUtil's default component.
   */
  public static FragmentUserRegisterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRegisterBinding bind(View view, Object component) {
    return (FragmentUserRegisterBinding)bind(component, view, R.layout.fragment_user_register);
  }
}
