/*
 * Declares the typed binding for one face-list row: six view references that are non-null once
 * bound, a bindable view model, and static factories. Every factory ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_cut_face_manage. The
 * overloads without a component first fetch DataBindingUtil.getDefaultComponent() and pass it on.
 * Pushing a model into the views is left to a subclass through setViewModel, while getViewModel
 * only reads the protected field.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceItemVIewModel;
import com.zentato.pelbelia.widget.RoundImageView;

public abstract class ItemCutFaceManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Written by the subclass's setViewModel and null until a model is set, so anything reading it
   * through getViewModel must handle null.
   */
  @Bindable
  protected CutFaceItemVIewModel viewModel;

  /**
   * The view arguments are handed in by the subclass after it has located them in the inflated
   * tree. _localFieldCount is the number of observable slots the base class keeps for change
   * listeners.
   */
  protected ItemCutFaceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, RoundImageView avatarImage, ImageView deleteButton, TextView emailText,
      TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.avatarImage = avatarImage;
    this.deleteButton = deleteButton;
    this.emailText = emailText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  public abstract void setViewModel(@Nullable CutFaceItemVIewModel viewModel);

  @Nullable
  public CutFaceItemVIewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemCutFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCutFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCutFaceManageBinding>inflateInternal(inflater, R.layout.item_cut_face_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCutFaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so the row is inflated with a null root and is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCutFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCutFaceManageBinding>inflateInternal(inflater, R.layout.item_cut_face_manage, null, false, component);
  }

  @NonNull
  public static ItemCutFaceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCutFaceManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.item_cut_face_manage, since the result is cast to this
    // row's binding type.
    return (ItemCutFaceManageBinding)bind(component, view, R.layout.item_cut_face_manage);
  }
}
