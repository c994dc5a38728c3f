/*
 * Drives the meeting list screen from a MeetingViewModel: a progress bar, an empty-state text, a
 * RecyclerView fed from an observable item list, and an included toolbar. Observable slots 0, 2
 * and 3 watch the items, empty and loading fields. Their callbacks and setViewModel only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings snapshots those bits, re-reads what they
 * cover, and derives three visibilities: progress while loading, the list when neither empty nor
 * loading, and the empty text when empty but not loading. The adapter is set only when the list or
 * the view model changes.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;

public class FragmentMeetingBindingImpl extends FragmentMeetingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five mapped slots: the root and its three children in 0 to 3, and the toolbar binding in
        // 4. No view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public FragmentMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 items, 1 toolbar include, 2 empty, 3 loading.
        super(bindingComponent, root, 4
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[4]
            );
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Masks 0x3d, 0x31, 0x30, 0x3c and 0x38 all contain
                // it, so the next pass re-reads every field and rewrites every view.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and any other id returns false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the view model as replaced. It is in every top-level mask, so all fields
            // are read again from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings and the include's
        // slot 1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingItemViewModel>) object, fieldId);
            case 1 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A list change sets 0x1, and of the masks below only 0x3d and 0x31 contain
                    // that bit. So only the adapter call runs, and no visibility is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableBoolean ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches the 0x3c blocks, which recompute the list and empty-text
                    // visibilities but not the progress bar.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 reaches both the 0x38 progress work and the 0x3c list and empty-text
                    // work.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass schedule a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingItemViewModel> viewModelItemBinding = null;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableBoolean viewModelIsEmpty = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsEmptyGet = false;
        boolean viewModelIsEmptyNot = false;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelIsLoadingNot = false;
        int progressVisibility = 0;
        int emptyTextVisibility = 0;
        int listVisibility = 0;

        // 0x3d covers every input bit except the include bit 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {

            // 0x31 = items | view model | full refresh.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.items;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Moves the slot 0 listener to the current list. With no view model both the
                    // list and the item binding stay null and are passed on that way.
                    updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            // 0x3c = empty | loading | view model | full refresh. The loading bit is here because
            // a loading change also needs the empty value to recompute the list and empty-text
            // visibilities.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.empty;
                    }
                    updateRegistration(2, viewModelIsEmpty);

                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.get()
                        viewModelIsEmptyGet = viewModelIsEmpty.get();
                    }
                // Exactly one of 0x8000 (empty) and 0x200 (not empty, set just below) is set
                // whenever this block runs. Together they force the loading read in the 0x8200
                // block.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(viewModelIsEmptyGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read !viewModel.isEmpty
                    viewModelIsEmptyNot = !viewModelIsEmptyGet;
                if((dirtyFlags & 0x3cL) != 0) {
                    if(viewModelIsEmptyNot) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x38 leaves out the empty bit, so a change to isEmpty alone skips this block and the
            // progress bar.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.loading;
                    }
                    updateRegistration(3, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                // Records the branch taken. Progress visibility is then VISIBLE while loading,
                // otherwise GONE.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.isLoading ? View.VISIBLE : View.GONE
                    progressVisibility = viewModelIsLoadingGet ? View.VISIBLE : View.GONE;
            }
        }
        // the loading state is also needed for the empty text and the list
        if ((dirtyFlags & 0x8200L) != 0) {

                // This block is entered whenever the 0x3c block ran, even when 0x38 did not.
                // Example: only isEmpty changed gives dirtyFlags 0x4, so 0x38 is skipped and
                // loading is read here instead.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.loading;
                }
                // Keeps slot 3 registered on the current loading field in the path where the 0x38
                // block was skipped.
                updateRegistration(3, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read !viewModel.isLoading
                viewModelIsLoadingNot = !viewModelIsLoadingGet;
        }
        // Example: empty true and loading false give showList false and showEmptyText true.
        // Loading true hides both, whatever empty holds.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read !viewModel.isEmpty && !viewModel.isLoading
                boolean showList = viewModelIsEmptyNot ? viewModelIsLoadingNot : false;
                // read viewModel.isEmpty && !viewModel.isLoading
                boolean showEmptyText = viewModelIsEmptyGet ? viewModelIsLoadingNot : false;
            // These bits only record the outcome; the visibilities below are taken from the
            // booleans.
            if((dirtyFlags & 0x3cL) != 0) {
                if(showList) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3cL) != 0) {
                if(showEmptyText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: items present and not loading (empty false, loading false) give list
                // VISIBLE and empty text GONE, and progress is GONE from the 0x38 path.
                listVisibility = showList ? View.VISIBLE : View.GONE;
                emptyTextVisibility = showEmptyText ? View.VISIBLE : View.GONE;
        }
        // The toolbar model is a plain field, refreshed only with a new view model or a full
        // refresh.
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Written only under 0x38, so an isEmpty change alone leaves the progress bar as it
            // was.
            this.mboundView1.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Both are written together because both depend on empty and loading.
            this.mboundView2.setVisibility(emptyTextVisibility);
            this.mboundView3.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes the current item binding and list to the RecyclerView helper, with null for
            // the remaining optional arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Runs the toolbar's pending bindings after this binding's own updates.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): include
        flag 2 (0x4L): viewModel.isEmpty
        flag 3 (0x8L): viewModel.isLoading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isEmpty && !viewModel.isLoading is false
        flag 7 (0x80L): viewModel.isEmpty && !viewModel.isLoading is true
        flag 8 (0x100L): !viewModel.isEmpty is false
        flag 9 (0x200L): !viewModel.isEmpty is true
        flag 10 (0x400L): viewModel.isLoading is false
        flag 11 (0x800L): viewModel.isLoading is true
        flag 12 (0x1000L): !viewModel.isEmpty && !viewModel.isLoading is false
        flag 13 (0x2000L): !viewModel.isEmpty && !viewModel.isLoading is true
        flag 14 (0x4000L): viewModel.isEmpty is false
        flag 15 (0x8000L): viewModel.isEmpty is true
    flag mapping end*/
}
