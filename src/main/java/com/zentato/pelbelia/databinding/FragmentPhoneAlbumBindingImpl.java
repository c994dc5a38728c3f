/*
 * Binds a PhoneAlbumViewModel to the fragment_phone_album views: click commands, the template name
 * and selected-count texts, an empty-state image, a bar's visibility and the adapters of three
 * RecyclerViews. Each of seven observable view model members is registered as a numbered local
 * field. When one fires, onFieldChange sets its bit in mDirtyFlags; executeBindings later
 * snapshots and clears the flags, re-reads only what the set bits cover, and pushes those values
 * into the views. A new view model or invalidateAll sets bit 7 or 8, which every section's mask
 * includes, so everything is refreshed.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumSelectedItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentPhoneAlbumBindingImpl extends FragmentPhoneAlbumBinding {

    /**
     * No included sub-layouts exist, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; here the toolbar gets slot 14 and the segment group slot 15.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views that carry binding expressions but have no public field; they are reached only through
     * these references.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView5;
    private final LinearLayout mboundView9;
    private final TextView mboundView10;
    private final TextView mboundView2;
    // Bits 0-6: observable view model fields, bit 7: view model, bit 8: full invalidation
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Filled once per class load and shared by every instance, because the id-to-slot mapping
        // is the same for each inflation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.segmentGroup, 15);
    }

    public FragmentPhoneAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15: the tagged bound views take 0 to 13, and the two
        // id-only views take 14 and 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentPhoneAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven local fields are the registrations 0 to 6 that onFieldChange dispatches on.
        // Note that the tabs come from slots 8, 7 and 6 in that order.
        super(bindingComponent, root, 7, (TextView) bindings[13], (TextView) bindings[11], (ImageView) bindings[1], (RadioButton) bindings[8], (RadioButton) bindings[7], (RadioButton) bindings[6], (RecyclerView) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[12], (RadioGroup) bindings[15], (LinearLayout) bindings[14]);
        // This placeholder is overwritten by invalidateAll below, which sets the flags to just the
        // full-invalidation bit.
        this.mDirtyFlags = -1;

        // Clears the tags the layout used to locate these views, so the tags are free for other
        // uses after binding.
        this.doneText.setTag(null);
        this.cancelText.setTag(null);
        this.backIcon.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.firstTabButton.setTag(null);
        this.secondTabButton.setTag(null);
        this.thirdTabButton.setTag(null);
        this.firstRecycler.setTag(null);
        this.secondRecycler.setTag(null);
        this.thirdRecycler.setTag(null);

        // Links this binding to the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show only their
        // layout defaults.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by a change that arrived mid-bind, counts as pending
            // work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 256 alone is enough because every section mask in executeBindings includes
            // bit 8. It replaces rather than ORs, since a full refresh covers every narrower bit.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 9 is the only one this binding accepts. Any other id returns false so the
        // caller knows the variable was not applied.
        if (9 != variableId) {
            return false;
        }
        setViewModel((PhoneAlbumViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PhoneAlbumViewModel ViewModel) {
        // The model is stored before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 7 is part of every section mask, so a new model re-reads all seven observables
            // and re-registers their listeners.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration indices in executeBindings. Slot 0 is
        // selectedListVisibility, 1 templateName, 2 emptyState, 3 selectedItems, 4 contentItems, 5
        // selectedCount and 6 categoryItems.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowBottomBar((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTemplateName((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelIsShowNoData((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelSelectedList((ObservableList) object, fieldId);
            case 4:
                return onChangeViewModelObservableList((ObservableList) object, fieldId);
            case 5:
                return onChangeViewModelSelectedCount((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelCategoryList((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsShowBottomBar(ObservableInt ObservableInt, int fieldId) {
        // Only field id 0, the whole-object change these observables report, marks the binding
        // dirty. Returning false for any other id means no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 is covered only by mask 385, so only the bar's visibility is refreshed.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTemplateName(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls under mask 386 and refreshes only mboundView2's text.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsShowNoData(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 falls under mask 388 and refreshes only the empty-state image's visibility.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedList(ObservableList<PhoneAlbumSelectedItemViewModel> ObservableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 3 falls under mask 392 and resets only the third recycler's adapter.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelObservableList(ObservableList<Object> ObservableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 falls under mask 400 and resets only the second recycler's adapter.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedCount(ObservableInt ObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 5 falls under mask 416 and reformats only the selected-count hint text.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelCategoryList(ObservableList<PhoneAlbumCategoryItemViewModel> ObservableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 6 falls under mask 448 and resets only the first recycler's adapter.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        PhoneAlbumViewModel viewModel = this.mViewModel;
        BindingCommand viewModelFinishCommand;
        BindingCommand viewModelCancelCommand;
        BindingCommand viewModelFirstTabCommand;
        BindingCommand viewModelSecondTabCommand;
        BindingCommand viewModelThirdTabCommand;
        ItemBinding viewModelItemBinding;
        ObservableList<Object> viewModelObservableList;
        ItemBinding viewModelSelectedItemBinding;
        ObservableList<PhoneAlbumSelectedItemViewModel> viewModelSelectedList;
        ItemBinding viewModelCategoryItemBinding;
        ObservableList<PhoneAlbumCategoryItemViewModel> viewModelCategoryList;
        int emptyStateNoDataViewVISIBLEViewGONE;
        int viewModelIsShowBottomBarValue;
        String selectedHintTextValue;
        String templateNameText;
        // 511 covers bits 0 to 8, so any pending change enters this block.
        if ((511 & dirtyFlags) != 0) {
            // 385 is 256 + 128 + 1: a full refresh, a new model, or a selectedListVisibility
            // change.
            if ((dirtyFlags & 385) != 0) {
                ObservableInt viewModelIsShowBottomBar = viewModel != null ? viewModel.selectedListVisibility : null;
                updateRegistration(0, viewModelIsShowBottomBar);
                if (viewModelIsShowBottomBar != null) {
                    // The stored int is applied directly as a View visibility, so the model must
                    // hold a constant such as View.VISIBLE or View.GONE.
                    viewModelIsShowBottomBarValue = viewModelIsShowBottomBar.get();
                } else {
                    // With no model or no observable the value is 0, which is View.VISIBLE.
                    viewModelIsShowBottomBarValue = 0;
                }
            } else {
                viewModelIsShowBottomBarValue = 0;
            }
            // Commands are plain fields, not observables, so they are re-read only on a new model
            // or a full refresh (256 + 128).
            if ((dirtyFlags & 384) != 0 && viewModel != null) {
                viewModelFinishCommand = viewModel.finishCommand;
                viewModelSecondTabCommand = viewModel.switchToMonthCommand;
                // The cancel text and back icon are given the same finishCommand as the done text.
                viewModelCancelCommand = viewModel.finishCommand;
                viewModelFirstTabCommand = viewModel.switchToYearCommand;
                viewModelThirdTabCommand = viewModel.switchToDayCommand;
            } else {
                viewModelFinishCommand = null;
                viewModelSecondTabCommand = null;
                viewModelCancelCommand = null;
                viewModelFirstTabCommand = null;
                viewModelThirdTabCommand = null;
            }
            if ((dirtyFlags & 400) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.contentItemBinding;
                    viewModelObservableList = viewModel.contentItems;
                } else {
                    viewModelItemBinding = null;
                    viewModelObservableList = null;
                }
                // Moves listener slot 4 to the current list, unregistering the previous one.
                // Passing null simply drops the listener, so this runs even without a model.
                updateRegistration(4, viewModelObservableList);
            } else {
                viewModelItemBinding = null;
                viewModelObservableList = null;
            }
            if ((dirtyFlags & 392) != 0) {
                if (viewModel != null) {
                    viewModelSelectedItemBinding = viewModel.selectedItemBinding;
                    viewModelSelectedList = viewModel.selectedItems;
                } else {
                    viewModelSelectedItemBinding = null;
                    viewModelSelectedList = null;
                }
                updateRegistration(3, viewModelSelectedList);
            } else {
                viewModelSelectedItemBinding = null;
                viewModelSelectedList = null;
            }
            // 386 is 256 + 128 + 2; a null model or field leaves the text null.
            if ((dirtyFlags & 386) != 0) {
                ObservableField<String> templateName = viewModel != null ? viewModel.templateName : null;
                updateRegistration(1, templateName);
                if (templateName != null) {
                    templateNameText = templateName.get();
                } else {
                    templateNameText = null;
                }
            } else {
                templateNameText = null;
            }
            // 388 is 256 + 128 + 4: a full refresh, a new model, or an emptyState change.
            long noDataFlags = dirtyFlags & 388;
            if (noDataFlags != 0) {
                ObservableBoolean isShowNoData = viewModel != null ? viewModel.emptyState : null;
                updateRegistration(2, isShowNoData);
                boolean z = false;
                if (isShowNoData != null) {
                    z = isShowNoData.get();
                }
                if (z) {
                    // True maps to 0 (View.VISIBLE) and false or missing to 8 (View.GONE); with no
                    // model, the image is hidden.
                    emptyStateNoDataViewVISIBLEViewGONE = 0;
                } else {
                    emptyStateNoDataViewVISIBLEViewGONE = 8;
                }
                if (noDataFlags != 0) {
                    if (z) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            } else {
                emptyStateNoDataViewVISIBLEViewGONE = 0;
            }
            // 416 is 256 + 128 + 32. For example, selectedCount.set(5) sets only bit 5, so this
            // branch and the setText below run and no other view is touched.
            if ((dirtyFlags & 416) != 0) {
                ObservableInt viewModelSelectedCount = viewModel != null ? viewModel.selectedCount : null;
                updateRegistration(5, viewModelSelectedCount);
                int selectedCount = viewModelSelectedCount != null ? viewModelSelectedCount.get() : 0;
                // The count is passed as the format argument of the select_4_10_photos string;
                // with no model it formats 0.
                selectedHintTextValue = this.mboundView10.getResources().getString(R.string.select_4_10_photos, Integer.valueOf(selectedCount));
            } else {
                selectedHintTextValue = null;
            }
            // 448 is 256 + 128 + 64: the category list and its item binding are read together.
            if ((dirtyFlags & 448) != 0) {
                if (viewModel != null) {
                    viewModelCategoryList = viewModel.categoryItems;
                    viewModelCategoryItemBinding = viewModel.categoryItemBinding;
                } else {
                    viewModelCategoryItemBinding = null;
                    viewModelCategoryList = null;
                }
                updateRegistration(6, viewModelCategoryList);
            } else {
                viewModelCategoryItemBinding = null;
                viewModelCategoryList = null;
            }
        } else {
            // These defaults only satisfy definite assignment; with no bits set, none of the
            // setters below run.
            viewModelFinishCommand = null;
            selectedHintTextValue = null;
            viewModelCancelCommand = null;
            templateNameText = null;
            viewModelSecondTabCommand = null;
            viewModelIsShowBottomBarValue = 0;
            viewModelFirstTabCommand = null;
            viewModelThirdTabCommand = null;
            viewModelItemBinding = null;
            viewModelObservableList = null;
            viewModelSelectedItemBinding = null;
            viewModelSelectedList = null;
            emptyStateNoDataViewVISIBLEViewGONE = 0;
            viewModelCategoryItemBinding = null;
            viewModelCategoryList = null;
        }
        // Click handlers are rebound only when the commands may have changed, so observable-only
        // updates leave listeners in place.
        if ((dirtyFlags & 384) != 0) {
            ViewAdapter.onClickCommand(this.cancelText, viewModelCancelCommand, false);
            ViewAdapter.onClickCommand(this.doneText, viewModelFinishCommand, false);
            ViewAdapter.onClickCommand(this.backIcon, viewModelCancelCommand, false);
            ViewAdapter.onClickCommand(this.firstTabButton, viewModelFirstTabCommand, false);
            ViewAdapter.onClickCommand(this.secondTabButton, viewModelSecondTabCommand, false);
            ViewAdapter.onClickCommand(this.thirdTabButton, viewModelThirdTabCommand, false);
        }
        if ((416 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, selectedHintTextValue);
        }
        // A null text from a missing model clears mboundView2.
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, templateNameText);
        }
        if ((dirtyFlags & 388) != 0) {
            // mboundView5 is the image that shows only when emptyState is true.
            this.mboundView5.setVisibility(emptyStateNoDataViewVISIBLEViewGONE);
        }
        if ((385 & dirtyFlags) != 0) {
            // mboundView9 is the bar whose visibility comes straight from selectedListVisibility.
            this.mboundView9.setVisibility(viewModelIsShowBottomBarValue);
        }
        if ((448 & dirtyFlags) != 0) {
            // firstRecycler shows categoryItems. The trailing nulls pass no further adapter
            // options, so the library uses its defaults.
            BindingRecyclerViewAdapters.setAdapter(this.firstRecycler, viewModelCategoryItemBinding, viewModelCategoryList, null, null, null, null);
        }
        if ((dirtyFlags & 400) != 0) {
            // secondRecycler shows contentItems, using contentItemBinding for each row.
            BindingRecyclerViewAdapters.setAdapter(this.secondRecycler, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 392) != 0) {
            // thirdRecycler shows selectedItems, using selectedItemBinding for each row.
            BindingRecyclerViewAdapters.setAdapter(this.thirdRecycler, viewModelSelectedItemBinding, viewModelSelectedList, null, null, null, null);
        }
    }

}
