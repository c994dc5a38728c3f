/*
 * Abstract holder for the template edit layout. It keeps final references to eighteen views: a
 * frame layout, two relative layouts, five image views, five linear layouts and five text views.
 * It also holds a TemplateEditViewModel in a field named mViewModel, which getViewModel returns.
 * The short inflate and bind overloads fill in the library's default binding component, and the
 * component-taking overloads call into ViewDataBinding with the template edit layout id. A
 * subclass supplies setViewModel and passes the views to the constructor.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.TemplateEditViewModel;

public abstract class ActivityTemplateEditBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final RelativeLayout relativeContainer;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final ImageView imageFourth;

  public final ImageView imageFifth;

  public final LinearLayout linearFirst;

  public final LinearLayout linearSecond;

  public final LinearLayout linearThird;

  public final LinearLayout linearFourth;

  public final LinearLayout linearFifth;

  public final RelativeLayout relativeSecond;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  /**
   * Unlike the other bindings here this field is named mViewModel. A subclass must assign it,
   * because getViewModel reads only this field.
   */
  protected TemplateEditViewModel mViewModel;

  protected ActivityTemplateEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, RelativeLayout relativeContainer, ImageView imageFirst,
      ImageView imageSecond, ImageView imageThird, ImageView imageFourth, ImageView imageFifth,
      LinearLayout linearFirst, LinearLayout linearSecond, LinearLayout linearThird,
      LinearLayout linearFourth, LinearLayout linearFifth, RelativeLayout relativeSecond,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
      TextView textFifth) {
    // Views are stored in parameter order. The five image, five linear and five text parameters
    // each share a type, so passing two of them swapped would compile yet bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.relativeContainer = relativeContainer;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.linearFourth = linearFourth;
    this.linearFifth = linearFifth;
    this.relativeSecond = relativeSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
  }

  public abstract void setViewModel(TemplateEditViewModel viewModel);

  public TemplateEditViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityTemplateEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root as a child; with false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTemplateEditBinding inflate(LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the template edit layout and returns the binding created by ViewDataBinding, cast
    // to this type.
    return ViewDataBinding.<ActivityTemplateEditBinding>inflateInternal(inflater, com.zentato.taotv.R.layout.activity_template_edit, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityTemplateEditBinding inflate(LayoutInflater inflater, Object component) {
    // Uses a null parent and attachToRoot false, so the result is not yet in any hierarchy.
    return ViewDataBinding.<ActivityTemplateEditBinding>inflateInternal(inflater, com.zentato.taotv.R.layout.activity_template_edit, null, false, component);
  }

  public static ActivityTemplateEditBinding bind(View view) {
    // Uses the default component to bind an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateEditBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from the template edit layout.
    return (ActivityTemplateEditBinding)bind(component, view, com.zentato.taotv.R.layout.activity_template_edit);
  }
}
