/*
 * Holds typed references to the views of the fragment_cut_template_edit_style_bak layout and to a
 * CutTemplateEditStyleViewModel, and offers static factories that inflate or wrap that layout.
 * Overloads without a component argument forward to their twins with DataBindingUtil's default
 * component. The twins hand the layout id to ViewDataBinding, which builds the concrete subclass,
 * such as FragmentCutTemplateEditStyleBakBindingImpl, and fills the final view fields through the
 * constructor. setViewModel is abstract: the subclass stores the model in mViewModel and schedules
 * the rebind that moves its values into the views.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel;

public abstract class FragmentCutTemplateEditStyleBakBinding extends ViewDataBinding {
  public final TextView titleView0;

  public final TextView titleView1;

  public final TextView titleView2;

  public final TextView titleView3;

  public final TextView titleView4;

  public final ImageView logoImage;

  public final LinearLayout headLayout;

  public final LinearLayout previewBottomLayout;

  /**
   * Written by the subclass in setViewModel; null until a model is set, so getViewModel can return
   * null.
   */
  protected CutTemplateEditStyleViewModel mViewModel;

  protected FragmentCutTemplateEditStyleBakBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView0, TextView titleView1, TextView titleView2,
      TextView titleView3, TextView titleView4, ImageView logoImage, LinearLayout headLayout,
      LinearLayout previewBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView0 = titleView0;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.titleView4 = titleView4;
    this.logoImage = logoImage;
    this.headLayout = headLayout;
    this.previewBottomLayout = previewBottomLayout;
  }

  public abstract void setViewModel(CutTemplateEditStyleViewModel viewModel);

  public CutTemplateEditStyleViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentCutTemplateEditStyleBakBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutTemplateEditStyleBakBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_template_edit_style_bak, root, attachToRoot, component);
  }

  public static FragmentCutTemplateEditStyleBakBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutTemplateEditStyleBakBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without any parent, so the caller adds getRoot() to a view tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_template_edit_style_bak, null, false, component);
  }

  public static FragmentCutTemplateEditStyleBakBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutTemplateEditStyleBakBinding bind(View view,
      Object component) {
    // The cast assumes view was inflated from fragment_cut_template_edit_style_bak.
    return (FragmentCutTemplateEditStyleBakBinding)bind(component, view, R.layout.fragment_cut_template_edit_style_bak);
  }
}
