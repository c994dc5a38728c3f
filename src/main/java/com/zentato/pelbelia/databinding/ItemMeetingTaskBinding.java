/*
 * Declares the binding type for the item_meeting_task layout. It holds a MeetingItemViewModel, and
 * its static bind and inflate methods create or attach a binding for that layout. The overloads
 * without a component argument forward to the deprecated ones, passing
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
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingItemViewModel;

public abstract class ItemMeetingTaskBinding extends ViewDataBinding {
  /**
   * Returned by getViewModel; it is null until a view model has been stored.
   */
  protected MeetingItemViewModel viewModel;

  protected ItemMeetingTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public static ItemMeetingTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemMeetingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Declared abstract here, so a concrete subclass decides how a new view model is stored and
   * applied to the views.
   */
  public abstract void setViewModel(@Nullable MeetingItemViewModel viewModel);


  @Nullable
  public MeetingItemViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  @Deprecated
  public static ItemMeetingTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemMeetingTaskBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_meeting_task);
  }

  @NonNull
  @Deprecated
  public static ItemMeetingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMeetingTaskBinding)inflateInternal(inflater, R.layout.item_meeting_task, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMeetingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ItemMeetingTaskBinding)inflateInternal(inflater, R.layout.item_meeting_task, null, false, bindingComponent);
  }
}
