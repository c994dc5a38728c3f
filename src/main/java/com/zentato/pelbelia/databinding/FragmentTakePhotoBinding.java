/*
 * Binds the fragment_take_photo layout to a TakePhotoViewModel. It exposes the content and overlay
 * frames, the included toolbar's binding and the camera PreviewView as final fields, and keeps the
 * current model for a subclass. The static factories inflate the layout or attach to an existing
 * view. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call inflateInternal or bind with the layout id. setViewModel is
 * abstract, so the concrete subclass decides what a new model updates.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.TakePhotoViewModel;

public abstract class FragmentTakePhotoBinding extends ViewDataBinding {

  public final FrameLayout contentContainer;

  public final FrameLayout overlayContainer;

  /**
   * The included toolbar is held as its own LayoutToolbarBinding rather than as a plain view, so
   * its views are reached through this object.
   */
  public final LayoutToolbarBinding toolbarBinding;

  public final PreviewView previewView;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns it as stored, which
   * is null until a model is set.
   */
  protected TakePhotoViewModel mViewModel;

  protected FragmentTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, FrameLayout overlayContainer,
      LayoutToolbarBinding toolbarBinding, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.overlayContainer = overlayContainer;
    this.toolbarBinding = toolbarBinding;
    this.previewView = previewView;
  }

  public static FragmentTakePhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTakePhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(TakePhotoViewModel viewModel);

  public TakePhotoViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static FragmentTakePhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTakePhotoBinding>inflateInternal(inflater, R.layout.fragment_take_photo, root, attachToRoot, component);
  }

  public static FragmentTakePhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTakePhotoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentTakePhotoBinding>inflateInternal(inflater, R.layout.fragment_take_photo, null, false, component);
  }

  @Deprecated
  public static FragmentTakePhotoBinding bind(View view, Object component) {
    return (FragmentTakePhotoBinding)bind(component, view, R.layout.fragment_take_photo);
  }
}
