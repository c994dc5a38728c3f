/*
 * Drives a task detail row from a TaskDetialItemViewModel: the two base-class text views, three
 * image views, two clickable containers and a failure icon. Changes only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears the mask, reads each observable
 * whose own bit or a shared bit is set, and re-registers its listener. It then writes only the
 * matching views. Bits 0x1 to 0x40 stand for the seven observables in slot order, 0x80 for a new
 * view model and 0x100 for a full invalidation, so every mask below includes 0x180.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemTaskDetialBindingImpl extends ItemTaskDetialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;

    private long mDirtyFlags = -1L;

    public ItemTaskDetialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped; bindings[8] and bindings[4] go to the base class as statusText
        // and fileNameText, and the rest fill the private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTaskDetialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, numbered 0 to 6 in both updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.fileNameText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // From here the array index is one above the number in the field name: mboundView4 takes
        // bindings[5], mboundView5 bindings[6], mboundView6 bindings[7].
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[7];
        this.mboundView6.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone matches every mask in executeBindings, so every group runs on the
                // next pass; earlier bits are replaced, not kept.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is taken; any other id changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskDetialItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskDetialItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask, so a new view model re-reads all seven observables and both
            // click commands and re-registers each slot.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match executeBindings: 0 task, 1 failIconVisible, 2 mediaIcon, 3 textColor, 4
        // statusText, 5 typeIcon, 6 progressText; each handler sets bit 1 << slot, for example
        // slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.zentato.pelbelia.entity.UploadTask>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFailShow((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMediaUri((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelNStatusColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelStrStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTaskType((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelStrDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.zentato.pelbelia.entity.UploadTask> ViewModelEntity, int fieldId) {
        // Only field id 0, a whole-value change, sets the bit and returns true so a rebind is
        // scheduled; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFailShow(androidx.databinding.ObservableInt ViewModelIsFailShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaUri(androidx.databinding.ObservableInt ViewModelMediaUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNStatusColor(androidx.databinding.ObservableInt ViewModelNStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStrStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskType(androidx.databinding.ObservableInt ViewModelTaskType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelStrDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock means a change that lands during the
            // writes below sets a new bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        int viewModelMediaUriGet = 0;
        java.lang.String viewModelEntityGetFileName = null;
        java.lang.String viewModelStrStatusGet = null;
        int viewModelNStatusColorGet = 0;
        androidx.databinding.ObservableField<com.zentato.pelbelia.entity.UploadTask> viewModelEntity = null;
        int viewModelIsFailShowGet = 0;
        androidx.databinding.ObservableInt viewModelIsFailShow = null;
        androidx.databinding.ObservableInt viewModelMediaUri = null;
        com.zentato.pelbelia.entity.UploadTask viewModelEntityGet = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskDetialItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStrStatus = null;
        int viewModelTaskTypeGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnMoreItemClickCommand = null;
        androidx.databinding.ObservableInt viewModelTaskType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStrDetail = null;
        java.lang.String viewModelStrDetailGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemClickCommandMeGoldzeMvvmhabitBindingCommandBindingCommandNull = null;
        androidx.databinding.ObservableInt viewModelNStatusColor = null;

        // 0x1ff covers all nine bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a change to task alone gives mask 0x1; 0x1 & 0x181 is non-zero while every
            // other mask misses it, so only fileNameText is rewritten.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.task
                        viewModelEntity = viewModel.task;
                    }
                    // Called even with null, which drops the listener on slot 0 when the view
                    // model or its task holder is absent.
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntityGet = viewModelEntity.get();
                    }


                    if (viewModelEntityGet != null) {
                        // read viewModel.entity.get().getFileName()
                        viewModelEntityGetFileName = viewModelEntityGet.getFileName();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.failIconVisible
                        viewModelIsFailShow = viewModel.failIconVisible;
                    }
                    updateRegistration(1, viewModelIsFailShow);


                    if (viewModelIsFailShow != null) {
                        // read viewModel.isFailShow.get()
                        viewModelIsFailShowGet = viewModelIsFailShow.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaIcon
                        viewModelMediaUri = viewModel.mediaIcon;
                    }
                    updateRegistration(2, viewModelMediaUri);


                    if (viewModelMediaUri != null) {
                        // read viewModel.mediaUri.get()
                        viewModelMediaUriGet = viewModelMediaUri.get();
                    }
            }
            // The two commands are plain fields rather than observables, so they are re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toggleCommand
                        viewModelOnMoreItemClickCommand = viewModel.toggleCommand;
                        // read viewModel.showFileNameCommand
                        viewModelOnItemClickCommandMeGoldzeMvvmhabitBindingCommandBindingCommandNull = viewModel.showFileNameCommand;
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelNStatusColor = viewModel.textColor;
                    }
                    updateRegistration(3, viewModelNStatusColor);


                    if (viewModelNStatusColor != null) {
                        // read viewModel.nStatusColor.get()
                        viewModelNStatusColorGet = viewModelNStatusColor.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStrStatus = viewModel.statusText;
                    }
                    updateRegistration(4, viewModelStrStatus);


                    if (viewModelStrStatus != null) {
                        // read viewModel.strStatus.get()
                        viewModelStrStatusGet = viewModelStrStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeIcon
                        viewModelTaskType = viewModel.typeIcon;
                    }
                    updateRegistration(5, viewModelTaskType);


                    if (viewModelTaskType != null) {
                        // read viewModel.taskType.get()
                        viewModelTaskTypeGet = viewModelTaskType.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelStrDetail = viewModel.progressText;
                    }
                    updateRegistration(6, viewModelStrDetail);


                    if (viewModelStrDetail != null) {
                        // read viewModel.strDetail.get()
                        viewModelStrDetailGet = viewModelStrDetail.get();
                    }
            }
        }
        // Writes start only after all reads; each uses the same mask as its read, so views whose
        // sources did not change are left alone.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStrStatusGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // With no view model the color stays 0, fully transparent as an ARGB int.
            this.statusText.setTextColor(viewModelNStatusColorGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The typeIcon value goes in with a fixed 0 as third argument; with no view model both
            // ints passed here and below are 0.
            ViewAdapter.setImageUri(this.mboundView1, viewModelTaskTypeGet, 0);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewAdapter.setImageUri(this.mboundView2, viewModelMediaUriGet, 0);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // mboundView3 gets showFileNameCommand and mboundView5 gets toggleCommand; with no
            // view model both receive null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnItemClickCommandMeGoldzeMvvmhabitBindingCommandBindingCommandNull, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelOnMoreItemClickCommand, false);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStrDetailGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // setVisibility expects View.VISIBLE, INVISIBLE or GONE, so failIconVisible must hold
            // one of these; the default 0 equals View.VISIBLE, so the icon shows when there is no
            // view model.
            this.mboundView6.setVisibility(viewModelIsFailShowGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, viewModelEntityGetFileName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.isFailShow
        flag 2 (0x4L): viewModel.mediaUri
        flag 3 (0x8L): viewModel.nStatusColor
        flag 4 (0x10L): viewModel.strStatus
        flag 5 (0x20L): viewModel.taskType
        flag 6 (0x40L): viewModel.strDetail
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
