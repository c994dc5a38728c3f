/*
 * Holds typed references to the views of the fragment_cut_template_edit layout and to a
 * CutTemplateEditViewModel, and supplies static factories that inflate or wrap that layout. Each
 * inflate or bind overload without a component argument forwards to its twin with
 * DataBindingUtil's default component. The twins pass the layout id to ViewDataBinding, which
 * creates the concrete subclass and fills the final view fields through the protected constructor.
 * setViewModel is abstract, so the subclass decides how the model is stored and pushed into the
 * views, while getViewModel only returns what was last stored.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditViewModel;

public abstract class FragmentCutTemplateEditBinding extends ViewDataBinding {
  public final TextView titleView0;

  public final TextView titleView1;

  public final TextView titleView2;

  public final TextView titleView3;

  public final TextView titleView4;

  public final ImageView imageView0;

  public final ImageView imageView1;

  public final LinearLayout layout0;

  public final LinearLayout layout1;

  public final LinearLayout layout2;

  public final ScrollView scrollView;

  /**
   * Set by the subclass inside setViewModel; it stays null until a model is given, so getViewModel
   * returns null on a fresh binding.
   */
  protected CutTemplateEditViewModel mViewModel;

  protected FragmentCutTemplateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView0, TextView titleView1, TextView titleView2, TextView titleView3,
      TextView titleView4, ImageView imageView0, ImageView imageView1, LinearLayout layout0,
      LinearLayout layout1, LinearLayout layout2, ScrollView scrollView) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
    // tracking in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView0 = titleView0;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.titleView4 = titleView4;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(CutTemplateEditViewModel viewModel);

  public CutTemplateEditViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentCutTemplateEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutTemplateEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_template_edit, root, attachToRoot, component);
  }

  public static FragmentCutTemplateEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutTemplateEditBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_template_edit, null, false, component);
  }

  public static FragmentCutTemplateEditBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutTemplateEditBinding bind(View view,
      Object component) {
    // Wraps a view already inflated from fragment_cut_template_edit; the cast assumes the view
    // came from that layout.
    return (FragmentCutTemplateEditBinding)bind(component, view, R.layout.fragment_cut_template_edit);
  }
}
