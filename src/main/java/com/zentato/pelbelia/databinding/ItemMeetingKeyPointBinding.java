/*
 * Declares the binding type for the item_meeting_key_point layout. It holds the
 * MeetingKeyPointItemViewModel that a subclass receives through setViewModel, and its static bind
 * and inflate methods create or attach a binding for that layout. The overloads without a
 * component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). Those then cast the result of ViewDataBinding.bind or
 * inflateInternal to this type.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingKeyPointItemViewModel;

public abstract class ItemMeetingKeyPointBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  protected MeetingKeyPointItemViewModel viewModel;

  protected ItemMeetingKeyPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public static ItemMeetingKeyPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemMeetingKeyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation stores the value in viewModel, marks its dirty bit and requests a rebind,
   * so the views update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(
      @Nullable MeetingKeyPointItemViewModel viewModel);


  @Nullable
  public MeetingKeyPointItemViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  @Deprecated
  public static ItemMeetingKeyPointBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemMeetingKeyPointBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_meeting_key_point);
  }

  @NonNull
  @Deprecated
  public static ItemMeetingKeyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMeetingKeyPointBinding)inflateInternal(inflater, R.layout.item_meeting_key_point, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMeetingKeyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingKeyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ItemMeetingKeyPointBinding)inflateInternal(inflater, R.layout.item_meeting_key_point, null, false, bindingComponent);
  }
}
