/*
 * Abstract binding for the item_media layout. It exposes no views of its own, holds the
 * MediaItemViewModel that a subclass binds through setViewModel, and provides static inflate and
 * bind factories. The short overloads supply DataBindingUtil.getDefaultComponent() and defer to
 * the deprecated ones, which pass R.layout.item_media to inflateInternal or bind.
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
import com.zentato.pelbelia.ui.file.album.viewmodel.MediaItemViewModel;

public abstract class ItemMediaBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; getViewModel returns null before that.
   */
  protected MediaItemViewModel mViewModel;

  /**
   * Takes only the root and the slot count, since no view field is exposed.
   */
  protected ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MediaItemViewModel viewModel);

  @Nullable
  public MediaItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, component);
  }

  @Nullable
  @Deprecated
  public static ItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMediaBinding)bind(component, view, R.layout.item_media);
  }
}
