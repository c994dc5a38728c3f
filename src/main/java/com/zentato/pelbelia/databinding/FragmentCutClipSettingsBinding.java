/*
 * Declares the typed binding for the fragment_cut_clip_settings layout. It exposes the cover
 * ImageView and the current CutClipSettingsViewModel, and leaves setViewModel to the concrete
 * subclass. Each inflate or bind overload that omits a component uses DataBindingUtil's default
 * component and forwards to the overload that takes one. That overload calls inflateInternal or
 * bind with this layout's id.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutClipSettingsViewModel;

public abstract class FragmentCutClipSettingsBinding extends ViewDataBinding {
  public final ImageView coverImage;

  /**
   * Set only through the subclass's setViewModel. It stays null until then.
   */
  protected CutClipSettingsViewModel mViewModel;

  protected FragmentCutClipSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  public abstract void setViewModel(CutClipSettingsViewModel viewModel);

  public CutClipSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentCutClipSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCutClipSettingsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutClipSettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentCutClipSettingsBinding>inflateInternal(inflater, R.layout.fragment_cut_clip_settings, null, false, component);
  }

  @Deprecated
  public static FragmentCutClipSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCutClipSettingsBinding>inflateInternal(inflater, R.layout.fragment_cut_clip_settings, root, attachToRoot, component);
  }

  public static FragmentCutClipSettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutClipSettingsBinding bind(View view,
      Object component) {
    // Binds an existing view tree that was inflated from this layout, rather than inflating a new
    // one.
    return (FragmentCutClipSettingsBinding)bind(component, view, R.layout.fragment_cut_clip_settings);
  }
}
