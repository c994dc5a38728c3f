/*
 * Declares the binding type for the item_meeting_speaker layout. It holds the
 * MeetingSpeakerItemViewModel that a subclass receives through setViewModel, and its static bind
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
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingSpeakerItemViewModel;

public abstract class ItemMeetingSpeakerBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  protected MeetingSpeakerItemViewModel viewModel;

  protected ItemMeetingSpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public static ItemMeetingSpeakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemMeetingSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation stores the value, marks its dirty bit and requests a rebind, so the texts
   * change on the next binding pass.
   */
  public abstract void setViewModel(
      @Nullable MeetingSpeakerItemViewModel viewModel);


  @Nullable
  public MeetingSpeakerItemViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  @Deprecated
  public static ItemMeetingSpeakerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemMeetingSpeakerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_meeting_speaker);
  }

  @NonNull
  @Deprecated
  public static ItemMeetingSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMeetingSpeakerBinding)inflateInternal(inflater, R.layout.item_meeting_speaker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMeetingSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ItemMeetingSpeakerBinding)inflateInternal(inflater, R.layout.item_meeting_speaker, null, false, bindingComponent);
  }
}
