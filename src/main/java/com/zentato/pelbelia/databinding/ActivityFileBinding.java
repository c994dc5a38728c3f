/*
 * Declares the binding type for the activity_file layout, exposing its eight views as public final
 * fields plus a BaseViewModel slot. The concrete subclass passes the views in through the
 * constructor. The static inflate and bind overloads build the binding through ViewDataBinding,
 * using the framework's default binding component unless one is supplied.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityFileBinding extends ViewDataBinding{
  public final AppCompatButton btnStartBackup;

  public final GridLayout gridFeatures;

  public final ImageView ivIntroduce;

  public final RelativeLayout rlHead;

  public final RelativeLayout rootLayout;

  public final TextView tvHint;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  /**
   * Holds the view model returned by getViewModel; ActivityFileBindingImpl stores it here without
   * triggering a rebind.
   */
  protected BaseViewModel mViewModel;


  /**
   * Each view argument is stored as-is in the field of the same name; ActivityFileBindingImpl
   * supplies them from its bindings array.
   */
  protected ActivityFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnStartBackup, GridLayout gridFeatures, ImageView ivIntroduce,
      RelativeLayout rlHead, RelativeLayout rootLayout, TextView tvHint, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartBackup = btnStartBackup;
    this.gridFeatures = gridFeatures;
    this.ivIntroduce = ivIntroduce;
    this.rlHead = rlHead;
    this.rootLayout = rootLayout;
    this.tvHint = tvHint;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public static ActivityFileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates activity_file under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_file, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityFileBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_file, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityFileBinding bind(View view, Object bindingComponent) {
    // The cast relies on the framework building the concrete subclass for activity_file.
    return (ActivityFileBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_file);
  }


  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }
}
