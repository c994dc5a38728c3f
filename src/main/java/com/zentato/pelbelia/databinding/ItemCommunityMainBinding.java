/*
 * Declares the typed holder for the item_community_main layout and a CommunityMainItemViewModel
 * slot. It keeps sixteen public view references: eight text views, four linear layouts, a relative
 * layout, a RecyclerView, a RoundImageView and an ImageView. The static inflate and bind overloads
 * follow the same pattern as the child binding. The short forms pass DataBindingUtil's default
 * component to the forms that inflate or bind R.layout.item_community_main and return the binding.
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

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainItemViewModel;
import com.zentato.pelbelia.widget.RoundImageView;

public abstract class ItemCommunityMainBinding extends ViewDataBinding {
  public final LinearLayout layoutChild;

  public final TextView textDescribe;

  public final TextView textDateTime;

  public final LinearLayout layoutLike;

  public final LinearLayout layoutShare;

  public final LinearLayout layoutLook;

  public final TextView textNiceName;

  public final RelativeLayout layoutRoot;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * this nested list.
   */
  public final RecyclerView rvSecond;

  public final TextView textLook;

  public final TextView textComments;

  public final TextView textLikes;

  public final TextView textShare;

  public final RoundImageView imageAvatar;

  public final ImageView imageLike;

  public final TextView textZhuanfa;

  /**
   * Named viewModel here rather than mViewModel. getViewModel returns it, and it is null until a
   * subclass assigns it in setViewModel.
   */
  protected CommunityMainItemViewModel viewModel;

  /**
   * Parameters are positional and several share a type. Two TextViews or two LinearLayouts swapped
   * in a caller's argument list would compile and silently exchange views.
   */
  protected ItemCommunityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutChild, TextView textDescribe, TextView textDateTime,
      LinearLayout layoutLike, LinearLayout layoutShare, LinearLayout layoutLook,
      TextView textNiceName, RelativeLayout layoutRoot, RecyclerView rvSecond,
      TextView textLook, TextView textComments, TextView textLikes, TextView textShare,
      RoundImageView imageAvatar, ImageView imageLike, TextView textZhuanfa) {
    // _localFieldCount is the number of observable slots that the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChild = layoutChild;
    this.textDescribe = textDescribe;
    this.textDateTime = textDateTime;
    this.layoutLike = layoutLike;
    this.layoutShare = layoutShare;
    this.layoutLook = layoutLook;
    this.textNiceName = textNiceName;
    this.layoutRoot = layoutRoot;
    this.rvSecond = rvSecond;
    this.textLook = textLook;
    this.textComments = textComments;
    this.textLikes = textLikes;
    this.textShare = textShare;
    this.imageAvatar = imageAvatar;
    this.imageLike = imageLike;
    this.textZhuanfa = textZhuanfa;
  }

  public abstract void setViewModel(CommunityMainItemViewModel viewModel);

  public CommunityMainItemViewModel getViewModel() {
    return viewModel;
  }

  public static ItemCommunityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommunityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommunityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot are passed through unchanged, so with attachToRoot true the inflated
    // row is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_main, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCommunityMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the row is not attached and the layout's root parameters are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_main, null, false, component);
  }

  @Deprecated
  public static ItemCommunityMainBinding bind(View view, Object component) {
    // Binds a view already inflated from item_community_main instead of creating a new one.
    return (ItemCommunityMainBinding)ViewDataBinding.bind(component, view, R.layout.item_community_main);
  }
}
