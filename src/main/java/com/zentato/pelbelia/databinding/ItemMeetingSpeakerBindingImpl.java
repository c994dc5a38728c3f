/*
 * Binds one speaker row to a MeetingSpeakerItemViewModel, showing its speakerName and summary
 * strings in two text views. setViewModel and the two onChange handlers set bits in mDirtyFlags
 * (0x4 for a new view model, 0x1 for the name, 0x2 for the summary, and 0x8 from invalidateAll)
 * and request a rebind. executeBindings takes and clears the bits under a lock and then updates
 * only the text whose mask matches. Both string fields are watched through listener slots 0 and 1,
 * and each slot is re-registered whenever its text is refreshed.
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

import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingSpeakerItemViewModel;

public class ItemMeetingSpeakerBindingImpl extends ItemMeetingSpeakerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView speakerNameText;
    @NonNull
    private final TextView summaryText;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMeetingSpeakerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMeetingSpeakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Indices 1 and 2 map in order to the name and summary views, and index 0 is the root.
        this.speakerNameText = (TextView) bindings[1];
        this.speakerNameText.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which both masks in executeBindings contain, so the next pass
                // rewrites both texts.
                mDirtyFlags = 0x8L;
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
        // Id 9 is routed to setViewModel; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((MeetingSpeakerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeetingSpeakerItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so replacing the view model rewrites both texts and
            // re-registers both slots on the new fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpeakerName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSummary((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpeakerName(ObservableField<String> viewModelSpeakerName, int fieldId) {
        // Field id 0 marks a change of the whole value; other ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(ObservableField<String> viewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSpeakerNameGet = null;
        java.lang.String viewModelSummaryGet = null;
        MeetingSpeakerItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x8 | 0x4 | 0x1. Example: a summary change alone gives dirtyFlags 0x2,
            // which misses 0xd, so only the summary text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    ObservableField<String> viewModelSpeakerName = null;
                    if (viewModel != null) {
                        // read viewModel.speakerName
                        viewModelSpeakerName = viewModel.speakerName;
                    }
                    // Passing null when there is no view model empties slot 0, so the old name
                    // field stops reporting changes to this binding.
                    updateRegistration(0, viewModelSpeakerName);
                    if (viewModelSpeakerName != null) {
                        viewModelSpeakerNameGet = viewModelSpeakerName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    ObservableField<String> viewModelSummary = null;
                    if (viewModel != null) {
                        // read viewModel.summary
                        viewModelSummary = viewModel.summary;
                    }
                    // Slot 1 follows the current summary field, the same way slot 0 follows the
                    // name.
                    updateRegistration(1, viewModelSummary);
                    if (viewModelSummary != null) {
                        viewModelSummaryGet = viewModelSummary.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or an empty field, the text is set from null.
            TextViewBindingAdapter.setText(this.speakerNameText, viewModelSpeakerNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for mask 0xe (0x8 | 0x4 | 0x2), that is, on full invalidation, a new view model
            // or a summary change.
            TextViewBindingAdapter.setText(this.summaryText, viewModelSummaryGet);
        }
    }
}
