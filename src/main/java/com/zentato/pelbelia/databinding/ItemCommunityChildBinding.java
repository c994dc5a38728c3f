/*
 * Declares the typed holder for the item_community_child layout: four public view references, a
 * CommunityChildItemViewModel slot that a subclass fills through setViewModel, and static
 * factories. The short inflate and bind overloads pass DataBindingUtil's default component to the
 * component-taking overloads. Those overloads inflate or bind R.layout.item_community_child and
 * return its binding.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityChildItemViewModel;

public abstract class ItemCommunityChildBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final ShapeableImageView image;

  public final ImageView videoIcon;

  public final TextView timeText;

  /**
   * Assigned by the subclass's setViewModel. getViewModel returns it as is, which is null before
   * any model is set.
   */
  protected CommunityChildItemViewModel mViewModel;

  protected ItemCommunityChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ShapeableImageView image, ImageView videoIcon, TextView timeText) {
    // _localFieldCount is the number of observable slots that the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.videoIcon = videoIcon;
    this.timeText = timeText;
  }

  public abstract void setViewModel(CommunityChildItemViewModel viewModel);

  public CommunityChildItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemCommunityChildBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommunityChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommunityChildBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityChildBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot are passed through, so with attachToRoot true the new cell is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_child, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCommunityChildBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the view is not attached and the layout's root parameters are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_community_child, null, false, component);
  }

  @Deprecated
  public static ItemCommunityChildBinding bind(View view, Object component) {
    // Binds a view already inflated from item_community_child instead of inflating a new one.
    return (ItemCommunityChildBinding)ViewDataBinding.bind(component, view, R.layout.item_community_child);
  }
}
