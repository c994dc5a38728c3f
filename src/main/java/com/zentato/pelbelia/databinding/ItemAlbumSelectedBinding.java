/*
 * Inflates or attaches the selected-album row layout and exposes the AlbumSelectedItemViewModel
 * bound to it. Each inflate and bind overload ends in the base class's inflateInternal or bind
 * with R.layout.item_album_selected, and falls back to DataBindingUtil's default component when
 * none is given. A subclass implements setViewModel, which fills the viewModel field that
 * getViewModel returns.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSelectedItemViewModel;

public abstract class ItemAlbumSelectedBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setViewModel and stays null until then; the getter only returns
   * it.
   */
  protected AlbumSelectedItemViewModel viewModel;

  protected ItemAlbumSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumSelectedBinding>inflateInternal(inflater, R.layout.item_album_selected, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAlbumSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, because the parent is null and attachToRoot is false, so the
    // caller must add the returned root itself.
    return ViewDataBinding.<ItemAlbumSelectedBinding>inflateInternal(inflater, R.layout.item_album_selected, null, false, component);
  }

  @NonNull
  public static ItemAlbumSelectedBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component; the cast in the overload
    // below assumes the view was inflated from item_album_selected.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAlbumSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlbumSelectedBinding)bind(component, view, R.layout.item_album_selected);
  }

  @Nullable
  public AlbumSelectedItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable AlbumSelectedItemViewModel viewModel);
}
