/*
 * Keeps a RecyclerView of speaker item view models in step with a MeetingSpeakerTabViewModel.
 * setViewModel sets a bit in mDirtyFlags and requests a rebind. A change in the view model's
 * observable items list does the same. executeBindings later takes and clears those bits under the
 * lock, reads items and itemBinding, re-registers the list in local slot 0 and passes both to
 * BindingRecyclerViewAdapters.setAdapter.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingSpeakerItemViewModel;

public class FragmentMeetingSpeakerTabBindingImpl extends FragmentMeetingSpeakerTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Bit 0x1 marks an items list change, 0x2 a new view model and 0x4 a full invalidation. The
     * starting value -1 has every bit set until the constructor's invalidateAll replaces it with
     * 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public FragmentMeetingSpeakerTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array; slot 0 is the root RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingSpeakerTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.recyclerView =  (androidx.recyclerview.widget.RecyclerView)bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Makes the first pass apply everything, even with no view model set.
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
                // Assigns instead of ORing, which drops pending 0x1 or 0x2 bits. The value 4 still
                // passes the 0x7 mask, so the pass redoes all of their work.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<MeetingSpeakerItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<MeetingSpeakerItemViewModel> ViewModelObservableList, int fieldId) {
        // Only change id 0 marks the list dirty; any other id returns false and leaves the flags
        // unchanged.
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
        // Variable id 9 is the only one routed, to setViewModel; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingSpeakerTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingSpeakerTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step. A change during this pass sets new
            // bits and so causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<MeetingSpeakerItemViewModel> itemsViewModel = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingSpeakerTabViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<MeetingSpeakerItemViewModel> itemsViewModelItemBinding = null;

        // Every bit in use lies inside 0x7. For example, a lone list change gives 0x1 & 0x7 = 1,
        // so the branch runs.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model both locals stay null, so the list is unregistered and the
                // adapter call gets nulls.
                if (viewModel != null) {
                    // read viewModel.items
                    itemsViewModel = viewModel.items;
                    // read viewModel.itemBinding
                    itemsViewModelItemBinding = viewModel.itemBinding;
                }
                // Moves slot 0's listener to this list, or only unregisters when the list is null.
                updateRegistration(0, itemsViewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemsViewModelItemBinding, itemsViewModel, null, null, null, null);
        }
    }
}
