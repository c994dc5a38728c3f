/*
 * Declares the typed holder for the meeting detail layout: it exposes the included toolbar
 * binding, the summary container, the seek bar, the tab strip and the pager as final fields, and
 * keeps the bindable meeting view model whose setter a subclass supplies. Every static inflate or
 * bind helper ends in ViewDataBinding's internal inflate or bind call with the
 * fragment_meeting_detail layout, and the shorter forms just fill in DataBindingUtil's default
 * component.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingDetailViewModel;

public abstract class FragmentMeetingDetailBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout, not a plain view, and the subclass
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stays null until setViewModel runs, and getViewModel only reads it back.
   */
  @Bindable
  protected MeetingDetailViewModel viewModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations, with one slot per
   * observed field.
   */
  protected FragmentMeetingDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LayoutToolbarBinding toolbarBinding, LinearLayout summaryLayout,
      SeekBar seekBar, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.summaryLayout = summaryLayout;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MeetingDetailViewModel viewModel);

  @Nullable
  public MeetingDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true, and uses the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetingDetailBinding>inflateInternal(inflater, R.layout.fragment_meeting_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentMeetingDetailBinding>inflateInternal(inflater, R.layout.fragment_meeting_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tagged on view if there is one, otherwise binds view against the
    // detail layout.
    return (FragmentMeetingDetailBinding)bind(component, view, R.layout.fragment_meeting_detail);
  }
}
