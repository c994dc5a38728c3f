/*
 * Declares the typed handle for the fragment_meeting_chapter_tab layout. Its static inflate and
 * bind methods get an instance for that layout through ViewDataBinding, and a
 * MeetingChapterTabViewModel is handed in through setViewModel. No views are exposed as fields, so
 * everything the layout shows is set by the concrete subclass from the view model during
 * rebinding.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingChapterTabViewModel;

public abstract class FragmentMeetingChapterTabBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setViewModel, null before that.
   */
  protected MeetingChapterTabViewModel mViewModel;

  protected FragmentMeetingChapterTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the observable slot count is passed on, since there are no view fields to fill.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MeetingChapterTabViewModel viewModel);

  @Nullable
  public MeetingChapterTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeetingChapterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingChapterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_meeting_chapter_tab under the given parent and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMeetingChapterTabBinding>inflateInternal(inflater, R.layout.fragment_meeting_chapter_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingChapterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingChapterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the tree is unattached and has no parent layout params.
    return ViewDataBinding.<FragmentMeetingChapterTabBinding>inflateInternal(inflater, R.layout.fragment_meeting_chapter_tab, null, false, component);
  }

  public static FragmentMeetingChapterTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingChapterTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_meeting_chapter_tab tree.
    return (FragmentMeetingChapterTabBinding)bind(component, view, R.layout.fragment_meeting_chapter_tab);
  }
}
