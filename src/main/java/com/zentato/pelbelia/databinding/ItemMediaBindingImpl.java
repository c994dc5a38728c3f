/*
 * Binds one media list item to a MediaItemViewModel. The image view shows imagePath with a
 * placeholder, a selection overlay is shown or hidden from checkboxVisible, a check icon comes
 * from selectIcon, a play icon takes its visibility from playIconVisibility, and click and
 * long-click commands are attached to the image and the overlay. setViewModel, invalidateAll and
 * the four onChange handlers each set their own bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask
 * matches. The four observables are watched through listener slots 0 to 3, and each slot is
 * re-registered whenever its section is refreshed.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.file.album.viewmodel.MediaItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemMediaBindingImpl extends ItemMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView mediaImage;
    @NonNull
    private final RelativeLayout selectLayout;
    @NonNull
    private final ImageView checkImage;
    @NonNull
    private final ImageView videoIcon;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's five views into an array by index (0 root, 1 image, 2 overlay, 3 check
     * icon, 4 play icon) and hands it to the private constructor.
     */
    public ItemMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares four local observable slots, which match the four cases of onFieldChange and
        // the slot ids passed to updateRegistration.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been found, and setRootTag then marks the
        // root with this binding.
        this.rootLayout.setTag(null);
        this.mediaImage = (ImageView) bindings[1];
        this.mediaImage.setTag(null);
        this.selectLayout = (RelativeLayout) bindings[2];
        this.selectLayout.setTag(null);
        this.checkImage = (ImageView) bindings[3];
        this.checkImage.setTag(null);
        this.videoIcon = (ImageView) bindings[4];
        this.videoIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x20 is in every mask in
                // executeBindings, so the next pass refreshes every view, and this also narrows
                // the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, which is the same id setViewModel announces; any other
        // id changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((MediaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MediaItemViewModel ViewModel) {
        // The view model is stored before bit 0x10 is set, so the pending pass reads the new one.
        // 0x10 is in every refresh mask, so all views and all slot registrations are redone, and
        // listeners move off the previous view model's fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot that fired to its handler; slot numbers are the first argument of the
        // matching updateRegistration calls. Returning true makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowSelect((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowVideo((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCheckImageUrl((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMediaUri((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSelect(ObservableBoolean ViewModelIsShowSelect, int fieldId) {
        // Field id 0 means the observable's whole value changed; other ids are ignored and mark
        // nothing dirty. Bit 0x1 selects only the overlay-visibility section (mask 0x31).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowVideo(ObservableInt ViewModelIsShowVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 drives only the play-icon section (mask 0x32).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckImageUrl(ObservableInt ViewModelCheckImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives only the check-icon section (mask 0x34).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaUri(ObservableField<String> ViewModelMediaUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 drives only the image section (mask 0x38).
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
            // The flags are copied and cleared under the same lock the setters use, so a change
            // arriving during this pass sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowSelectGet = false;
        MediaItemViewModel viewModel = this.mViewModel;
        BindingCommand viewModelSelectClick = null;
        int viewModelIsShowSelectVisibleViewGone = 0;
        int viewModelIsShowVideoGet = 0;
        String viewModelMediaUriGet = null;
        int viewModelCheckImageUrlGet = 0;
        BindingCommand viewModelSelectClickOrimgItemLongClickOrimgItemClick = null;
        BindingCommand viewModelImgItemLongClickOrimgItemClickOrviewModelSelectClick = null;

        // Each mask is 0x30 (view model replaced or full invalidate) plus the bit of one
        // observable. Example: if only imagePath changes, dirtyFlags is 0x8, so just the 0x38
        // sections run and only the image reloads; after setViewModel it is 0x10, and every
        // section runs.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.isShowSelect : null
                    ObservableBoolean viewModelIsShowSelect = (viewModel != null) ? viewModel.checkboxVisible : null;
                    // Registering slot 0 with the current observable, or with null when there is
                    // no view model, keeps onFieldChange in step with the field actually shown.
                    updateRegistration(0, viewModelIsShowSelect);
                    if (viewModelIsShowSelect != null) {
                        // read ViewModel.isShowSelect.get()
                        viewModelIsShowSelectGet = viewModelIsShowSelect.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsShowSelectGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read ViewModel.isShowSelect.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowSelectVisibleViewGone = ((viewModelIsShowSelectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30L) != 0) {

                // The three commands are plain fields, not observables, so they are re-read only
                // when the view model is replaced or everything is invalidated; with no view model
                // they stay null.
                if (viewModel != null) {
                    // read viewModel.longClickCommand
                    viewModelSelectClickOrimgItemLongClickOrimgItemClick = viewModel.longClickCommand;
                    // read viewModel.itemClickCommand
                    viewModelImgItemLongClickOrimgItemClickOrviewModelSelectClick = viewModel.itemClickCommand;
                    // read viewModel.selectCommand
                    viewModelSelectClick = viewModel.selectCommand;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                ObservableInt viewModelIsShowVideo = null;
                if (viewModel != null) {
                    // read viewModel.playIconVisibility
                    viewModelIsShowVideo = viewModel.playIconVisibility;
                }
                updateRegistration(1, viewModelIsShowVideo);
                if (viewModelIsShowVideo != null) {
                    // The int is later passed straight to setVisibility, so playIconVisibility
                    // must hold a View visibility constant; with no view model it stays 0, which
                    // equals View.VISIBLE.
                    viewModelIsShowVideoGet = viewModelIsShowVideo.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                ObservableField<String> viewModelMediaUri = null;
                if (viewModel != null) {
                    // read viewModel.imagePath
                    viewModelMediaUri = viewModel.imagePath;
                }
                updateRegistration(3, viewModelMediaUri);
                if (viewModelMediaUri != null) {
                    viewModelMediaUriGet = viewModelMediaUri.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                ObservableInt viewModelCheckImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.selectIcon
                    viewModelCheckImageUrl = viewModel.selectIcon;
                }
                updateRegistration(2, viewModelCheckImageUrl);
                if (viewModelCheckImageUrl != null) {
                    viewModelCheckImageUrlGet = viewModelCheckImageUrl.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The image's long click goes to longClickCommand and its click to itemClickCommand,
            // while the overlay's click goes to selectCommand; null commands are passed through
            // when there is no view model.
            ViewAdapter.onLongClickCommand(this.mediaImage, viewModelSelectClickOrimgItemLongClickOrimgItemClick);
            ViewAdapter.onClickCommand(this.mediaImage, viewModelImgItemLongClickOrimgItemClickOrviewModelSelectClick, false);
            ViewAdapter.onClickCommand(this.selectLayout, viewModelSelectClick, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Loads the image path into the image with R.mipmap.res_place as the placeholder
            // argument; a null path is passed on unchanged.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mediaImage, viewModelMediaUriGet, R.mipmap.res_place);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.selectLayout.setVisibility(viewModelIsShowSelectVisibleViewGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The check icon receives the int from selectIcon rather than a path, with 0 as the
            // third argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.checkImage, viewModelCheckImageUrlGet, 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.videoIcon.setVisibility(viewModelIsShowVideoGet);
        }
    }
}
