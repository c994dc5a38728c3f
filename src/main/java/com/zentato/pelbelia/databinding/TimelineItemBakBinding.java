/*
 * Declares the views of the timeline_item_bak layout, along with a MeetingDetialItemViewModel
 * slot. The views are title, time and date texts, a dot view and a VerticalDashedLineView. Static
 * factories inflate or bind that layout. A concrete subclass passes the views to the constructor
 * and implements setViewModel. The fields are final, so each binding stays tied to the views it
 * was built with.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingDetialItemViewModel;
import com.zentato.pelbelia.widget.VerticalDashedLineView;

public abstract class TimelineItemBakBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View dotView;
    @NonNull
    public final VerticalDashedLineView dashedLine;
    /**
     * Bindable so that replacing it can be announced by property id; setViewModel is the setter
     * subclasses implement.
     */
    @Bindable
    protected MeetingDetialItemViewModel viewModel;

    /**
     * The local field count sizes the set of observer slots the subclass registers objects under.
     */
    protected TimelineItemBakBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView timeText
        , TextView dateText
        , View dotView
        , VerticalDashedLineView dashedLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.dotView = dotView;
        this.dashedLine = dashedLine;
    }

    public abstract void setViewModel(@Nullable MeetingDetialItemViewModel viewModel);

    @Nullable
    public MeetingDetialItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TimelineItemBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component; the parent is attached to only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimelineItemBakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimelineItemBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached with no parent, so whoever holds the result must attach its root view.
        return (TimelineItemBakBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeline_item_bak, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static TimelineItemBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TimelineItemBakBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeline_item_bak, root, attachToRoot, bindingComponent);
    }
    /**
     * Casts the result, so the view must come from timeline_item_bak.
     */
    public static TimelineItemBakBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TimelineItemBakBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TimelineItemBakBinding)bind(bindingComponent, view, R.layout.timeline_item_bak);
    }
}
