/*
 * Declares the typed view handles and the two view-model variables of the album-tab fragment
 * layout, leaving the setters that trigger rebinding to a subclass. The static inflate and bind
 * methods turn a LayoutInflater or an existing view into an instance through ViewDataBinding,
 * always with R.layout.fragment_album_tab. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSharedViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumTabViewModel;

public abstract class FragmentAlbumTabBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView actionText;

  public final ImageView backImage;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final RelativeLayout toolbar;

  public final ViewPager2 viewPager;

  /**
   * Returned by the getters; only the subclass setters assign these, so each getter yields null
   * until its setter has run.
   */
  protected AlbumSharedViewModel mSharedVm;

  protected AlbumTabViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable registration slots the subclass
   * uses; the view arguments arrive already resolved and are kept as final fields.
   */
  protected FragmentAlbumTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView actionText, ImageView backImage,
      RecyclerView recyclerView, TabLayout tabLayout, RelativeLayout toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the value and mark the views that depend on it for rebinding.
   */
  public abstract void setSharedVm(AlbumSharedViewModel sharedVm);

  public AlbumSharedViewModel getSharedVm() {
    return mSharedVm;
  }

  public abstract void setViewModel(AlbumTabViewModel viewModel);

  public AlbumTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Both non-deprecated inflate forms delegate to the deprecated overloads with the default
   * component, so all inflation ends in one inflateInternal call for fragment_album_tab.
   */
  public static FragmentAlbumTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAlbumTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (FragmentAlbumTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_album_tab, parent, attachToParent, component);
  }

  @Deprecated
  public static FragmentAlbumTabBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the root is inflated detached and the caller must add it to a
    // hierarchy.
    return (FragmentAlbumTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_album_tab, null, false, component);
  }

  public static FragmentAlbumTabBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumTabBinding bind(View view, Object component) {
    // The view is expected to be the root of a fragment_album_tab layout; the cast assumes the
    // binding returned for that layout is of this type.
    return (FragmentAlbumTabBinding)ViewDataBinding.bind(component, view, R.layout.fragment_album_tab);
  }
}
