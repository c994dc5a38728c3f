/*
 * Connects the album-tab fragment's views to two view models. An AlbumSharedViewModel supplies the
 * tip text, the visibility of a bottom container, the selected-item list with its item binding,
 * and a confirm command; an AlbumTabViewModel supplies the back command. Setters and the listeners
 * on three observables set bits in mDirtyFlags, and executeBindings then copies and clears them
 * and rewrites only the views whose masks match. Observable slots 0, 1 and 2 follow tipText,
 * tipVisibility and items, so a change in one refreshes just the view it feeds, while a new view
 * model refreshes everything that reads from it.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentAlbumTabBindingImpl extends FragmentAlbumTabBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar, tab layout and view pager ids map to slots 6 through 8; these views carry no
     * expressions and are only exposed as fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView selectedCountText;

    public FragmentAlbumTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 through 8, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one each for tipText, tipVisibility and items.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Tags on the bound views are cleared after lookup. The root gets this binding through
        // setRootTag, and invalidateAll queues the first pass.
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.backImage.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.selectedCountText = (android.widget.TextView) bindings[3];
        this.selectedCountText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask used in executeBindings (0x2f, 0x29, 0x2a, 0x2c, 0x28
                // and 0x30), so setting it alone rewrites all six view updates.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 selects the shared view model and id 9 the tab view model; any other id returns
        // false. The setters pass the same ids to notifyPropertyChanged.
        if (7 == variableId) {
            setSharedVm((com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSharedViewModel) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedVm(com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSharedViewModel SharedVm) {
        // Bit 0x8 is in masks 0x29, 0x2a, 0x2c and 0x28. A new shared view model therefore
        // re-reads and re-registers its three observables and rebinds the confirm click,
        // visibility, text and list adapter, while the back button is left alone.
        this.mSharedVm = SharedVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumTabViewModel ViewModel) {
        // Bit 0x10 only meets mask 0x30; for example 0x10 & 0x2f is 0. Replacing the tab view
        // model therefore skips the shared block and rebinds backImage alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId mirrors the updateRegistration slot: 0 is tipText, 1 is tipVisibility and 2
        // is items.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedVmSelectedCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSharedVmIsShowBottomBar((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSharedVmSelectedList((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSelectedItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedVmSelectedCountText(androidx.databinding.ObservableField<java.lang.String> SharedVmSelectedCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedVmIsShowBottomBar(androidx.databinding.ObservableInt SharedVmIsShowBottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedVmSelectedList(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSelectedItemViewModel> SharedVmSelectedList, int fieldId) {
        // Only fieldId 0 on the list marks bit 0x4. That bit reaches mask 0x2c alone, so
        // setAdapter is called again without touching the text, visibility or clicks.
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
        // The bits are copied and cleared under the lock, so changes made during the pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> sharedVmSelectedCountText = null;
        androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSelectedItemViewModel> sharedVmSelectedList = null;
        java.lang.String sharedVmSelectedCountTextGet = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSharedViewModel sharedVm = mSharedVm;
        androidx.databinding.ObservableInt sharedVmIsShowBottomBar = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumTabViewModel viewModel = mViewModel;
        // Starts at 0, so a missing shared view model or tipVisibility field yields View.VISIBLE,
        // whose value is 0.
        int sharedVmIsShowBottomBarGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSelectedItemViewModel> sharedVmItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBackCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand sharedVmOnConfirmCommand = null;

        if ((dirtyFlags & 0x2fL) != 0) {

                if ((dirtyFlags & 0x29L) != 0) {

                        // The text comes from the shared view model's tipText field. Slot 0 is
                        // registered even when that field is null, so the listener follows the
                        // current field object.
                        if (sharedVm != null) {
                            // read sharedVm.selectedCountText
                            sharedVmSelectedCountText = sharedVm.tipText;
                        }
                        updateRegistration(0, sharedVmSelectedCountText);

                        if (sharedVmSelectedCountText != null) {
                            // read sharedVm.selectedCountText.get()
                            sharedVmSelectedCountTextGet = sharedVmSelectedCountText.get();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        // tipVisibility is read as an int and later handed straight to
                        // setVisibility, so it is expected to hold one of View's visibility
                        // constants.
                        if (sharedVm != null) {
                            // read sharedVm.isShowBottomBar
                            sharedVmIsShowBottomBar = sharedVm.tipVisibility;
                        }
                        updateRegistration(1, sharedVmIsShowBottomBar);

                        if (sharedVmIsShowBottomBar != null) {
                            // read sharedVm.isShowBottomBar.get()
                            sharedVmIsShowBottomBarGet = sharedVmIsShowBottomBar.get();
                        }
                }
                // items and itemBinding are read together, but only items is observed. A new
                // itemBinding on the same view model is picked up only through bit 0x8 or 0x20.
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (sharedVm != null) {
                        // read sharedVm.selectedList
                        sharedVmSelectedList = sharedVm.items;
                        // read sharedVm.itemBinding
                        sharedVmItemBinding = sharedVm.itemBinding;
                    }
                    updateRegistration(2, sharedVmSelectedList);
                }
                // confirmCommand is read only when the shared view model itself changed (mask
                // 0x28), never on a change to one of its observables.
                if ((dirtyFlags & 0x28L) != 0 && sharedVm != null) {
                    // read sharedVm.onConfirmCommand
                    sharedVmOnConfirmCommand = sharedVm.confirmCommand;
                }
        }
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.onBackCommand
                viewModelOnBackCommand = viewModel.backCommand;
        }

        if ((dirtyFlags & 0x28L) != 0) {

            ViewAdapter.onClickCommand(this.actionText, sharedVmOnConfirmCommand, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onClickCommand(this.backImage, viewModelOnBackCommand, false);
        }
        // mboundView2 shows or hides according to tipVisibility; for example, a value of 8
        // (View.GONE) removes the container from the layout.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setVisibility(sharedVmIsShowBottomBarGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCountText, sharedVmSelectedCountTextGet);
        }
        // setAdapter receives the item binding and the list, and its four trailing arguments are
        // passed as null.
        if ((dirtyFlags & 0x2cL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, sharedVmItemBinding, sharedVmSelectedList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedVm.selectedCountText
        flag 1 (0x2L): sharedVm.isShowBottomBar
        flag 2 (0x4L): sharedVm.selectedList
        flag 3 (0x8L): sharedVm
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
