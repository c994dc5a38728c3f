/*
 * Keeps the views of a selected-album row in step with an AlbumSelectedItemViewModel: the cover
 * image, the duration text and its visibility, and a click command on the play icon. setViewModel
 * and three observable listeners set bits in a dirty mask under a lock and ask for a rebind.
 * executeBindings then takes and clears the mask, re-registers listeners on the current model's
 * fields and pushes only the changed values. The click command has no listener of its own and
 * follows only the model and full-invalidate bits.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemAlbumSelectedBindingImpl extends ItemAlbumSelectedBinding {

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
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView coverImageView;
    @NonNull
    private final android.widget.ImageView playImageView;
    @NonNull
    private final android.widget.TextView durationText;

    public ItemAlbumSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views, indices 0 to 3; the constructor below passes 3 to the superclass, which
        // is the count of observable slots 0 to 2 used by updateRegistration.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlbumSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImageView = (android.widget.ImageView) bindings[1];
        this.coverImageView.setTag(null);
        this.playImageView = (android.widget.ImageView) bindings[2];
        this.playImageView.setTag(null);
        this.durationText = (android.widget.TextView) bindings[3];
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces the all-ones starting value; every branch mask in
                // executeBindings includes 0x10, so the next pass refreshes all four view updates.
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
        // Only id 9 reaches setViewModel, and an object of another type fails the cast; other ids
        // return false and change nothing.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSelectedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSelectedItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is the model bit that every branch mask shares, so a new model re-reads all
            // three observables and the delete command.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is durationText, slot 1 is durationVisibility and slot 2 is coverUrl, matching
        // the updateRegistration calls; an unknown slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowVideo((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDurationText(androidx.databinding.ObservableField<java.lang.String> ViewModelDurationText, int fieldId) {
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        // Only fieldId 0 sets bit 0x4; other ids return false, so no rebind is requested.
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
            // Takes and clears the mask under the lock, so changes made during this pass set new
            // bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDurationTextGet = null;
        int viewModelIsShowVideoGet = 0;
        BindingCommand viewModelDeleteCommand = null;
        java.lang.String viewModelCoverUrlGet = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSelectedItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is the duration-text bit plus the model and full-invalidate bits. A text
            // change alone gives 0x1, and 0x1 & 0x19 is nonzero, so only this branch and the
            // setText below run.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.durationText
                    androidx.databinding.ObservableField<java.lang.String> viewModelDurationText = null;
                    if (viewModel != null) {
                        // read viewModel.durationText
                        viewModelDurationText = viewModel.durationText;
                    }
                    updateRegistration(0, viewModelDurationText);


                    if (viewModelDurationText != null) {
                        // read viewModel.durationText.get()
                        viewModelDurationTextGet = viewModelDurationText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.isShowVideo
                    ObservableInt viewModelIsShowVideo = null;
                    if (viewModel != null) {
                        // read viewModel.isShowVideo
                        viewModelIsShowVideo = viewModel.durationVisibility;
                    }
                    // Slot 1 observes durationVisibility, whose int is applied directly as the
                    // duration text's visibility below.
                    updateRegistration(1, viewModelIsShowVideo);


                    if (viewModelIsShowVideo != null) {
                        // read viewModel.isShowVideo.get()
                        viewModelIsShowVideoGet = viewModelIsShowVideo.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.coverUrl
                    androidx.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.coverUrl;
                    }
                    // A null here, as with a null model, removes the slot 2 listener and leaves
                    // the cover URL null for setImageUri.
                    updateRegistration(2, viewModelCoverUrl);


                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        viewModelCoverUrlGet = viewModelCoverUrl.get();
                    }
            }
            // deleteCommand is not observable; with mask 0x18 it is picked up only on a new model
            // or a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.deleteCommand
                        viewModelDeleteCommand = viewModel.deleteCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Redraws whenever the cover URL, the model or the whole binding changes, and passes
            // R.mipmap.res_place along with the URL, even when the URL is null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImageView, viewModelCoverUrlGet, com.zentato.taotv.R.mipmap.res_place);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Clicks on the play icon run deleteCommand; with a null model the command passed is
            // null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.playImageView, viewModelDeleteCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or field gives 0, which is View.VISIBLE, so the duration text shows by
            // default.
            this.durationText.setVisibility(viewModelIsShowVideoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.durationText
        flag 1 (0x2L): viewModel.isShowVideo
        flag 2 (0x4L): viewModel.coverUrl
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
