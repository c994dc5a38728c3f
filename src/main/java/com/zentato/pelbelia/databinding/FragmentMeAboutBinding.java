/*
 * Declares the typed handle for the fragment_me_about layout. Its static inflate and bind methods
 * get an instance for that layout through ViewDataBinding, and callers then hand it a
 * MeAboutViewModel through setViewModel. The included toolbar binding and the menu list are final
 * fields, fixed once at construction. The current view model is kept in mViewModel, where the
 * concrete subclass reads it each time it rebinds.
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

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.MeAboutViewModel;

public abstract class FragmentMeAboutBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final LinearLayout menuList;

  /**
   * Only setViewModel in the subclass assigns this. It stays null until then, and a null model
   * leaves the bound views with null values.
   */
  protected MeAboutViewModel mViewModel;

  protected FragmentMeAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbarBinding, LinearLayout menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.menuList = menuList;
  }

  public abstract void setViewModel(@Nullable MeAboutViewModel viewModel);

  @Nullable
  public MeAboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the same one the no-root overload uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeAboutBinding>inflateInternal(inflater, R.layout.fragment_me_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated unattached and without parent layout params.
    return ViewDataBinding.<FragmentMeAboutBinding>inflateInternal(inflater, R.layout.fragment_me_about, null, false, component);
  }

  public static FragmentMeAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_me_about tree.
    return (FragmentMeAboutBinding)bind(component, view, R.layout.fragment_me_about);
  }
}
