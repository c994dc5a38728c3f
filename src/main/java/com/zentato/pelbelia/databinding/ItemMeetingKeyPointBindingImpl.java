/*
 * Binds one key-point row to a MeetingKeyPointItemViewModel, putting its question and answer
 * strings into two text views. setViewModel and the two onChange handlers set bits in mDirtyFlags
 * (0x4 for a new view model, 0x1 for the question, 0x2 for the answer, and 0x8 from invalidateAll)
 * and request a rebind. executeBindings then takes and clears the bits and updates only the text
 * whose mask matches. The question and answer fields are watched through listener slots 0 and 1,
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

import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingKeyPointItemViewModel;

public class ItemMeetingKeyPointBindingImpl extends ItemMeetingKeyPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView answerText;
    @NonNull
    private final TextView questionText;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMeetingKeyPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMeetingKeyPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Array index 2 holds the answer view and index 1 the question view, so the field order
        // here does not follow the array order.
        this.answerText = (TextView) bindings[2];
        this.answerText.setTag(null);
        this.questionText = (TextView) bindings[1];
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which both refresh masks contain, so the next pass rewrites both
                // texts.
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
        // Id 9 is routed to setViewModel; any other id is rejected with false and nothing is
        // stored.
        if (9 == variableId) {
            setViewModel((MeetingKeyPointItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeetingKeyPointItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model rewrites both texts and moves the slot
            // registrations off the old view model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestion((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAnswer((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuestion(ObservableField<String> viewModelQuestion, int fieldId) {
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
    private boolean onChangeViewModelAnswer(ObservableField<String> viewModelAnswer, int fieldId) {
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
        java.lang.String viewModelQuestionGet = null;
        java.lang.String viewModelAnswerGet = null;
        MeetingKeyPointItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x8 | 0x4 | 0x1. Example: an answer change alone gives dirtyFlags 0x2,
            // which misses 0xd, so the question text is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    ObservableField<String> viewModelQuestion = null;
                    if (viewModel != null) {
                        // read viewModel.question
                        viewModelQuestion = viewModel.question;
                    }
                    // Passing null when there is no view model empties slot 0, so a field of a
                    // detached view model no longer reports changes here.
                    updateRegistration(0, viewModelQuestion);
                    if (viewModelQuestion != null) {
                        viewModelQuestionGet = viewModelQuestion.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    ObservableField<String> viewModelAnswer = null;
                    if (viewModel != null) {
                        // read viewModel.answer
                        viewModelAnswer = viewModel.answer;
                    }
                    // Slot 1 follows the current answer field, the same way slot 0 follows the
                    // question.
                    updateRegistration(1, viewModelAnswer);
                    if (viewModelAnswer != null) {
                        viewModelAnswerGet = viewModelAnswer.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or an empty field, the text is set from null.
            TextViewBindingAdapter.setText(this.questionText, viewModelQuestionGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.answerText, viewModelAnswerGet);
        }
    }
}
