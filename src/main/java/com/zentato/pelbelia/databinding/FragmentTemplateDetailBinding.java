/*
 * Declares the bound views and view model variable for the fragment_template_detail layout. The
 * views are a bottom layout, a play TextView, two ImageViews, a media3 PlayerView, a loading
 * ProgressBar and a SeekBar. Static factories inflate or bind that layout. Each overload without a
 * component forwards to its deprecated twin with DataBindingUtil's default component, which calls
 * ViewDataBinding with R.layout.fragment_template_detail. A concrete subclass supplies
 * setViewModel and the update logic.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TemplateDetailViewModel;

public abstract class FragmentTemplateDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final SeekBar videoProgress;

  @Bindable
  protected TemplateDetailViewModel viewModel;

  /**
   * The seven views arrive already located in the inflated tree. _localFieldCount is how many
   * observable values the subclass watches.
   */
  protected FragmentTemplateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, TextView playButton, ImageView coverImage,
      ImageView thumbnailImage, PlayerView playerView, ProgressBar loadingProgress,
      SeekBar videoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.playButton = playButton;
    this.coverImage = coverImage;
    this.thumbnailImage = thumbnailImage;
    this.playerView = playerView;
    this.loadingProgress = loadingProgress;
    this.videoProgress = videoProgress;
  }

  public abstract void setViewModel(@Nullable TemplateDetailViewModel viewModel);

  @Nullable
  public TemplateDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentTemplateDetailBinding>inflateInternal(inflater, R.layout.fragment_template_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result has no layout parameters from a container.
    return ViewDataBinding.<FragmentTemplateDetailBinding>inflateInternal(inflater, R.layout.fragment_template_detail, null, false, component);
  }

  public static FragmentTemplateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects a fragment_template_detail view.
    return (FragmentTemplateDetailBinding)bind(component, view, R.layout.fragment_template_detail);
  }
}
