/*
 * Connects the file-category layout to a FileCategoryViewModel. It drives two text views, the
 * content panel's visibility, a four-column grid list and three click handlers. The constructor
 * maps ten view slots and then invalidates everything. Four observables on the view model
 * (uploadNameText, emptyState, items, title) are watched as local fields 0 to 3, and each sets its
 * own dirty bit, 0x1 to 0x8, when it changes. A new view model sets 0x10 and a full refresh sets
 * 0x20. executeBindings clears the bits under the lock, re-reads and re-registers only what the
 * bits call for, and updates just the views whose mask matches.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public class FragmentFileCategoryBindingImpl extends FragmentFileCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only layout_type_label and iv_type_arrow are located by
        // id, in slots 8 and 9; the remaining slots are filled by mapBindings from the layout
        // itself.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_type_label, 8);
        sViewsWithIds.put(R.id.iv_type_arrow, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFileCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, views 1 to 7, and the two id-located views at 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFileCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, one per observable read in executeBindings. Arguments
        // follow the base constructor's order, for example createFolderView from slot 7 and
        // backView from slot 1.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the views this binding writes to; the two id-located views are left
        // alone.
        this.createFolderView.setTag(null);
        this.backView.setTag(null);
        this.llContent.setTag(null);
        this.moreView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.tvTypeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone means full refresh. Every mask below includes it, and it is the only
                // bit that sets the grid layout manager.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9 is handled; other ids return false.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask below except the layout-manager one, so a new view model
            // re-reads all fields and commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id given to updateRegistration; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentUploadFolderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means all properties changed
    private boolean onChangeViewModelCurrentUploadFolderName(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentUploadFolderName, int fieldId) {
        // Sets 0x1, which drives titleText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoData(androidx.databinding.ObservableBoolean ViewModelIsShowNoData, int fieldId) {
        // Sets 0x2, which drives llContent's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel> ViewModelObservableList, int fieldId) {
        // Sets 0x4, which rebinds the grid adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Sets 0x8, which drives tvTypeName.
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
            // Snapshots and clears under the lock, so changes during this pass are kept for the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are null, false or 0, so a missing view model or observable yields null text,
        // GONE and a null adapter source.
        java.lang.String viewModelCurrentUploadFolderNameGet = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelIsShowNoDataViewVISIBLEViewGONE = 0;
        com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsShowNoData = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentUploadFolderName = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCanclePreviewLogout = null;
        boolean viewModelIsShowNoDataGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenTypeFolderLogout = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAddTypeFolderLogout = null;
        androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel> viewModelObservableList = null;

        // 0x3f is any of the six bits; when none is set, all reads are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means uploadNameText changed, a new view model arrived, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadNameText
                        viewModelCurrentUploadFolderName = viewModel.uploadNameText;
                    }
                    // Watches the field as local 0, or drops the watch when it is null, so later
                    // changes reach onChangeViewModelCurrentUploadFolderName.
                    updateRegistration(0, viewModelCurrentUploadFolderName);


                    if (viewModelCurrentUploadFolderName != null) {
                        // read viewModel.currentUploadFolderName.get()
                        viewModelCurrentUploadFolderNameGet = viewModelCurrentUploadFolderName.get();
                    }
            }
            // 0x32 covers emptyState. Example: emptyState becomes true, flags are 0x2, so only
            // this block runs and llContent turns VISIBLE; false makes it GONE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelIsShowNoData = viewModel.emptyState;
                    }
                    updateRegistration(1, viewModelIsShowNoData);


                    if (viewModelIsShowNoData != null) {
                        // read viewModel.isShowNoData.get()
                        viewModelIsShowNoDataGet = viewModelIsShowNoData.get();
                    }
                // Bits 0x80 and 0x40 record which branch was taken, in the local copy only.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsShowNoDataGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isShowNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowNoDataViewVISIBLEViewGONE = ((viewModelIsShowNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 covers title, registered as local 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0x34 covers the items list, registered as local 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelObservableList = viewModel.items;
                    }
                    updateRegistration(2, viewModelObservableList);
            }
            // The three commands are plain fields, so they are re-read only on a new view model or
            // full refresh (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onCancelClick
                        viewModelCanclePreviewLogout = viewModel.onCancelClick;
                        // read viewModel.onTypeClick
                        viewModelAddTypeFolderLogout = viewModel.onTypeClick;
                        // read viewModel.onConfirmClick
                        viewModelOpenTypeFolderLogout = viewModel.onConfirmClick;
                    }
            }
            // itemBinding is read under the same mask as items, so the adapter's binding and list
            // are always updated together.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Attaches the commands; with a null view model each view gets a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.createFolderView, viewModelOpenTypeFolderLogout, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backView, viewModelAddTypeFolderLogout, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.moreView, viewModelCanclePreviewLogout, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // VISIBLE when emptyState holds true; GONE when it is false or null.
            this.llContent.setVisibility(viewModelIsShowNoDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full refresh: a four-column grid.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Gives the recycler view the item binding and the list; the remaining arguments are
            // passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // titleText shows uploadNameText's value, while tvTypeName below shows title's.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCurrentUploadFolderNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
