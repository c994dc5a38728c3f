/*
 * Abstract binding for the selected-photo item layout. Its static inflate and bind helpers create
 * or attach the concrete binding for R.layout.item_phone_album_selected, and the subclass's
 * setViewModel stores the view model and schedules the rebind.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumSelectedItemViewModel;

public abstract class ItemPhoneAlbumSelectedBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a model
   * is set.
   */
  protected PhoneAlbumSelectedItemViewModel mViewModel;

  @NonNull
  public static ItemPhoneAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in the default component from DataBindingUtil, then
    // fall through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemPhoneAlbumSelectedBinding>inflateInternal(inflater, R.layout.item_phone_album_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemPhoneAlbumSelectedBinding>inflateInternal(inflater, R.layout.item_phone_album_selected, null, false, component);
  }

  public static ItemPhoneAlbumSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhoneAlbumSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // item_phone_album_selected.
    return (ItemPhoneAlbumSelectedBinding)bind(component, view, R.layout.item_phone_album_selected);
  }

  @Nullable
  public PhoneAlbumSelectedItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PhoneAlbumSelectedItemViewModel viewModel);

  /**
   * The local field count sets how many observables the subclass can register at once.
   */
  protected ItemPhoneAlbumSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
