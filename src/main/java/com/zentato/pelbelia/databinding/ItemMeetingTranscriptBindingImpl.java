/*
 * Keeps the three TextViews of one transcript row (start time, speaker name and content) in step
 * with a MeetingTranscriptItemViewModel. setViewModel sets 0x8, and a change on one of the three
 * registered fields sets its own bit through onFieldChange; each path requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads and registers again each dirty
 * field, then writes only the matching text views.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingTranscriptItemViewModel;

/**
 * Dirty bits: 0x1 startTime, 0x2 speakerName, 0x4 content, 0x8 view model, 0x10 full refresh.
 */
public class ItemMeetingTranscriptBindingImpl extends ItemMeetingTranscriptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView startTimeText;
    @NonNull
    private final TextView speakerNameText;
    @NonNull
    private final TextView contentText;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMeetingTranscriptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the four views in the order the private constructor casts them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMeetingTranscriptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 startTime, 1 speakerName, 2 content.
        super(bindingComponent, root, 3
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startTimeText = (TextView) bindings[1];
        this.startTimeText.setTag(null);
        this.speakerNameText = (TextView) bindings[2];
        this.speakerNameText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        // root is left as the only tagged view, so a bind on root can find this binding;
        // invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches all three masks in executeBindings, so a full refresh
                // rewrites every text view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is taken; any other id returns false.
        if (9 == variableId) {
            setViewModel((MeetingTranscriptItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeetingTranscriptItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every mask, so a new view model registers all three slots again
            // against its fields and rewrites all three texts on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n here matches updateRegistration(n, ...) in executeBindings; the casts assume the
        // registered object is the ObservableField stored for that slot, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSpeakerName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(ObservableField<String> viewModelStartTime, int fieldId) {
        // Only field id 0 counts as a change; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeakerName(ObservableField<String> viewModelSpeakerName, int fieldId) {
        // Example: speakerName.set arrives as slot 1 with field id 0 and sets 0x2, so the next
        // pass runs only the 0x1a blocks and rewrites speakerNameText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> viewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change during the writes
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStartTimeGet = null;
        java.lang.String viewModelSpeakerNameGet = null;
        java.lang.String viewModelContentGet = null;
        MeetingTranscriptItemViewModel viewModel = this.viewModel;

        // 0x1f is the union of all five bits, so the reads are skipped entirely only when nothing
        // is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is startTime (0x1) plus view model (0x8) plus full refresh (0x10); 0x1a and
            // 0x1c follow the same pattern for speakerName and content.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<String> viewModelStartTime = null;
                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.startTime;
                    }
                    // Passing a null field, as happens with a null view model, clears slot 0, so
                    // the old model's startTime no longer triggers rebinds.
                    updateRegistration(0, viewModelStartTime);
                    if (viewModelStartTime != null) {
                        viewModelStartTimeGet = viewModelStartTime.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> viewModelSpeakerName = null;
                    if (viewModel != null) {
                        // read viewModel.speakerName
                        viewModelSpeakerName = viewModel.speakerName;
                    }
                    updateRegistration(1, viewModelSpeakerName);
                    if (viewModelSpeakerName != null) {
                        viewModelSpeakerNameGet = viewModelSpeakerName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<String> viewModelContent = null;
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(2, viewModelContent);
                    if (viewModelContent != null) {
                        viewModelContentGet = viewModelContent.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model or a null field value writes null text; reads skipped by their
            // mask are never written, because the same mask guards the write.
            TextViewBindingAdapter.setText(this.startTimeText, viewModelStartTimeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.speakerNameText, viewModelSpeakerNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.contentText, viewModelContentGet);
        }
    }
}
