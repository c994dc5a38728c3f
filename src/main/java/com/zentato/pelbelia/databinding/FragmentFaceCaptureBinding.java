/*
 * Declares the binding type for the fragment_face_capture layout, exposing the included toolbar
 * binding and a bindable FaceCaptureViewModel. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with that layout id, using the default
 * DataBindingComponent when none is given. A subclass supplies setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceCaptureViewModel;

public abstract class FragmentFaceCaptureBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Holds whatever setViewModel stored; getViewModel returns it, or null before one is set.
   */
  @Bindable
  protected FaceCaptureViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches.
   */
  protected FragmentFaceCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FaceCaptureViewModel viewModel);

  @Nullable
  public FaceCaptureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceCaptureBinding>inflateInternal(inflater, R.layout.fragment_face_capture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFaceCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceCaptureBinding>inflateInternal(inflater, R.layout.fragment_face_capture, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_face_capture instead of inflating a new one.
   */
  public static FragmentFaceCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaceCaptureBinding)bind(component, view, R.layout.fragment_face_capture);
  }
}
