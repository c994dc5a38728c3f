/*
 * Keeps a task row's root layout and two text views in step with a TaskItemViewModel by tracking
 * changes in a bit mask. setViewModel and the observable callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears the mask, reads the view model's
 * progressText, task and textColor, and re-registers listeners on them. It then writes only the
 * views whose bits were set. The bits are 0x1 progressText, 0x2 task, 0x4 textColor, 0x8 the view
 * model itself and 0x10 a full invalidation, and every group mask includes 0x8 and 0x10.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTaskBindingImpl extends ItemTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x10
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views taken from the layout; they land in bindings[0] to
        // bindings[2] in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observable slots, matching ids 0, 1 and 2 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings (0x19,
                // 0x1a, 0x1c), so all views are refreshed and older bits need not be kept.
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
        // Only variable id 9 is accepted; any other id changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model makes executeBindings re-read and
            // re-register every observable; a null view model leaves the texts null and the color
            // 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for progressText, 1 for task, 2
        // for textColor; any other slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.zentato.pelbelia.entity.UploadTask>) object, fieldId);
            case 2 :
                return onChangeViewModelNStatusColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        // Field id 0 is what an observable sends when its whole value changed; only then is the
        // bit set and true returned, so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.zentato.pelbelia.entity.UploadTask> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNStatusColor(androidx.databinding.ObservableInt ViewModelNStatusColor, int fieldId) {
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
            // Copying and clearing under the lock lets a change that arrives while the views are
            // being written set a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusGet = null;
        int viewModelNStatusColorGet = 0;
        java.lang.String viewModelEntityGetFileName = null;
        com.zentato.pelbelia.entity.UploadTask viewModelEntityGet = null;
        androidx.databinding.ObservableInt viewModelNStatusColor = null;
        androidx.databinding.ObservableField<com.zentato.pelbelia.entity.UploadTask> viewModelEntity = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only progressText changed the mask is 0x1; 0x1 & 0x19 is non-zero but
            // 0x1 & 0x1a and 0x1 & 0x1c are zero, so only this block and the status text write
            // run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelStatus = viewModel.progressText;
                    }
                    // Runs even when viewModelStatus is null, so having no view model drops the
                    // old listener on slot 0.
                    updateRegistration(0, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.task
                        viewModelEntity = viewModel.task;
                    }
                    updateRegistration(1, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getFileName()
                        viewModelEntityGetFileName = viewModelEntityGet.getFileName();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelNStatusColor = viewModel.textColor;
                    }
                    updateRegistration(2, viewModelNStatusColor);


                    if (viewModelNStatusColor != null) {
                        // read viewModel.nStatusColor.get()
                        viewModelNStatusColorGet = viewModelNStatusColor.get();
                    }
            }
        }
        // All reads finish before any write, and each write uses the same mask as its read.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityGetFileName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Without a view model the color stays 0, which as an ARGB int is fully transparent.
            this.mboundView2.setTextColor(viewModelNStatusColorGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel.nStatusColor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
