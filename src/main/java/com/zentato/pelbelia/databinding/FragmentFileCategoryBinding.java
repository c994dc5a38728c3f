/*
 * Declares final references to the file-category screen's nine views and holds the current
 * FileCategoryViewModel. Static inflate and bind methods create the binding for
 * fragment_file_category; the overloads without a component pass DataBindingUtil's default. The
 * abstract setViewModel and the actual binding logic come from a subclass, which hands the views
 * over through the protected constructor.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryViewModel;

public abstract class FragmentFileCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView createFolderView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView ivTypeArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout layoutTypeLabel;

  @NonNull
  public final LinearLayout moreView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Written by setViewModel; getViewModel returns it, and it is null until set.
   */
  protected FileCategoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass watches; views are
   * stored unchanged.
   */
  protected FragmentFileCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createFolderView, ImageView backView, ImageView ivTypeArrow, LinearLayout llContent,
      LinearLayout layoutTypeLabel, LinearLayout moreView, RecyclerView recyclerView,
      TextView titleText, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createFolderView = createFolderView;
    this.backView = backView;
    this.ivTypeArrow = ivTypeArrow;
    this.llContent = llContent;
    this.layoutTypeLabel = layoutTypeLabel;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.tvTypeName = tvTypeName;
  }

  /**
   * FragmentFileCategoryBindingImpl stores the value, sets bit 0x10 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable FileCategoryViewModel viewModel);

  @Nullable
  public FileCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFileCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_file_category under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentFileCategoryBinding>inflateInternal(inflater, R.layout.fragment_file_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFileCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is never attached.
    return ViewDataBinding.<FragmentFileCategoryBinding>inflateInternal(inflater, R.layout.fragment_file_category, null, false, component);
  }

  public static FragmentFileCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_file_category; the cast depends on that.
    return (FragmentFileCategoryBinding)bind(component, view, R.layout.fragment_file_category);
  }
}
