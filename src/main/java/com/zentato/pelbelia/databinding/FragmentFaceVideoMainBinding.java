/*
 * Declares the binding type for the fragment_face_video_main layout. It exposes a check box, a
 * RoundImageView, three TextViews and the included toolbar binding as public fields, plus a
 * bindable FaceVideoMainViewModel. Each static inflate or bind overload ends in inflateInternal or
 * the base bind with that layout id, using the default component when none is passed. A subclass
 * implements setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceVideoMainViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

public abstract class FragmentFaceVideoMainBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnLocalUpload;

  @NonNull
  public final TextView tvRole;

  /**
   * Null until setViewModel stores a view model; getViewModel returns this field.
   */
  @Bindable
  protected FaceVideoMainViewModel mViewModel;

  /**
   * Parameter names differ from the fields they fill: tvLeft becomes btnStart, tvRight becomes
   * btnLocalUpload and toolbar becomes toolbarLayout. A subclass must therefore pass its views in
   * this parameter order.
   */
  protected FragmentFaceVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft, TextView tvRight, CheckBox checkBox, LayoutToolbarBinding toolbar,
      RoundImageView img, TextView tvRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.img = img;
    this.toolbarLayout = toolbar;
    this.btnStart = tvLeft;
    this.btnLocalUpload = tvRight;
    this.tvRole = tvRole;
  }

  public abstract void setViewModel(@Nullable FaceVideoMainViewModel viewModel);

  @Nullable
  public FaceVideoMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFaceVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFaceVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceVideoMainBinding>inflateInternal(inflater, R.layout.fragment_face_video_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFaceVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceVideoMainBinding>inflateInternal(inflater, R.layout.fragment_face_video_main, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_face_video_main instead of inflating a new
   * one.
   */
  public static FragmentFaceVideoMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceVideoMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaceVideoMainBinding)bind(component, view, R.layout.fragment_face_video_main);
  }
}
