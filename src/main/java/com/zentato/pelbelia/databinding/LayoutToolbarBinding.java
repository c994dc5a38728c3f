/*
 * Abstract binding for the layout_toolbar layout. It exposes the toolbar's seven views as public
 * final fields, holds the ToolbarViewModel, and offers static inflate and bind methods that use
 * DataBindingUtil's default component when none is given. Subclasses implement setToolbarViewModel
 * and the work of pushing model values into the views.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

public abstract class LayoutToolbarBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightIcon;

  /**
   * titleLine is typed as a plain View, and no model value is bound to it.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rightLayout is stored for direct use. No view-model value is bound to it.
   */
  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ToolbarViewModel mToolbarViewModel;

  /**
   * Stores the views the subclass has already found. None are checked for null here.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImg, ImageView rightIcon, View titleLine, Toolbar toolbar,
      RelativeLayout rightLayout, TextView rightText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImg = leftImg;
    this.rightIcon = rightIcon;
    this.titleLine = titleLine;
    this.toolbar = toolbar;
    this.rightLayout = rightLayout;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  public abstract void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel);

  @Nullable
  public ToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_toolbar, adding it to root when attachToRoot is true. The component
    // may be null.
    return ViewDataBinding.<LayoutToolbarBinding>inflate(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBinding>inflate(inflater, R.layout.layout_toolbar, null, false, component);
  }

  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against the layout_toolbar layout id and casts the result
    // to this type.
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
