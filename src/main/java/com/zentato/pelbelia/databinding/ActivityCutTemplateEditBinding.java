/*
 * Declares the typed view fields and the factory methods for the cut-template edit layout, and
 * leaves setViewModel abstract. Every inflate and bind call goes through the base class, using the
 * default component unless the caller supplies one.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditActivityViewModel;

public abstract class ActivityCutTemplateEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Returned by getViewModel; nothing in this class assigns it.
   */
  @Bindable
  protected CutTemplateEditActivityViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots, and the five views
   * are stored exactly as given.
   */
  protected ActivityCutTemplateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, LinearLayout leftLayout, LinearLayout rightLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable CutTemplateEditActivityViewModel viewModel);

  @Nullable
  public CutTemplateEditActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCutTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCutTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCutTemplateEditBinding>inflateInternal(inflater, R.layout.activity_cut_template_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCutTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCutTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated without being attached
    // anywhere.
    return ViewDataBinding.<ActivityCutTemplateEditBinding>inflateInternal(inflater, R.layout.activity_cut_template_edit, null, false, component);
  }

  public static ActivityCutTemplateEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCutTemplateEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_cut_template_edit, the layout id
    // the base bind uses for its lookup.
    return (ActivityCutTemplateEditBinding)bind(component, view, R.layout.activity_cut_template_edit);
  }
}
