/*
 * Base binding for the check-in layout fragment_cut_video_checkin. It exposes six of its views as
 * final fields and keeps the bound CutVideoCheckInViewModel. A subclass supplies the views and
 * implements setViewModel; the static inflate and bind methods build an instance from that layout.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoCheckInViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

public abstract class FragmentCutVideoCheckinBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Meant to be set by the subclass's setViewModel; getViewModel returns null until a view model
   * is set.
   */
  protected CutVideoCheckInViewModel mViewModel;

  /**
   * The subclass passes in the views it found and the count of observable slots it registers with
   * the base class.
   */
  protected FragmentCutVideoCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, TextView pointsText, LayoutToolbarBinding toolbar, RoundImageView avatarImage,
      LinearLayout contentLayout, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.pointsText = pointsText;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
  }

  public abstract void setViewModel(@Nullable CutVideoCheckInViewModel viewModel);

  @Nullable
  public CutVideoCheckInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCutVideoCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application's default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCutVideoCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentCutVideoCheckinBinding>inflateInternal(inflater, R.layout.fragment_cut_video_checkin, null, false, component);
  }

  @NonNull
  public static FragmentCutVideoCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCutVideoCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCutVideoCheckinBinding>inflateInternal(inflater, R.layout.fragment_cut_video_checkin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCutVideoCheckinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCutVideoCheckinBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from fragment_cut_video_checkin; the cast assumes that
    // layout id produced a binding of this type.
    return (FragmentCutVideoCheckinBinding)bind(component, view, R.layout.fragment_cut_video_checkin);
  }
}
