/*
 * Base binding for the keyboard management layout. It holds fifteen KeyItem keys, the included
 * toolbar binding, three indicator views, two line views, a function-section container and a
 * KeyboardManageViewModel slot that a subclass's setViewModel fills. The static inflate and bind
 * methods resolve the fragment_keyboard_manage layout and return its binding. The overloads
 * without a component pass the default binding component.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.vm.KeyboardManageViewModel;

public abstract class FragmentKeyboardManageBinding extends ViewDataBinding {
  public final KeyItem btnKey1;

  public final KeyItem btnKey10;

  public final KeyItem btnKey11;

  public final KeyItem btnKey12;

  public final KeyItem btnKey13;

  public final KeyItem btnKey14;

  public final KeyItem btnKey15;

  public final KeyItem btnKey2;

  public final KeyItem btnKey3;

  public final KeyItem btnKey4;

  public final KeyItem btnKey5;

  public final KeyItem btnKey6;

  public final KeyItem btnKey7;

  public final KeyItem btnKey8;

  public final KeyItem btnKey9;

  public final LayoutToolbarBinding toolbar;

  public final View indicator1;

  public final View indicator2;

  public final View indicator3;

  public final View line1;

  public final View line2;

  public final LinearLayout llFunctionSection;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the subclass's
   * executeBindings.
   */
  protected KeyboardManageViewModel mViewModel;

  /**
   * Parameters arrive in the order the subclass casts them from its bindings array, which is not
   * key order: key 1 first, then keys 10 to 15, then keys 2 to 9.
   */
  protected FragmentKeyboardManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyItem btnKey1, KeyItem btnKey10, KeyItem btnKey11, KeyItem btnKey12, KeyItem btnKey13,
      KeyItem btnKey14, KeyItem btnKey15, KeyItem btnKey2, KeyItem btnKey3, KeyItem btnKey4,
      KeyItem btnKey5, KeyItem btnKey6, KeyItem btnKey7, KeyItem btnKey8, KeyItem btnKey9,
      LayoutToolbarBinding toolbar, View indicator1, View indicator2, View indicator3, View line1,
      View line2, LinearLayout llFunctionSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKey1 = btnKey1;
    this.btnKey10 = btnKey10;
    this.btnKey11 = btnKey11;
    this.btnKey12 = btnKey12;
    this.btnKey13 = btnKey13;
    this.btnKey14 = btnKey14;
    this.btnKey15 = btnKey15;
    this.btnKey2 = btnKey2;
    this.btnKey3 = btnKey3;
    this.btnKey4 = btnKey4;
    this.btnKey5 = btnKey5;
    this.btnKey6 = btnKey6;
    this.btnKey7 = btnKey7;
    this.btnKey8 = btnKey8;
    this.btnKey9 = btnKey9;
    this.toolbar = toolbar;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.line1 = line1;
    this.line2 = line2;
    this.llFunctionSection = llFunctionSection;
  }

  public abstract void setViewModel(KeyboardManageViewModel viewModel);

  public KeyboardManageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; with attachToRoot true, the inflated root is
   * added to root.
   */
  public static FragmentKeyboardManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  public static FragmentKeyboardManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyboardManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource and returns its binding typed as this class.
    return ViewDataBinding.<FragmentKeyboardManageBinding>inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_keyboard_manage, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentKeyboardManageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentKeyboardManageBinding>inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_keyboard_manage, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  public static FragmentKeyboardManageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyboardManageBinding bind(View view, Object component) {
    return (FragmentKeyboardManageBinding)bind(component, view, com.zentato.taotv.R.layout.fragment_keyboard_manage);
  }
}
