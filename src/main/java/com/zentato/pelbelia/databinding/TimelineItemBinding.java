/*
 * Declares the binding type for the timeline_item layout. It holds the current
 * MeetingDetialItemViewModel, leaves setViewModel to a subclass, and offers static inflate and
 * bind helpers. The helpers without a component argument fetch DataBindingUtil's default component
 * and call the deprecated overloads. Those overloads ask ViewDataBinding to inflate or bind
 * R.layout.timeline_item and cast the result to this type.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingDetialItemViewModel;

public abstract class TimelineItemBinding extends ViewDataBinding {
    /**
     * Read by getViewModel and written only by a subclass's setViewModel, so it stays null until
     * that runs.
     */
    protected MeetingDetialItemViewModel mViewModel;

    protected TimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public static TimelineItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(MeetingDetialItemViewModel viewModel);

    public MeetingDetialItemViewModel getViewModel() {
        return mViewModel;
    }

    public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TimelineItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimelineItemBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // This overload always inflates with no parent and without attaching, so the root gets no
        // layout params from a container.
        return (TimelineItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.timeline_item, null, false, _bindingComponent);
    }

    @Deprecated
    public static TimelineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (TimelineItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.timeline_item, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    public static TimelineItemBinding bind(View view, Object _bindingComponent) {
        return (TimelineItemBinding)bind(_bindingComponent, view, R.layout.timeline_item);
    }
}
