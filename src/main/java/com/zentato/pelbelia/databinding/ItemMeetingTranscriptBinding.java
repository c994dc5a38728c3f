/*
 * A typed data binding for the meeting transcript row layout. Every static bind and inflate entry
 * point ends in ViewDataBinding.bind or inflateInternal with R.layout.item_meeting_transcript, and
 * casts the result to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that do. setViewModel is
 * left to the subclass, while getViewModel reads the protected field.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingTranscriptItemViewModel;

/**
 * Typed binding for R.layout.item_meeting_transcript; ItemMeetingTranscriptBindingImpl holds the view
 * references and rebinding logic.
 */
public abstract class ItemMeetingTranscriptBinding extends ViewDataBinding {
  /**
   * Null until the subclass stores a view model here; getViewModel returns it as is.
   */
  protected MeetingTranscriptItemViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 3.
   */
  protected ItemMeetingTranscriptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public static ItemMeetingTranscriptBinding bind(@NonNull View view) {
    // Uses the app-wide default component and expects a view inflated from item_meeting_transcript.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ItemMeetingTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument overload, using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(
      @Nullable MeetingTranscriptItemViewModel viewModel);


  @Nullable
  public MeetingTranscriptItemViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  @Deprecated
  public static ItemMeetingTranscriptBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemMeetingTranscriptBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_meeting_transcript);
  }

  @NonNull
  @Deprecated
  public static ItemMeetingTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root, but the binding still covers
    // only the inflated layout.
    return (ItemMeetingTranscriptBinding)inflateInternal(inflater, R.layout.item_meeting_transcript, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMeetingTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingTranscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // container itself.
    return (ItemMeetingTranscriptBinding)inflateInternal(inflater, R.layout.item_meeting_transcript, null, false, bindingComponent);
  }
}
