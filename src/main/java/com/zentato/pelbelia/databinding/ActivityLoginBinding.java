/*
 * Declares the binding type for the activity_login layout, exposing nineteen views as public final
 * fields and holding a LoginViewModel. The protected constructor stores each view passed in by a
 * concrete subclass. The static inflate and bind overloads go through ViewDataBinding, using the
 * default binding component unless one is supplied. The layout resource is referenced through its
 * fully qualified R class because that class is not imported here.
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

import com.zentato.pelbelia.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding{
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final Button loginButton;

  public final CheckBox rememberCheckBox;

  public final EditText editText1;

  public final EditText editText2;

  public final EditText editText3;

  public final EditText editText4;

  public final ImageView logoImage;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final ImageView imageView2;

  public final TextView textView7;

  public final TextView textView8;

  /**
   * Set by the concrete subclass's setViewModel and returned by getViewModel; null until set.
   */
  protected LoginViewModel mViewModel;


  /**
   * Parameter order must match the order in which the concrete subclass passes views; swapping two
   * arguments of the same type, such as two EditText views, would still compile but bind the wrong
   * views to the fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, Button loginButton, CheckBox rememberCheckBox, EditText editText1,
      EditText editText2, EditText editText3, EditText editText4, ImageView logoImage,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, ImageView imageView2, TextView textView7, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.loginButton = loginButton;
    this.rememberCheckBox = rememberCheckBox;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.logoImage = logoImage;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.imageView2 = imageView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the framework's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Builds the binding for activity_login under the given parent, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.activity_login, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityLoginBinding bind(View view, Object bindingComponent) {
    // The cast relies on the framework building the concrete subclass for activity_login.
    return (ActivityLoginBinding)ViewDataBinding.bind(bindingComponent, view, com.zentato.taotv.R.layout.activity_login);
  }


  /**
   * The concrete subclass decides whether setting the view model marks bindings dirty and requests
   * a rebind.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
