/*
 * Abstract holder for the tab bar layout. It exposes twenty-nine final view references and a
 * BaseViewModel slot: nine image views, one edit text, one frame layout, three linear layouts,
 * eight relative layouts and seven text views. Static inflate methods build the layout and bind
 * attaches to an existing view. The short overloads add the library's default binding component,
 * and the component-taking overloads call into ViewDataBinding with the tab bar layout id. A
 * subclass must provide setViewModel and pass every view to the constructor.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityTabBarBinding extends ViewDataBinding {
  public final ImageView dd5;

  public final EditText etSearch;

  public final FrameLayout frameLayout;

  public final ImageView imgNewIdea;

  public final ImageView imgFile;

  public final ImageView imgHome;

  public final ImageView imgLive;

  public final ImageView imgMy;

  public final ImageView imgShare;

  public final ImageView ivScan;

  public final ImageView ivScanCode;

  public final LinearLayout llBottom;

  public final LinearLayout llMe;

  public final LinearLayout llHead;

  public final RelativeLayout relLive;

  /**
   * The outermost view of the layout. The subclass passes its root slot here.
   */
  public final RelativeLayout rootLayout;

  public final RelativeLayout tabNewIdea;

  public final RelativeLayout tabAi;

  public final RelativeLayout tabFile;

  public final RelativeLayout tabHome;

  public final RelativeLayout tabMy;

  public final RelativeLayout tabShare;

  public final TextView tvNewIdea;

  public final TextView tvVersionUpdate;

  public final TextView tvFile;

  public final TextView tvHome;

  public final TextView tvLive;

  public final TextView tvMy;

  public final TextView tvShare;

  /**
   * Set only by the subclass's setViewModel; until then getViewModel returns null.
   */
  protected BaseViewModel viewModel;

  protected ActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dd5, EditText etSearch, FrameLayout frameLayout, ImageView imgNewIdea,
      ImageView imgFile, ImageView imgHome, ImageView imgLive, ImageView imgMy, ImageView imgShare,
      ImageView ivScan, ImageView ivScanCode, LinearLayout llBottom, LinearLayout llMe,
      LinearLayout llHead, RelativeLayout relLive, RelativeLayout rootLayout,
      RelativeLayout tabNewIdea, RelativeLayout tabAi, RelativeLayout tabFile,
      RelativeLayout tabHome, RelativeLayout tabMy, RelativeLayout tabShare, TextView tvNewIdea,
      TextView tvVersionUpdate, TextView tvFile, TextView tvHome, TextView tvLive, TextView tvMy,
      TextView tvShare) {
    // Fields are assigned in parameter order. Many parameters share a type, such as nine
    // ImageViews and seven TextViews, so a caller that swaps two of them still compiles but wires
    // the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.dd5 = dd5;
    this.etSearch = etSearch;
    this.frameLayout = frameLayout;
    this.imgNewIdea = imgNewIdea;
    this.imgFile = imgFile;
    this.imgHome = imgHome;
    this.imgLive = imgLive;
    this.imgMy = imgMy;
    this.imgShare = imgShare;
    this.ivScan = ivScan;
    this.ivScanCode = ivScanCode;
    this.llBottom = llBottom;
    this.llMe = llMe;
    this.llHead = llHead;
    this.relLive = relLive;
    this.rootLayout = rootLayout;
    this.tabNewIdea = tabNewIdea;
    this.tabAi = tabAi;
    this.tabFile = tabFile;
    this.tabHome = tabHome;
    this.tabMy = tabMy;
    this.tabShare = tabShare;
    this.tvNewIdea = tvNewIdea;
    this.tvVersionUpdate = tvVersionUpdate;
    this.tvFile = tvFile;
    this.tvHome = tvHome;
    this.tvLive = tvLive;
    this.tvMy = tvMy;
    this.tvShare = tvShare;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityTabBarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is supplied here. When attachToRoot is true the new view becomes a
    // child of root; when false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTabBarBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the tab bar layout and returns the binding that ViewDataBinding creates for it,
    // cast to this type.
    return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, com.zentato.taotv.R.layout.activity_tab_bar, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTabBarBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and attachToRoot false, which leaves the new view detached.
    return ViewDataBinding.<ActivityTabBarBinding>inflateInternal(inflater, com.zentato.taotv.R.layout.activity_tab_bar, null, false, component);
  }

  public static ActivityTabBarBinding bind(View view) {
    // Forwards to the component-taking bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBarBinding bind(View view, Object component) {
    // Binds to a view already inflated from the tab bar layout; the cast holds only for a view of
    // that layout.
    return (ActivityTabBarBinding)bind(component, view, com.zentato.taotv.R.layout.activity_tab_bar);
  }
}
