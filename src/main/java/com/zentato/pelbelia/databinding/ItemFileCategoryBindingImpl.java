/*
 * Keeps a file-category row in step with a FileCategoryItemViewModel. The row has a checkbox,
 * three image views, a file-name TextView and a clickable root layout. Each observable field of
 * the view model reports changes through onFieldChange, which sets one bit of mDirtyFlags.
 * setViewModel sets 0x40 and invalidateAll sets 0x80, and every mask includes both bits, so either
 * one refreshes all views. requestRebind later leads to executeBindings, which takes and clears
 * the bits under the object's lock, reads only the fields whose bits are set, re-registers
 * listeners on them and pushes the results to the views.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFileCategoryBindingImpl extends ItemFileCategoryBinding  {

    /**
     * Both stay null because the layout has no included layouts and no views located by resource
     * id, so mapBindings finds all six views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemFileCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of 6 slots, filled by each
        // view's tag index; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFileCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable slots this binding can watch (local ids 0 to
        // 5 in onFieldChange), not the view count; the array indexes cast here must match the tag
        // indexes in the layout, or the casts fail.
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.checkBox.setTag(null);
        this.imageViewFirst.setTag(null);
        this.imageViewSecond.setTag(null);
        this.imageViewThird.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 and schedules the first
        // pass, so every view gets a value even before setViewModel; with no view model they get
        // the defaults declared in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x80 alone matches every mask tested in
                // executeBindings, so any finer bits already pending add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change executeBindings has not yet applied; there are no child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false so the caller can tell the variable is
        // not part of this layout, and an object of the wrong type fails the cast with
        // ClassCastException.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel ViewModel) {
        // The reference is stored before bit 0x40 is set, so the pass that bit triggers reads the
        // new model; null is allowed and leaves the views with the defaults from executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 iconRes, 1
        // isVideo, 2 filePath, 3 isImage, 4 fileName, 5 selected. Returning true tells
        // ViewDataBinding a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFileTypeIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsVideoType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelThumbnailPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsImageType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFileTypeIconRes(androidx.databinding.ObservableInt ViewModelFileTypeIconRes, int fieldId) {
        // Only fieldId 0, the id an observable reports when its whole value is set, marks bit 0x1;
        // any other id returns false and schedules nothing. The five handlers below follow the
        // same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideoType(androidx.databinding.ObservableBoolean ViewModelIsVideoType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbnailPath(androidx.databinding.ObservableField<java.lang.String> ViewModelThumbnailPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsImageType(androidx.databinding.ObservableBoolean ViewModelIsImageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileName(androidx.databinding.ObservableField<java.lang.String> ViewModelFileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a field change on another thread during this pass sets
        // a fresh bit that triggers the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or one of its fields is null:
        // icon 0, null path and name, an unchecked box, and false type flags, which show
        // imageViewFirst and hide imageViewSecond and imageViewThird.
        int viewModelFileTypeIconRes = 0;
        int viewModelIsVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoTypeViewVISIBLEViewGONE = 0;
        com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel viewModel = mViewModel;
        java.lang.String viewModelThumbnailPath = null;
        boolean viewModelIsVideoType = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelClickCommand = null;
        boolean viewModelIsImageType = false;
        java.lang.String viewModelFileName = null;
        boolean viewModelIsSelectedAndroidxDatabindingViewDataBindingSafeUnbox = false;
        androidx.databinding.ObservableBoolean viewModelIsVideoType1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThumbnailPath1 = null;
        androidx.databinding.ObservableInt viewModelFileTypeIconRes1 = null;
        androidx.databinding.ObservableBoolean viewModelIsImageType1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFileName2 = null;
        androidx.databinding.ObservableBoolean viewModelIsSelected2 = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1, so iconRes is read again on invalidateAll, on a new view
            // model, or when iconRes itself changed.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelFileTypeIconRes1 = viewModel.iconRes;
                    }
                    // Points slot 0 at the current model's iconRes, so after a view model swap the
                    // old field no longer drives this binding; a null field stops the watch.
                    updateRegistration(0, viewModelFileTypeIconRes1);


                    if (viewModelFileTypeIconRes1 != null) {
                        // read viewModel.iconRes.get()
                        viewModelFileTypeIconRes = viewModelFileTypeIconRes1.get();
                    }
            }
            // isVideo feeds two outputs: imageViewThird, VISIBLE for true and GONE otherwise, and
            // the combined image-or-video test further down.
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isVideo
                            viewModelIsVideoType1 = viewModel.isVideo;
                        }
                        updateRegistration(1, viewModelIsVideoType1);


                        if (viewModelIsVideoType1 != null) {
                            // read viewModel.isVideo.get()
                            viewModelIsVideoType = viewModelIsVideoType1.get();
                        }
                        if ((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelIsVideoType) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read viewModel.isVideo ? View.VISIBLE : View.GONE
                        viewModelIsVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoTypeViewVISIBLEViewGONE = ((viewModelIsVideoType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // clickCommand is a plain field with no slot, so only a new view model or
            // invalidateAll (0xc0) rebinds it.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.filePath
                        viewModelThumbnailPath1 = viewModel.filePath;
                    }
                    updateRegistration(2, viewModelThumbnailPath1);


                    if (viewModelThumbnailPath1 != null) {
                        // read viewModel.filePath.get()
                        viewModelThumbnailPath = viewModelThumbnailPath1.get();
                    }
            }
            // 0xca is 0x80 | 0x40 | 0x8 | 0x2, so isImage is re-read when either isImage or
            // isVideo changed, since both feed the combined test. A false value sets 0x400, which
            // makes the stage below read isVideo.
            if ((dirtyFlags & 0xcaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isImage
                        viewModelIsImageType1 = viewModel.isImage;
                    }
                    updateRegistration(3, viewModelIsImageType1);


                    if (viewModelIsImageType1 != null) {
                        // read viewModel.isImage.get()
                        viewModelIsImageType = viewModelIsImageType1.get();
                    }
                        if ((dirtyFlags & 0xcaL) != 0) {
                            if(viewModelIsImageType) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.fileName
                        viewModelFileName2 = viewModel.fileName;
                    }
                    updateRegistration(4, viewModelFileName2);


                    if (viewModelFileName2 != null) {
                        // read viewModel.fileName.get()
                        viewModelFileName = viewModelFileName2.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelIsSelected2 = viewModel.selected;
                    }
                    updateRegistration(5, viewModelIsSelected2);


                    if (viewModelIsSelected2 != null) {
                        // read viewModel.selected.get()
                        viewModelIsSelectedAndroidxDatabindingViewDataBindingSafeUnbox = viewModelIsSelected2.get();
                    }
            }
        }

        // isVideoType is only needed when isImageType is false
        if ((dirtyFlags & 0x400L) != 0) {

                // Example: only isImage changed, to false, so dirtyFlags is 0x8. The 0xc2 stage
                // was skipped and viewModelIsVideoType still holds its default false. Bit 0x400
                // makes this stage read isVideo, say true, so the combined test yields true and
                // imageViewSecond is shown; without this read it would be hidden on the stale
                // false.
                if (viewModel != null) {
                    // read viewModel.isVideo
                    viewModelIsVideoType1 = viewModel.isVideo;
                }
                updateRegistration(1, viewModelIsVideoType1);


                if (viewModelIsVideoType1 != null) {
                    // read viewModel.isVideo.get()
                    viewModelIsVideoType = viewModelIsVideoType1.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsVideoType) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }

                boolean viewModelIsImageTypeOrIsVideoType = false;
                int ViewModelIsVisibleIsImageTypeViewModelIsImageTypeViewVISIBLEViewGONE2 = 0;
                int ViewModelIsVisibleIsImageTypeViewModelIsImageTypeViewGONEViewVISIBLE = 0;


        // True hides imageViewFirst and shows imageViewSecond, and false does the reverse.
        // Example: isImage false and isVideo true gives first GONE, second and third VISIBLE; both
        // false gives first VISIBLE, second and third GONE.
        if ((dirtyFlags & 0xcaL) != 0) {

            // read viewModel.isImage ? true : viewModel.isVideo
            viewModelIsImageTypeOrIsVideoType = ((viewModelIsImageType) ? (true) : (viewModelIsVideoType));
            if ((dirtyFlags & 0xcaL) != 0) {
                if(viewModelIsImageTypeOrIsVideoType) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }

                    // read (isImageType || isVideoType) ? View.GONE : View.VISIBLE
                    ViewModelIsVisibleIsImageTypeViewModelIsImageTypeViewGONEViewVISIBLE = ((viewModelIsImageTypeOrIsVideoType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (isImageType || isVideoType) ? View.VISIBLE : View.GONE
                    ViewModelIsVisibleIsImageTypeViewModelIsImageTypeViewVISIBLEViewGONE2 = ((viewModelIsImageTypeOrIsVideoType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
            // differs, so a rebind with the same value does not fire the checkbox's change
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsSelectedAndroidxDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            // Visibility runs on 0xca, separate from the 0xc1 image source below, so a change to
            // iconRes alone reloads the icon without touching visibility.
            this.imageViewFirst.setVisibility(ViewModelIsVisibleIsImageTypeViewModelIsImageTypeViewGONEViewVISIBLE);
            this.imageViewSecond.setVisibility(ViewModelIsVisibleIsImageTypeViewModelIsImageTypeViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageViewFirst, viewModelFileTypeIconRes, 0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageViewSecond, viewModelThumbnailPath, 0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.imageViewThird.setVisibility(viewModelIsVisibleAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The whole row is the click target for clickCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconRes
        flag 1 (0x2L): viewModel.isVideo
        flag 2 (0x4L): viewModel.filePath
        flag 3 (0x8L): viewModel.isImage
        flag 4 (0x10L): viewModel.fileName
        flag 5 (0x20L): viewModel.selected
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): isImageType || isVideoType is false
        flag 9 (0x200L): isImageType || isVideoType is true
        flag 10 (0x400L): viewModel.isImage is false
        flag 11 (0x800L): viewModel.isImage is true
        flag 12 (0x1000L): viewModel.isVideo is false
        flag 13 (0x2000L): viewModel.isVideo is true
        flag 14 (0x4000L): isImageType || isVideoType is false
        flag 15 (0x8000L): isImageType || isVideoType is true
    flag mapping end*/
}
