/*
 * Declares the typed binding for one video row: two non-null views (the cover and the icon), a
 * bindable view model in mViewModel, and static factories that build or attach the row from
 * R.layout.item_cut_my_video_manage. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component forms, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutMyVideoItemVIewModel;
import com.zentato.pelbelia.widget.RoundImageView;

public abstract class ItemCutMyVideoManageBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView videoCover;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Stays null until the subclass's setViewModel writes it, and getViewModel returns it without a
   * check.
   */
  @Bindable
  protected CutMyVideoItemVIewModel mViewModel;

  /**
   * Takes views the subclass has already located in the inflated tree. _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ItemCutMyVideoManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView videoCover, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoCover = videoCover;
    this.videoIcon = videoIcon;
  }

  public abstract void setViewModel(@Nullable CutMyVideoItemVIewModel viewModel);

  @Nullable
  public CutMyVideoItemVIewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCutMyVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCutMyVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCutMyVideoManageBinding>inflateInternal(inflater, R.layout.item_cut_my_video_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCutMyVideoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCutMyVideoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the row comes back unattached, ready for the
    // caller to add.
    return ViewDataBinding.<ItemCutMyVideoManageBinding>inflateInternal(inflater, R.layout.item_cut_my_video_manage, null, false, component);
  }

  @NonNull
  public static ItemCutMyVideoManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCutMyVideoManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_cut_my_video_manage.
    return (ItemCutMyVideoManageBinding)bind(component, view, R.layout.item_cut_my_video_manage);
  }
}
