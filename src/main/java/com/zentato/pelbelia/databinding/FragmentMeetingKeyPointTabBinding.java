/*
 * Declares the typed holder for the meeting key point tab layout, which exposes no views as fields
 * and keeps only a bindable MeetingKeyPointTabViewModel whose setter a subclass supplies. The
 * static inflate and bind helpers all resolve to ViewDataBinding's internal calls for
 * fragment_meeting_key_point_tab, and the short forms fill in the default binding component.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingKeyPointTabViewModel;

public abstract class FragmentMeetingKeyPointTabBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged.
   */
  @Bindable
  protected MeetingKeyPointTabViewModel viewModel;

  /**
   * There are no view fields to pass up, so only the registration count reaches the base class.
   */
  protected FragmentMeetingKeyPointTabBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MeetingKeyPointTabViewModel viewModel);

  @Nullable
  public MeetingKeyPointTabViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentMeetingKeyPointTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingKeyPointTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingKeyPointTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingKeyPointTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to root only when attachToRoot is true; either way the binding is
    // returned, not the parent.
    return ViewDataBinding.<FragmentMeetingKeyPointTabBinding>inflateInternal(inflater, R.layout.fragment_meeting_key_point_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingKeyPointTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetingKeyPointTabBinding>inflateInternal(inflater, R.layout.fragment_meeting_key_point_tab, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingKeyPointTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already tagged on view if there is one, otherwise binds view against the
    // key point layout.
    return (FragmentMeetingKeyPointTabBinding)bind(component, view, R.layout.fragment_meeting_key_point_tab);
  }
}
