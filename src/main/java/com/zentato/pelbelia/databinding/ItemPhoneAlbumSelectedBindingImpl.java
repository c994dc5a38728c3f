/*
 * Binds a selected-photo item's four views to its view model and tracks three of that model's
 * observables. Setting the model, or a change in any watched field, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the
 * thumbnail, the remove mark's click handler and the duration label that those bits cover. All
 * access to the flag word is synchronized on the binding.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPhoneAlbumSelectedBindingImpl extends ItemPhoneAlbumSelectedBinding  {

    /**
     * Both stay null, so mapBindings has no included layouts or id-only views to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.widget.ImageView ivThumbnail;
    @Nullable
    private final android.widget.ImageView ivSelectMark;
    @Nullable
    private final android.widget.TextView tvDuration;

    public ItemPhoneAlbumSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers four views, root at index 0 and the others at 1 to 3, for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPhoneAlbumSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three registration slots, 0 to 2, one for each observable watched in executeBindings.
        super(bindingComponent, root, 3
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivThumbnail = (android.widget.ImageView) bindings[1];
        this.ivThumbnail.setTag(null);
        this.ivSelectMark = (android.widget.ImageView) bindings[2];
        this.ivSelectMark.setTag(null);
        this.tvDuration = (android.widget.TextView) bindings[3];
        this.tvDuration.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of the flags with 0x10 and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this forces every value to be
                // reread and pushed.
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
        // Only id 9 routes to setViewModel; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumSelectedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumSelectedItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all four value masks, so a new or null view model rereads everything
            // and moves the listeners to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: 0 is the duration text, 1 the visibility int and 2 the
        // image path.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowVideo((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMediaUri((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDurationText(androidx.databinding.ObservableField<java.lang.String> ViewModelDurationText, int fieldId) {
        // Only field id 0, the whole-value change sent by set, marks the binding dirty; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowVideo(androidx.databinding.ObservableInt ViewModelIsShowVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaUri(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaUri, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing the flags in the same locked step as reading them keeps a change that
            // arrives mid-update for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDurationTextGet = null;
        com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumSelectedItemViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRemoveClickCommand = null;
        androidx.databinding.ObservableInt viewModelIsShowVideo = null;
        java.lang.String viewModelMediaUriGet = null;
        int viewModelIsShowVideoGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDurationText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMediaUri = null;

        // 0x1f covers all five bits. For example, a new view model gives 0x8, which hits 0x19,
        // 0x1a, 0x18 and 0x1c, so every view is refreshed. A lone duration text change gives 0x1
        // and touches only the label text.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.durationText
                    viewModelDurationText = null;
                    // viewModel != null
                    if (viewModel != null) {
                        // read viewModel.durationText
                        viewModelDurationText = viewModel.durationText;
                        // read viewModel.c
                    }

                    // Registration runs even when the field is null, so any listener on a previous
                    // model's field is dropped.
                    updateRegistration(0, viewModelDurationText);


                    if (viewModelDurationText != null) {
                        // read viewModel.durationText.get()
                        viewModelDurationTextGet = viewModelDurationText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowVideo
                        viewModelIsShowVideo = viewModel.durationVisible;
                        // read viewModel.d
                    }

                    updateRegistration(1, viewModelIsShowVideo);

                if (viewModelIsShowVideo != null) {
                    // read viewModel.isShowVideo.get()
                    viewModelIsShowVideoGet = viewModelIsShowVideo.get();
                }
            }
            // removeCommand is not observable, so it is reread only for a new model or a full
            // invalidate and has no slot.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRemoveClickCommand
                        viewModelOnRemoveClickCommand = viewModel.removeCommand;
                        // read viewModel.f
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaUri
                        viewModelMediaUri = viewModel.imagePath;
                        // read viewModel.b
                    }

                    // Slot 2 follows imagePath, so a new path reloads only the thumbnail.
                    updateRegistration(2, viewModelMediaUri);


                    if (viewModelMediaUri != null) {
                        // read viewModel.mediaUri.get()
                        viewModelMediaUriGet = viewModelMediaUri.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null path, as when there is no view model, leaves res_place as the placeholder.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivThumbnail, viewModelMediaUriGet, com.zentato.taotv.R.mipmap.res_place);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The remove command is attached to the select mark, not to the thumbnail.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivSelectMark, viewModelOnRemoveClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null value clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With no view model the int stays 0, which is View.VISIBLE, so the label shows.
            this.tvDuration.setVisibility(viewModelIsShowVideoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.durationText
        flag 1 (0x2L): viewModel.isShowVideo
        flag 2 (0x4L): viewModel.mediaUri
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
