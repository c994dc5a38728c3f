/*
 * Declares the typed binding for the fragment_cut_video_main layout: four views the layout exposes
 * plus a CutVideoMainViewModel variable, with setViewModel left to a subclass. Every static
 * inflate and bind helper resolves to this layout's resource and returns the binding that data
 * binding creates, cast to this type.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoMainViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

public abstract class FragmentCutVideoMainBinding extends ViewDataBinding {

  /**
   * Set by the subclass's setViewModel; it is null until a view model is given, so getViewModel
   * can return null.
   */
  @Bindable
  protected CutVideoMainViewModel viewModel;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView pointsText;
  @NonNull
  public final LayoutToolbarBinding toolbar;
  @NonNull
  public final RoundImageView avatarImage;

  /**
   * _localFieldCount is the number of observables the subclass can register. The views arrive
   * already cast from the layout's bindings array.
   */
  protected FragmentCutVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, TextView pointsText, LayoutToolbarBinding toolbar,
      RoundImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.pointsText = pointsText;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
  }

  public abstract void setViewModel(@Nullable CutVideoMainViewModel viewModel);

  @Nullable
  public CutVideoMainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentCutVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component; the deprecated
    // ones take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCutVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCutVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentCutVideoMainBinding>inflateInternal(inflater, R.layout.fragment_cut_video_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCutVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCutVideoMainBinding>inflateInternal(inflater, R.layout.fragment_cut_video_main, null, false, component);
  }

  public static FragmentCutVideoMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutVideoMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of a fragment_cut_video_main layout that was already inflated;
    // no new views are created.
    return (FragmentCutVideoMainBinding)bind(component, view, R.layout.fragment_cut_video_main);
  }
}
