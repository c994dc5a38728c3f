/*
 * Declares the bound views and view model variable for the fragment_template_edit layout. The
 * views are a container FrameLayout, a header RelativeLayout, left and right icons, a bottom
 * layout and a title TextView. Static factories inflate or bind that layout. Each overload without
 * a component forwards to its deprecated twin with DataBindingUtil's default component, which
 * calls ViewDataBinding with R.layout.fragment_template_edit. A concrete subclass supplies
 * setViewModel and any updates.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.TemplateEditViewModel;

public abstract class FragmentTemplateEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected TemplateEditViewModel mViewModel;

  /**
   * The six views arrive already located in the inflated tree. _localFieldCount is how many
   * observable values the subclass watches.
   */
  protected FragmentTemplateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, RelativeLayout headerLayout, ImageView leftIcon,
      ImageView rightIcon, LinearLayout bottomLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable TemplateEditViewModel viewModel);

  @Nullable
  public TemplateEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentTemplateEditBinding>inflateInternal(inflater, R.layout.fragment_template_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result has no layout parameters from a container.
    return ViewDataBinding.<FragmentTemplateEditBinding>inflateInternal(inflater, R.layout.fragment_template_edit, null, false, component);
  }

  public static FragmentTemplateEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects a fragment_template_edit view.
    return (FragmentTemplateEditBinding)bind(component, view, R.layout.fragment_template_edit);
  }
}
