/*
 * Inflates or attaches the album-group row layout and exposes the AlbumItemViewModel bound to it.
 * Every inflate and bind overload ends in the base class's inflateInternal or bind with
 * R.layout.item_album_group, and uses DataBindingUtil's default component when none is given. A
 * subclass supplies setViewModel, which fills the shared viewModel field that getViewModel reads
 * back.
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
import com.zentato.pelbelia.ui.file.album.viewmodel.AlbumItemViewModel;

public abstract class ItemAlbumGroupBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setViewModel and is null until then; getViewModel only returns
   * it and never triggers a rebind.
   */
  protected AlbumItemViewModel viewModel;

  protected ItemAlbumGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAlbumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component, so callers
    // never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the two-argument overload below always passes a null parent and
    // attachToRoot false, so the caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAlbumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumGroupBinding>inflateInternal(inflater, R.layout.item_album_group, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAlbumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumGroupBinding>inflateInternal(inflater, R.layout.item_album_group, null, false, component);
  }

  @NonNull
  public static ItemAlbumGroupBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component; the cast in the overload
    // below assumes the view was inflated from item_album_group.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAlbumGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlbumGroupBinding)bind(component, view, R.layout.item_album_group);
  }

  @Nullable
  public AlbumItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable AlbumItemViewModel viewModel);
}
