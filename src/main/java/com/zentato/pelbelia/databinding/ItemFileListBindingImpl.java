/*
 * Keeps a file-list row in step with a TabBar2ItemViewModel. The row has a cover ImageView, a name
 * TextView, a TextView for createTime, a more-button ImageView and a clickable root layout.
 * Observable fields of the view model, and the FileListItem held in its item field, report changes
 * through onFieldChange, and each change sets one bit of mDirtyFlags. setViewModel sets 0x40 and
 * invalidateAll sets 0x80, and every mask includes both. executeBindings takes and clears the bits
 * under the object's lock, reads only what the set bits ask for, re-registers the watched fields
 * and then updates the views.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFileListBindingImpl extends ItemFileListBinding  {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views by tag index. The 6 passed to super below is the number of
        // observable slots (0 to 5 in onFieldChange), not a view count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots follow the parent constructor's order, so bindings[4] becomes mMoreView and
        // bindings[2] mNameView. Slot 0 is the root, slot 1 the image set by setImageWithDefault,
        // and slot 3 the createTime text.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mMoreView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mNameView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x80 and schedules the first pass, so views
        // receive defaults even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Accepts only variable id 9, the id setViewModel announces; other ids return false, and
        // an object of another type fails the cast.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar2ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar2ItemViewModel ViewModel) {
        // Stored before 0x40 is set, so the triggered pass reads this model; null leaves every
        // view at the defaults declared in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 item, 1 iconRes, 2 createTime, 3 the
        // FileListItem currently held by item, 4 downloadVisible, 5 coverUrl. Each handler sets
        // its bit only for fieldId 0 and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.zentato.pelbelia.entity.FileListItem>) object, fieldId);
            case 1 :
                return onChangeViewModelMediaUri((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelStrDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEntityGet((com.zentato.pelbelia.entity.FileListItem) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelThumbUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.zentato.pelbelia.entity.FileListItem> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaUri(androidx.databinding.ObservableInt ViewModelMediaUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrDetail(androidx.databinding.ObservableField<java.lang.String> ViewModelStrDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches the item value itself, so a change notified by the current FileListItem
     * reaches mNameView through bit 0x8 in mask 0xc9, not only a replacement of item.
     */
    private boolean onChangeViewModelEntityGet(com.zentato.pelbelia.entity.FileListItem ViewModelEntityGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMore(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumbUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelThumbUrl, int fieldId) {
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
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving during this pass sets a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what views get when the model or a field is null: null texts and
        // URL, icon 0, and a visible more button.
        com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar2ItemViewModel viewModel = mViewModel;
        com.zentato.pelbelia.entity.FileListItem viewModelEntity1 = null;
        androidx.databinding.ObservableInt viewModelMediaUri = null;
        int viewModelMediaUri1 = 0;
        androidx.databinding.ObservableField<com.zentato.pelbelia.entity.FileListItem> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnMoreClick = null;
        int viewModelIsShowMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMoreViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsShowMore1 = null;
        boolean viewModelIsShowMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMore = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStrDetail1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThumbUrl = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowMore = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemClick = null;
        java.lang.String viewModelEntityGetName = null;
        java.lang.String viewModelThumbUrl2 = null;
        java.lang.String viewModelStrDetail2 = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc9 is 0x80 | 0x40 | 0x8 | 0x1, so the name is re-read when the model changes, when
            // the item field is replaced, or when the item's own content changes.
            if ((dirtyFlags & 0xc9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.item
                        viewModelEntity = viewModel.item;
                    }
                    updateRegistration(0, viewModelEntity);


                    if (viewModelEntity != null) {
                        // read viewModel.entity.get()
                        viewModelEntity1 = viewModelEntity.get();
                    }
                    // Re-points slot 3 at whatever item is held now, so after item is replaced the
                    // old FileListItem no longer drives this row; null stops the watch.
                    updateRegistration(3, viewModelEntity1);


                    if (viewModelEntity1 != null) {
                        // read viewModel.entity.get().getName()
                        viewModelEntityGetName = viewModelEntity1.getName();
                    }
            }
            // onItemClick and onMoreClick are plain fields with no slot, so they are rebound only
            // on 0xc0, meaning a new model or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {






                    if (viewModel != null) {
                        // read viewModel.onItemClick
                        viewModelOnItemClick = viewModel.onItemClick;
                        // read viewModel.onMoreClick
                        viewModelOnMoreClick = viewModel.onMoreClick;
                    }
            }
            // 0xe2 is 0x80 | 0x40 | 0x20 | 0x2, so iconRes and coverUrl are read together because
            // setImageWithDefault takes both. A coverUrl change alone still passes the current
            // iconRes along with the new URL.
            if ((dirtyFlags & 0xe2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelMediaUri = viewModel.iconRes;
                    }
                    updateRegistration(1, viewModelMediaUri);


                    if (viewModelMediaUri != null) {
                        // read viewModel.mediaUri.get()
                        viewModelMediaUri1 = viewModelMediaUri.get();
                    }
                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelThumbUrl = viewModel.coverUrl;
                    }
                    updateRegistration(5, viewModelThumbUrl);


                    if (viewModelThumbUrl != null) {
                        // read viewModel.thumbUrl.get()
                        viewModelThumbUrl2 = viewModelThumbUrl.get();
                    }
            }
            // 0xc4: createTime feeds mboundView3.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.createTime
                        viewModelStrDetail1 = viewModel.createTime;
                    }
                    updateRegistration(2, viewModelStrDetail1);


                    if (viewModelStrDetail1 != null) {
                        // read viewModel.strDetail.get()
                        viewModelStrDetail2 = viewModelStrDetail1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.downloadVisible
                        viewModelIsShowMore = viewModel.downloadVisible;
                    }
                    updateRegistration(4, viewModelIsShowMore);


                    if (viewModelIsShowMore != null) {
                        // read viewModel.isShowMore.get()
                        viewModelIsShowMore1 = viewModelIsShowMore.get();
                    }


                    // read safeUnbox(viewModel.isShowMore.get())
                    viewModelIsShowMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMore = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowMore1);
                    // safeUnbox turns a null Boolean into false. True hides mMoreView, while false
                    // or null shows it; downloadVisible holding null leaves the button VISIBLE.
                    if ((dirtyFlags & 0xd0L) != 0) {
                        if(viewModelIsShowMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMore) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.isShowMore ? View.GONE : View.VISIBLE
                    viewModelIsShowMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMoreViewGONEViewVISIBLE = ((viewModelIsShowMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mMoreView.setVisibility(viewModelIsShowMoreAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowMoreViewGONEViewVISIBLE);
        }
        // Both click targets rebind together: the more button and the whole row.
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mMoreView, viewModelOnMoreClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemClick, false);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            // Receives the cover URL and the icon resource, in that order, whenever either
            // changes.
            com.zentato.pelbelia.ui.adapter.ImageViewBindingAdapter.setImageWithDefault(this.mboundView1, viewModelThumbUrl2, viewModelMediaUri1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStrDetail2);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            // A null item or name sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, viewModelEntityGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.mediaUri
        flag 2 (0x4L): viewModel.strDetail
        flag 3 (0x8L): viewModel.entity.get()
        flag 4 (0x10L): viewModel.isShowMore
        flag 5 (0x20L): viewModel.thumbUrl
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isShowMore is false
        flag 9 (0x200L): viewModel.isShowMore is true
    flag mapping end*/
}
