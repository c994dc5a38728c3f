/*
 * Declares the typed view holder for the banner layout, exposing its back and introduce images and
 * a BannerViewModel variable. Subclasses supply the views and implement setViewModel, and the
 * static inflate and bind overloads all end in the library's inflateInternal or bind with
 * R.layout.fragment_banner.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.home.vm.BannerViewModel;

public abstract class FragmentBannerBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView introduceImage;

  protected BannerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the two images
   * are stored as passed.
   */
  protected FragmentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView introduceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.introduceImage = introduceImage;
  }

  public abstract void setViewModel(BannerViewModel viewModel);

  public BannerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; the deprecated overloads let callers pass their
   * own component.
   */
  public static FragmentBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentBannerBinding>inflateInternal(inflater, R.layout.fragment_banner, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentBannerBinding>inflateInternal(inflater, R.layout.fragment_banner, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBannerBinding bind(View view, Object component) {
    return (FragmentBannerBinding)bind(component, view, R.layout.fragment_banner);
  }
}
