/*
 * Declares the typed holder for the meeting speaker tab layout, which has no view fields and keeps
 * only a bindable MeetingSpeakerTabViewModel whose setter a subclass supplies. The static inflate
 * and bind helpers resolve to ViewDataBinding's internal calls for fragment_meeting_speaker_tab,
 * and the shorter forms fill in the default binding component.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingSpeakerTabViewModel;

public abstract class FragmentMeetingSpeakerTabBinding extends ViewDataBinding {
  /**
   * This field is named mViewModel, unlike the viewModel field of the other tab bindings, so a
   * subclass setter has to write this one for getViewModel to see it.
   */
  @Bindable
  protected MeetingSpeakerTabViewModel mViewModel;

  /**
   * Only the registration count is passed on, as there are no views to hold.
   */
  protected FragmentMeetingSpeakerTabBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MeetingSpeakerTabViewModel viewModel);

  @Nullable
  public MeetingSpeakerTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeetingSpeakerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingSpeakerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingSpeakerTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingSpeakerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetingSpeakerTabBinding>inflateInternal(inflater, R.layout.fragment_meeting_speaker_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingSpeakerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach, so the root comes back detached.
    return ViewDataBinding.<FragmentMeetingSpeakerTabBinding>inflateInternal(inflater, R.layout.fragment_meeting_speaker_tab, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingSpeakerTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already tagged on view if there is one, otherwise binds view against the
    // speaker tab layout.
    return (FragmentMeetingSpeakerTabBinding)bind(component, view, R.layout.fragment_meeting_speaker_tab);
  }
}
