/*
 * Declares the view handles and the bindable SubtitlePopupViewModel for a popup with an icon, a
 * title, a subtitle list, a progress bar and cancel and confirm texts. It also provides static
 * methods that create the binding. inflate builds a new tree from fragment_subtitle_popup, while
 * bind wraps a view already built from it. Overloads without a component use the default from
 * DataBindingUtil. A concrete subclass supplies the views through the constructor and implements
 * setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitlePopupViewModel;

public abstract class FragmentSubtitlePopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSubtitles;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SubtitlePopupViewModel viewModel;

  /**
   * Views are passed by position in this order. The three TextViews share a type, so a swapped
   * argument would compile but bind tvCancel, tvConfirm or tvTitle to the wrong view.
   */
  protected FragmentSubtitlePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llContainer, ProgressBar progressBar,
      RecyclerView rvSubtitles, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
    this.rvSubtitles = rvSubtitles;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model and schedules a refresh of the views that depend on it. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable SubtitlePopupViewModel viewModel);

  @Nullable
  public SubtitlePopupViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSubtitlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the popup tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubtitlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubtitlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubtitlePopupBinding>inflateInternal(inflater, R.layout.fragment_subtitle_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSubtitlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubtitlePopupBinding>inflateInternal(inflater, R.layout.fragment_subtitle_popup, null, false, component);
  }

  public static FragmentSubtitlePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubtitlePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built. view must be the root of a tree inflated
    // from fragment_subtitle_popup for the cast to match.
    return (FragmentSubtitlePopupBinding)bind(component, view, R.layout.fragment_subtitle_popup);
  }
}
