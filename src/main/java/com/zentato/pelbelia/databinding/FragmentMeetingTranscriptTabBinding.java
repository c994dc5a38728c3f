/*
 * Declares the typed binding for the fragment_meeting_transcript_tab layout. It holds the
 * MeetingTranscriptTabViewModel and offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass supplies setViewModel and the update logic. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMeetingTranscriptTabBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setViewModel; null until then.
     */
    protected com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingTranscriptTabViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    protected FragmentMeetingTranscriptTabBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingTranscriptTabViewModel viewModel);

    @Nullable
    public com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingTranscriptTabViewModel getViewModel() {
        // Returns the view model last passed to setViewModel, or null if none was set.
        return mViewModel;
    }
    @NonNull
    public static FragmentMeetingTranscriptTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeetingTranscriptTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMeetingTranscriptTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds only because this layout's generated binding is a subclass of this type.
        return (FragmentMeetingTranscriptTabBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_meeting_transcript_tab, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMeetingTranscriptTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMeetingTranscriptTabBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_meeting_transcript_tab, root, attachToRoot, bindingComponent);
    }
    public static FragmentMeetingTranscriptTabBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMeetingTranscriptTabBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMeetingTranscriptTabBinding)ViewDataBinding.bind(bindingComponent, view, com.zentato.taotv.R.layout.fragment_meeting_transcript_tab);
    }
}
