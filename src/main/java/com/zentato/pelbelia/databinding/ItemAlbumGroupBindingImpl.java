/*
 * Keeps the views of an album-group row in step with an AlbumItemViewModel. A 64-bit dirty mask
 * records what changed: setViewModel and the four observable listeners set bits under a lock and
 * then ask for a rebind, and executeBindings takes and clears the mask and pushes only the
 * affected values into the views. When a branch runs, it re-registers its slot's listener on the
 * current model's observable, so swapping models moves observation to the new fields. The grid
 * layout manager and item spacing are applied only when bit 0x20 is set by invalidateAll.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public class ItemAlbumGroupBindingImpl extends ItemAlbumGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout declares no included layouts and no id-only views, so mapBindings receives
        // null for both tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ItemAlbumGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four bound views into an array indexed 0 to 3 (root layout, image, date
        // text, recycler), which the private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAlbumGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange and
        // in the updateRegistration calls.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 instead of OR-ing it, which replaces the all-ones starting value;
                // every branch mask in executeBindings contains 0x20, so the next pass re-reads
                // everything and also sets up the grid.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set, that is, between a change and the
            // executeBindings pass that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is routed to setViewModel, and an object of another type fails the
        // cast; any other id leaves state unchanged and returns false, so the caller knows it was
        // not handled.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.file.album.viewmodel.AlbumItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.file.album.viewmodel.AlbumItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every branch mask in executeBindings, so a new model makes the
            // next pass re-read all its fields and commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is title, 1 selectVisibility, 2
        // mediaItems and 3 selectIcon. Returning true lets the base class schedule a rebind, while
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowSelect((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMediaItems((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.file.album.viewmodel.MediaItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelCheckImageUrl((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelDateText, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id is ignored and returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSelect(ObservableInt ViewModelIsShowSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaItems(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.file.album.viewmodel.MediaItemViewModel> ViewModelMediaItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A list change sets bit 0x4, so the next pass reattaches the adapter with the
                    // current list and itemBinding.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckImageUrl(ObservableInt ViewModelCheckImageUrl, int fieldId) {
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
            // Reads and clears the mask under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateTextGet = null;
        int viewModelIsShowSelectGet = 0;
        androidx.databinding.ObservableList<com.zentato.pelbelia.ui.file.album.viewmodel.MediaItemViewModel> viewModelMediaItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zentato.pelbelia.ui.file.album.viewmodel.MediaItemViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCheckImageCommand = null;
        int viewModelCheckImageUrlGet = 0;
        com.zentato.pelbelia.ui.file.album.viewmodel.AlbumItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is the title bit plus the model and full-invalidate bits. Example:
            // setViewModel leaves 0x10, and 0x10 & 0x31 is 0x10, so the title is re-read and
            // re-registered.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.title
                    androidx.databinding.ObservableField<java.lang.String> viewModelDateText = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelDateText = viewModel.title;
                    }
                    // Re-registering slot 0 moves the listener to the current title field; a null
                    // here, as with a null model, drops the listener and leaves the text below
                    // null.
                    updateRegistration(0, viewModelDateText);


                    if (viewModelDateText != null) {
                        // read viewModel.dateText.get()
                        viewModelDateTextGet = viewModelDateText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.selectVisibility
                    ObservableInt viewModelIsShowSelect = null;
                    if (viewModel != null) {
                        // read viewModel.selectVisibility
                        viewModelIsShowSelect = viewModel.selectVisibility;
                    }
                    updateRegistration(1, viewModelIsShowSelect);


                    if (viewModelIsShowSelect != null) {
                        // read viewModel.isShowSelect.get()
                        viewModelIsShowSelectGet = viewModelIsShowSelect.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.mediaItems
                    viewModelMediaItems = null;
                    // read viewModel.itemBinding
                    viewModelItemBinding = null;
                    // itemBinding has no listener and is read only together with mediaItems, so
                    // replacing it alone takes effect only on a list change, a new model or a full
                    // invalidation.
                    if (viewModel != null) {
                        // read viewModel.mediaItems
                        viewModelMediaItems = viewModel.mediaItems;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(2, viewModelMediaItems);
            }
            // checkImageCommand has no listener; with mask 0x30 it is re-read only when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.checkImageCommand
                        viewModelCheckImageCommand = viewModel.checkImageCommand;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.selectIcon
                    ObservableInt viewModelCheckImageUrl = null;
                    if (viewModel != null) {
                        // read viewModel.selectIcon
                        viewModelCheckImageUrl = viewModel.selectIcon;
                    }
                    updateRegistration(3, viewModelCheckImageUrl);


                    if (viewModelCheckImageUrl != null) {
                        // read viewModel.checkImageUrl.get()
                        viewModelCheckImageUrlGet = viewModelCheckImageUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Applies the raw int from selectVisibility; a null model or field yields 0, which is
            // View.VISIBLE.
            this.imageView.setVisibility(viewModelIsShowSelectGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Passes the int from selectIcon, which is 0 when the model or field is null, whenever
            // bit 0x8 or either model-level bit is set.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.imageView, viewModelCheckImageUrlGet, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView, viewModelCheckImageCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when bit 0x20 is set, so the four-column grid and the spacing of 12 are
            // applied once per invalidateAll and not on each model change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(4));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setItemDecoration(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.gridSpace(12));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs when the list changes or the model is replaced; a null model passes null for
            // both the item binding and the list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelMediaItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dateText
        flag 1 (0x2L): viewModel.isShowSelect
        flag 2 (0x4L): viewModel.mediaItems
        flag 3 (0x8L): viewModel.checkImageUrl
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
