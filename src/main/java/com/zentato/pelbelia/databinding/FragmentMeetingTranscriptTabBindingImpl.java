/*
 * Drives a RecyclerView of transcript item view models from a MeetingTranscriptTabViewModel. A new
 * view model or a change in its observable items list marks mDirtyFlags and asks for a rebind. The
 * next executeBindings clears the flags under the lock and reads items and itemBinding from the
 * view model. It then moves the slot 0 list registration and gives the adapter library the binding
 * and list.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingTranscriptItemViewModel;

public class FragmentMeetingTranscriptTabBindingImpl extends FragmentMeetingTranscriptTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * 0x1 means the watched list changed, 0x2 a new view model and 0x4 a full invalidation. All
     * bits start set, then the constructor's invalidateAll sets the value to 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentMeetingTranscriptTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the one-element array from mapBindings is the root RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingTranscriptTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.recyclerView =  (androidx.recyclerview.widget.RecyclerView)bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the adapter is set even before any view model arrives.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 4. The 0x7 mask still accepts 4, so the next pass
                // redoes the full update.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<MeetingTranscriptItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<MeetingTranscriptItemViewModel> ViewModelObservableList, int fieldId) {
        // Id 0 is the only change id that sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled; returning false tells the caller the variable was not applied.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingTranscriptTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingTranscriptTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit in, so a list change that is already pending is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under one lock means a change arriving mid-pass is not lost; it
            // triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<MeetingTranscriptItemViewModel> itemsViewModel = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingTranscriptTabViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<MeetingTranscriptItemViewModel> itemsViewModelItemBinding = null;

        // For example, flags 0x2 from setViewModel give 0x2 & 0x7 = 2, so the view model's fields
        // are reread.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    itemsViewModel = viewModel.items;
                    // read viewModel.itemBinding
                    itemsViewModelItemBinding = viewModel.itemBinding;
                }
                // Re-targets the slot 0 listener at the list just read; a null list only removes
                // the old registration.
                updateRegistration(0, itemsViewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that had any flag set, passing nulls for the four optional
            // adapter arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemsViewModelItemBinding, itemsViewModel, null, null, null, null);
        }
    }
}
