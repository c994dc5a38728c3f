/*
 * Binds one photo grid cell's five views to a photo item view model and keeps them in step with
 * that model's observable fields. Setting a view model, or a change in any of the four watched
 * observables, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into the thumbnail, check mark, video icon
 * and duration label. The flag word can be touched from more than one thread, so each read or
 * write of it sits in a block synchronized on the binding.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPhoneAlbumPhotoBindingImpl extends ItemPhoneAlbumPhotoBinding  {

    /**
     * Both stay null, so mapBindings has no included layouts and no id-only views to resolve.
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
    @NonNull
    private final android.widget.ImageView ivThumbnail;
    @NonNull
    private final android.widget.ImageView ivCheck;
    @NonNull
    private final android.widget.ImageView ivVideoIcon;
    @NonNull
    private final android.widget.TextView tvDuration;

    /**
     * Gathers the five bound views into an array, root at index 0 and the others at 1 to 4, and
     * hands it to the private constructor.
     */
    public ItemPhoneAlbumPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPhoneAlbumPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding can watch at once, matching registration
        // slots 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the binding marker from the layout, which leaves the view's
        // tag free for other use.
        this.rootLayout.setTag(null);
        this.ivThumbnail = (android.widget.ImageView) bindings[1];
        this.ivThumbnail.setTag(null);
        this.ivCheck = (android.widget.ImageView) bindings[2];
        this.ivCheck.setTag(null);
        this.ivVideoIcon = (android.widget.ImageView) bindings[3];
        this.ivVideoIcon.setTag(null);
        this.tvDuration = (android.widget.TextView) bindings[4];
        this.tvDuration.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view returns it
        // instead of building another.
        setRootTag(root);
        // Schedules the first full bind and replaces the all-ones start value of mDirtyFlags with
        // 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No other path sets 0x20, and every mask in executeBindings includes it, so the
                // next pass rereads and pushes every value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and it goes to setViewModel. Any other id leaves the
        // binding untouched and returns false, which tells the caller the variable does not belong
        // here.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumPhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumPhotoItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four value masks. A new view model, including null,
            // therefore makes executeBindings reread every field and move each listener to the new
            // observables.
            mDirtyFlags |= 0x10L;
        }
        // Tells anything observing this binding that the variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the duration text, 1 the
        // visibility int, 2 the select icon int and 3 the image path. Each handler turns its
        // change into its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowVideo((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCheckImageUrl((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMediaUri((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDurationText(androidx.databinding.ObservableField<java.lang.String> ViewModelDurationText, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField and ObservableInt send from
        // set. Any other id is ignored and returns false, so no rebind follows.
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
    private boolean onChangeViewModelCheckImageUrl(androidx.databinding.ObservableInt ViewModelCheckImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaUri(androidx.databinding.ObservableField<java.lang.String> ViewModelMediaUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Taking and clearing the flags in one locked step matters: a change that lands while
            // the views are being updated sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDurationTextGet = null;
        com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumPhotoItemViewModel viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnThumbnailClickCommand = null;
        androidx.databinding.ObservableInt viewModelIsShowVideo = null;
        androidx.databinding.ObservableInt viewModelCheckImageUrl = null;
        java.lang.String viewModelMediaUriGet = null;
        int viewModelIsShowVideoGet = 0;
        int viewModelCheckImageUrlGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDurationText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMediaUri = null;

        // 0x3f covers all six bits. For example, if only the duration text changed, dirtyFlags is
        // 0x1. Then 0x1 & 0x31 reads and sets the text, while 0x32, 0x30, 0x34 and 0x38 all give
        // 0, so the images, the click command and the visibility are left alone.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.durationText
                    viewModelDurationText = null;
                    // viewModel != null
                    if (viewModel != null) {
                        // read viewModel.durationText
                        viewModelDurationText = viewModel.durationText;
                        // read viewModel.d
                    }

                    // Registering slot 0 runs even when the field is null. This drops the listener
                    // from any earlier view model's field, so a replaced model no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelDurationText);


                    if (viewModelDurationText != null) {
                        // read viewModel.durationText.get()
                        viewModelDurationTextGet = viewModelDurationText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowVideo
                        viewModelIsShowVideo = viewModel.durationVisible;
                        // read viewModel.c
                    }

                    updateRegistration(1, viewModelIsShowVideo);

                if (viewModelIsShowVideo != null) {
                    // read viewModel.isShowVideo.get()
                    viewModelIsShowVideoGet = viewModelIsShowVideo.get();
                }
            }
            // The click command is not observable. It is reread only for a new view model or a
            // full invalidate, and it has no registration slot.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onThumbnailClickCommand
                        viewModelOnThumbnailClickCommand = viewModel.clickCommand;
                        // read viewModel.g
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkImageUrl
                        viewModelCheckImageUrl = viewModel.selectIcon;
                        // read viewModel.e
                    }

                    // Slot 2 follows selectIcon, whose int value is later given to setImageUri for
                    // the check mark.
                    updateRegistration(2, viewModelCheckImageUrl);


                    if (viewModelCheckImageUrl != null) {
                        // read viewModel.checkImageUrl.get()
                        viewModelCheckImageUrlGet = viewModelCheckImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaUri
                        viewModelMediaUri = viewModel.imagePath;
                        // read viewModel.b
                    }

                    // Slot 3 follows imagePath, so replacing the path string triggers bit 0x8 and
                    // reloads only the thumbnail.
                    updateRegistration(3, viewModelMediaUri);


                    if (viewModelMediaUri != null) {
                        // read viewModel.mediaUri.get()
                        viewModelMediaUriGet = viewModelMediaUri.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // With no view model the path stays null, and the res_place mipmap is passed as the
            // placeholder image.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivThumbnail, viewModelMediaUriGet, com.zentato.taotv.R.mipmap.res_place);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // When there is no view model, the command passed here is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivThumbnail, viewModelOnThumbnailClickCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The check mark gets 0 as its placeholder argument, unlike the thumbnail.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivCheck, viewModelCheckImageUrlGet, 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The int is used directly as a View visibility. With no view model it stays 0, which
            // is View.VISIBLE, so both the icon and the label show.
            this.ivVideoIcon.setVisibility(viewModelIsShowVideoGet);
            this.tvDuration.setVisibility(viewModelIsShowVideoGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null value clears the label; this happens when there is no view model or the field
            // holds null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, viewModelDurationTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.durationText
        flag 1 (0x2L): viewModel.isShowVideo
        flag 2 (0x4L): viewModel.checkImageUrl
        flag 3 (0x8L): viewModel.mediaUri
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
