/*
 * Binds one selected-file list item to a SelectedFileItemViewModel: six observable fields of the
 * model drive a preview image, two text views, a remove button and several visibility toggles on a
 * card. Each observable is registered under a local field id 0–5, and a change to it sets one bit
 * of mDirtyFlags through onFieldChange; setViewModel sets bit 0x40 and invalidateAll sets bit
 * 0x80. The setters only mark bits and call requestRebind, which schedules executeBindings.
 * executeBindings takes and clears the bits under the object lock, re-reads only the properties
 * whose masks match, and then pushes the values into the views.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemSelectedFileBindingImpl extends ItemSelectedFileBinding  {

    /**
     * No included layouts, so mapBindings has only this layout's own views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have only an id to binding slots 8 and 9. They reach the base class
     * but no binding below writes to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pb_download, 8);
        sViewsWithIds.put(R.id.tv_file_name, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * overlayView sits in slot 5 and has no id; its visibility follows the same flag as ivType.
     */
    @NonNull
    private final android.view.View overlayView;

    /**
     * mapBindings walks the root view tree into a 10-slot array, slots 0–9, which the private
     * constructor unpacks by index.
     */
    public ItemSelectedFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "RedundantCast"})
    private ItemSelectedFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 6, one for each observable registration id 0–5. The slot index cast
        // for each view must match that view's position in the layout, or the cast fails.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Each binding tag is cleared once its view has been picked up, so no view keeps the
        // marker mapBindings read.
        this.layoutContainer.setTag(null);
        this.ivRemove.setTag(null);
        this.ivPreview.setTag(null);
        this.ivType.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.overlayView = (android.view.View) bindings[5];
        this.overlayView.setTag(null);
        this.tvName.setTag(null);
        this.tvSize.setTag(null);
        // Attaches this binding to the root view so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // Forces the first full bind, replacing the all-ones initial value of mDirtyFlags with
        // just 0x80.
        invalidateAll();
    }

    /**
     * Assigning 0x80 rather than OR-ing it drops any pending bits. That is enough because 0x80 is
     * in every mask executeBindings tests, so the next pass recomputes every property.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind was requested that executeBindings has not yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted and cast to SelectedFileItemViewModel, so a value of another
     * type throws ClassCastException. Any other id returns false and leaves state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm.SelectedFileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm.SelectedFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Routes a change callback from registration localFieldId to its handler. An id outside 0–5
     * returns false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsDownloading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsInvalid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks progressText dirty (bit 0x1); any other id returns false. The five
     * handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.String> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDownloading(androidx.databinding.ObservableBoolean ViewModelIsDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 5 holds viewModel.selected, so bit 0x20 tracks that field.
     */
    private boolean onChangeViewModelIsInvalid(androidx.databinding.ObservableBoolean ViewModelIsInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Properties are guarded by masks made of the property's own bit plus 0x40 and 0x80. Example:
     * if only progressText changed, dirtyFlags is 0x1, only the 0xc1 blocks run, and only tvName
     * is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock, before any view work, means a change
        // arriving mid-pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelProgress = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsDownloadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsDownloading = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDuration = null;
        androidx.databinding.ObservableBoolean viewModelIsVideo = null;
        java.lang.String viewModelDurationGet = null;
        androidx.databinding.ObservableBoolean viewModelIsInvalid = null;
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm.SelectedFileItemViewModel viewModel = this.mViewModel;
        BindingCommand viewModelRemove = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsInvalidViewVISIBLEViewGONE = 0;
        java.lang.String viewModelProgressGet = null;
        java.lang.String viewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDownloading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsInvalid = false;

        // 0xff covers all eight flag bits, and every later mask lies within it. With no bit set,
        // nothing is re-read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel != null ? viewModel.progressText : null
                    viewModelProgress = ((viewModel != null) ? viewModel.progressText : null);


                    // Re-pointing registration 0 at the current progressText means an observable
                    // from a replaced model no longer triggers rebinds.
                    updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progressText.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
            }
            // removeCommand is a plain field, not an observable. It is re-read only when the model
            // changes (0x40) or on a full invalidate (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {



                    // read viewModel != null ? viewModel.removeCommand : null
                    viewModelRemove = ((viewModel != null) ? viewModel.removeCommand : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel != null ? viewModel.durationText : null
                    viewModelDuration = ((viewModel != null) ? viewModel.durationText : null);


                    updateRegistration(1, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.durationText.get()
                        viewModelDurationGet = viewModelDuration.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel != null ? viewModel.imageUrl : null
                    viewModelImageUrl = ((viewModel != null) ? viewModel.imageUrl : null);


                    updateRegistration(2, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.get()
                        viewModelImageUrlGet = viewModelImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel != null ? viewModel.downloading : null
                    viewModelIsDownloading = ((viewModel != null) ? viewModel.downloading : null);


                    updateRegistration(3, viewModelIsDownloading);


                    // With a null model or null downloading, the boolean stays false, so
                    // layoutContainer becomes GONE.
                    if (viewModelIsDownloading != null) {
                        // read viewModel.downloading.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsDownloading = viewModelIsDownloading.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDownloading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloading.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDownloadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel != null ? viewModel.isVideo : null
                    viewModelIsVideo = ((viewModel != null) ? viewModel.isVideo : null);


                    updateRegistration(4, viewModelIsVideo);


                    // isVideo true gives View.VISIBLE and false gives View.GONE. tvSize is the
                    // only view that uses this value.
                    if (viewModelIsVideo != null) {
                        // read viewModel.isVideo.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideo = viewModelIsVideo.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideo) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVideo.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // selected drives both ivType and overlayView. True shows them; false or a null model
            // or field hides them with GONE.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel != null ? viewModel.selected : null
                    viewModelIsInvalid = ((viewModel != null) ? viewModel.selected : null);


                    updateRegistration(5, viewModelIsInvalid);


                    if (viewModelIsInvalid != null) {
                        // read viewModel.selected.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsInvalid = viewModelIsInvalid.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsInvalid) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selected.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsInvalidViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsInvalid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            this.layoutContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDownloadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // When the model is null, the remove button receives a null command.
            ViewAdapter.onClickCommand(this.ivRemove, viewModelRemove, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // ivPreview is reloaded only when imageUrl or the model changes. The URL is null when
            // either of them is null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivPreview, viewModelImageUrlGet, 0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.ivType.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsInvalidViewVISIBLEViewGONE);
            this.overlayView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsInvalidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // tvName shows progressText, under mask 0xc1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelProgressGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // tvSize takes its text from durationText (mask 0xc2) and its visibility from isVideo
            // (mask 0xd0). The two can therefore update in different passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, viewModelDurationGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.tvSize.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsVideoViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressText
        flag 1 (0x2L): viewModel.durationText
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.downloading
        flag 4 (0x10L): viewModel.isVideo
        flag 5 (0x20L): viewModel.selected
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
