/*
 * Keeps the photo-album sub-page's views in step with a PhoneAlbumViewModel. The views are three
 * tab radio buttons, a category list and a content list in two RecyclerViews, a no-data image, a
 * no-permission panel and a partial-access bar. Setting the view model, or a change in one of its
 * five registered observables, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, re-reads only the view-model fields they cover, re-registers
 * the observables and pushes visibility, click commands and adapters onto the views.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FragmentPhoneAlbumSubBindingImpl extends FragmentPhoneAlbumSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only segmentGroup is found by its id, landing in slot 10 of the 11-slot array from
        // mapBindings; the constructor reads the other views by index 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.segmentGroup, 10);
    }
    /**
     * These five views are used only here, taken from slots 0, 1, 4, 5 and 6 and fixed for the
     * binding's life.
     */
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout partialAccessLayout;
    @NonNull
    private final android.widget.ImageView noDataImage;
    @NonNull
    private final android.widget.LinearLayout noPermissionLayout;
    @NonNull
    private final android.widget.TextView partialAccessText;

    public FragmentPhoneAlbumSubBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering the indices 0 to 10 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneAlbumSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange; the
        // three radio buttons come from slots 9, 8 and 7 in that argument order, the recyclers
        // from 2 and 3, the radio group from 10.
        super(bindingComponent, root, 5
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RadioGroup) bindings[10]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each stored view has its tag cleared, here and below, so no lookup tag stays on it.
        this.container.setTag(null);
        this.partialAccessLayout = (android.widget.LinearLayout) bindings[1];
        this.partialAccessLayout.setTag(null);
        this.noDataImage = (android.widget.ImageView) bindings[4];
        this.noDataImage.setTag(null);
        this.noPermissionLayout = (android.widget.LinearLayout) bindings[5];
        this.noPermissionLayout.setTag(null);
        this.partialAccessText = (android.widget.TextView) bindings[6];
        this.partialAccessText.setTag(null);
        this.firstTabButton.setTag(null);
        this.secondTabButton.setTag(null);
        this.thirdTabButton.setTag(null);
        this.firstRecycler.setTag(null);
        this.secondRecycler.setTag(null);
        // The root is tagged with this binding before invalidateAll, and invalidateAll comes last
        // so every view field is set before a pass can run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask executeBindings tests (0x60, 0x61, 0x62, 0x64,
                // 0x68, 0x70), so the next pass reads and applies everything; assigning instead of
                // OR-ing is enough because this bit already covers any other pending bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers ensures a bit set from another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 9 is the only variable id this binding accepts, routed to setViewModel; any other id
            // returns false, and an object of the wrong type fails the cast with
            // ClassCastException.
            case 9:
                setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel ViewModel) {
        // Only the reference changes here; the new model's observables are registered on the next
        // executeBindings, where bit 0x20 reopens every block that reads the view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear that property 9 changed, and the views update later
        // through the scheduled rebind rather than at once.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 emptyState, 1
        // partialAccess, 2 contentItems, 3 categoryItems, 4 permissionDenied. A true result leads
        // to a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsPartialAccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeViewModelCategoryList((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelIsNoPermission((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoData(androidx.databinding.ObservableBoolean ViewModelIsShowNoData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and changes nothing.
        // Bit 0x1 reopens the noDataImage visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPartialAccess(androidx.databinding.ObservableBoolean ViewModelIsPartialAccess, int fieldId) {
        // Bit 0x2 reopens the partialAccessLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<java.lang.Object> ViewModelObservableList, int fieldId) {
        // Bit 0x4 reopens the secondRecycler adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryList(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel> ViewModelCategoryList, int fieldId) {
        // Bit 0x8 reopens the firstRecycler adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNoPermission(androidx.databinding.ObservableBoolean ViewModelIsNoPermission, int fieldId) {
        // Bit 0x10 reopens the noPermissionLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change arriving while the
            // views update sets fresh bits for another pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or one of its fields is null: flags stay false,
        // so their views end up View.GONE, and lists, item bindings and commands stay null.
        boolean viewModelIsShowNoDataGet = false;
        int viewModelIsShowNoDataViewVISIBLEViewGONE = 0;
        int callbackImplIsNoPermissionViewVISIBLEViewGONE = 0;
        int viewModelIsPartialAccessViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel> viewModelCategoryList = null;
        androidx.databinding.ObservableList<java.lang.Object> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel> viewModelCategoryRecycle = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRCActivityDay = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.Object> viewModelItemBinding = null;
        boolean viewModelIsPartialAccessGet = false;
        BindingCommand callbackImplRetry2 = null;
        boolean isNoPermissionGet = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRCActivityMonth = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRCActivityYear = null;
        ObservableBoolean viewModelIsShowNoData = null;
        ObservableBoolean viewModelIsPartialAccess = null;
        ObservableBoolean viewModelIsNoPermission = null;

        // 0x7f covers bits 0x1 to 0x40, every bit this class stores in mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Runs when contentItems changed (0x4), the model was replaced (0x20) or all was
                // invalidated (0x40); the same mask gates the secondRecycler adapter below, so the
                // list and its item binding are applied as a pair.
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.observableList
                            viewModelObservableList = viewModel.contentItems;
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.contentItemBinding;
                        }
                        // Registering the list under slot 2 routes its later changes to case 2 of
                        // onFieldChange.
                        updateRegistration(2, viewModelObservableList);
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowNoData
                            viewModelIsShowNoData = viewModel.emptyState;
                        }
                        updateRegistration(0, viewModelIsShowNoData);


                        // Example: emptyState holding true yields View.VISIBLE for noDataImage; a
                        // null viewModel or null emptyState leaves the flag false and yields
                        // View.GONE.
                        if (viewModelIsShowNoData != null) {
                            // read viewModel.isShowNoData.get()
                            viewModelIsShowNoDataGet = viewModelIsShowNoData.get();
                        }

                    if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModelIsShowNoDataGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.isShowNoData.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowNoDataViewVISIBLEViewGONE = ((viewModelIsShowNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        // partialAccess drives partialAccessLayout the same way: true shows it,
                        // false or null hides it.
                        if (viewModel != null) {
                            // read viewModel.isPartialAccess
                            viewModelIsPartialAccess = viewModel.partialAccess;
                        }
                        updateRegistration(1, viewModelIsPartialAccess);


                        if (viewModelIsPartialAccess != null) {
                            // read viewModel.isPartialAccess.get()
                            viewModelIsPartialAccessGet = viewModelIsPartialAccess.get();
                        }

                    if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModelIsPartialAccessGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.isPartialAccess.get() ? View.VISIBLE : View.GONE
                        viewModelIsPartialAccessViewVISIBLEViewGONE = ((viewModelIsPartialAccessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The four commands are plain fields, not observables, so they are re-read only
                // when the model is set or everything is invalidated (0x60).
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            viewModelRCActivityDay = viewModel.switchToDayCommand;
                            viewModelRCActivityMonth = viewModel.switchToMonthCommand;
                            viewModelRCActivityYear = viewModel.switchToYearCommand;
                            callbackImplRetry2 = viewModel.retryCommand;
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // categoryItems and categoryItemBinding feed firstRecycler;
                            // registering the list under slot 3 makes its changes set bit 0x8.
                            viewModelCategoryList = viewModel.categoryItems;
                            viewModelCategoryRecycle = viewModel.categoryItemBinding;
                        }
                        updateRegistration(3, viewModelCategoryList);
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        // permissionDenied shows noPermissionLayout when true and hides it when
                        // false or null; it is watched under slot 4.
                        if (viewModel != null) {
                            // read viewModel.q
                            viewModelIsNoPermission = viewModel.permissionDenied;
                        }
                        updateRegistration(4, viewModelIsNoPermission);


                        if (viewModelIsNoPermission != null) {
                            // read viewModel.q.get()
                            isNoPermissionGet = viewModelIsNoPermission.get();
                        }

                    if ((dirtyFlags & 0x70L) != 0) {
                        if (isNoPermissionGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.q.get() ? View.VISIBLE : View.GONE
                        callbackImplIsNoPermissionViewVISIBLEViewGONE = ((isNoPermissionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each apply step uses the same mask as the read step that computed its value, so a view
        // is only touched when that value was recomputed in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            this.partialAccessLayout.setVisibility(viewModelIsPartialAccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // retryCommand is bound to both the partial-access bar and its text, so a tap on
            // either reaches it; the three tab buttons get the day, month and year switch
            // commands.
            ViewAdapter.onClickCommand(this.partialAccessLayout, callbackImplRetry2, false);
            ViewAdapter.onClickCommand(this.partialAccessText, callbackImplRetry2, false);
            ViewAdapter.onClickCommand(this.firstTabButton, viewModelRCActivityDay, false);
            ViewAdapter.onClickCommand(this.secondTabButton, viewModelRCActivityMonth, false);
            ViewAdapter.onClickCommand(this.thirdTabButton, viewModelRCActivityYear, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.noDataImage.setVisibility(viewModelIsShowNoDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.noPermissionLayout.setVisibility(callbackImplIsNoPermissionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // firstRecycler shows categoryItems laid out by categoryItemBinding, and
            // secondRecycler below shows contentItems with contentItemBinding.
            BindingRecyclerViewAdapters.setAdapter(this.firstRecycler, viewModelCategoryRecycle, viewModelCategoryList, null, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.secondRecycler, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
    }
    /**
     * All bits are set at first, but the constructor's final invalidateAll replaces this with
     * 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
