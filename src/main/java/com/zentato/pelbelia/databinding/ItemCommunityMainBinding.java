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

/**
 * Binding for R.layout.item_community_main. Its sixteen views are public final fields fixed at
 * construction. The subclass sets mViewModel through setViewModel.
 */
public abstract class ItemCommunityMainBinding extends ViewDataBinding {
  public final LinearLayout layoutContainer;

  public final TextView textTitle;

  public final TextView textSubtitle;

  public final LinearLayout layoutLeft;

  public final LinearLayout layoutMiddle;

  public final LinearLayout layoutRight;

  public final TextView textCount;

  public final RelativeLayout layoutHeader;

  public final RecyclerView recyclerComments;

  public final TextView textName;

  public final TextView textDate;

  public final TextView textContent;

  public final TextView textLikes;

  public final RoundImageView imageAvatar;

  public final ImageView imageBadge;

  public final TextView textTag;

  protected CommunityMainItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The view arguments must be
   * in the order the layout maps them.
   */
  protected ItemCommunityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, TextView textTitle, TextView textSubtitle,
      LinearLayout layoutLeft, LinearLayout layoutMiddle, LinearLayout layoutRight,
      TextView textCount, RelativeLayout layoutHeader, RecyclerView recyclerComments,
      TextView textName, TextView textDate, TextView textContent, TextView textLikes,
      RoundImageView imageAvatar, ImageView imageBadge, TextView textTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.layoutLeft = layoutLeft;
    this.layoutMiddle = layoutMiddle;
    this.layoutRight = layoutRight;
    this.textCount = textCount;
    this.layoutHeader = layoutHeader;
    this.recyclerComments = recyclerComments;
    this.textName = textName;
    this.textDate = textDate;
    this.textContent = textContent;
    this.textLikes = textLikes;
    this.imageAvatar = imageAvatar;
    this.imageBadge = imageBadge;
    this.textTag = textTag;
  }

  public abstract void setViewModel(CommunityMainItemViewModel viewModel);

  public CommunityMainItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemCommunityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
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
    // When attachToRoot is false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_main, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCommunityMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_main, null, false, component);
  }

  @Deprecated
  public static ItemCommunityMainBinding bind(View view, Object component) {
    // The view must have been inflated from item_community_main, because the result is cast to
    // this type.
    return (ItemCommunityMainBinding)ViewDataBinding.bind(component, view, R.layout.item_community_main);
  }
}
