/*
 * Keeps the subtitle popup's views in step with its view model: a title text, an icon with a save
 * click command, a progress bar, a subtitle list and an empty-state container. Three observables
 * of the view model are watched in registration slots 0 to 2. Each observable change, a new view
 * model or a full invalidation sets a bit in mDirtyFlags. executeBindings takes and clears those
 * bits under the lock, then re-reads only the observables whose bits are set and pushes text and
 * visibility to the views.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitlePopupViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentSubtitlePopupBindingImpl extends FragmentSubtitlePopupBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to binding slots 6 and 7, so those views are found by id rather than by
     * tag when the layout is scanned.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_subtitle_content, 7);
    }

    /**
     * Slot 0 of the mapped views, the layout's outer container; it is kept here so its tag can be
     * cleared.
     */
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit map of pending work: 0x1 status text, 0x2 recognizing flag, 0x4 no-data flag, 0x8 view
     * model replaced, 0x10 full invalidation. It starts as all ones and is replaced by 0x10 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubtitlePopupBindingImpl(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots are mapped: 0 to 5 for tagged views, and 6 and 7 for the id lookups above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSubtitlePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registrations, slots 0 to 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the mapped views so they behave as plain views after mapping.
        this.ivIcon.setTag(null);
        this.llContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.rvSubtitles.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 falls inside every mask tested in executeBindings,
                // so this one bit forces all branches.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the same id that setViewModel reports through notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitlePopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitlePopupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is inside the masks 0x19, 0x1a, 0x1c and 0x18, so a new view model re-reads
            // all three observables and rebinds the save click command.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; unknown slots
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRecognizing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        // Only a fieldId of 0 marks the slot dirty; the two handlers below make the same check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecognizing(androidx.databinding.ObservableBoolean ViewModelIsRecognizing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoData(androidx.databinding.ObservableBoolean ViewModelIsShowNoData, int fieldId) {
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
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusTextGet = null;
        SubtitlePopupViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelStatusText = null;
        ObservableBoolean viewModelIsRecognizing = null;
        boolean viewModelIsRecognizingGet = false;
        int viewModelIsRecognizingViewVISIBLEViewGONE = 0;
        int viewModelIsRecognizingGetViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelIsShowNoData = null;
        boolean viewModelIsShowNoDataGet = false;
        int viewModelIsShowNoDataViewVISIBLEViewGONE = 0;
        int viewModelIsShowNoDataGetViewGONEViewVISIBLE = 0;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1. For example, a status text change alone gives dirtyFlags
            // 0x1, which passes here but fails 0x1a and 0x1c, so only the title is rebound.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.statusText;
                }
                // Re-registering slot 0 against the current field routes its later changes to
                // onFieldChange, even after the view model has been swapped.
                updateRegistration(0, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRecognizing
                    viewModelIsRecognizing = viewModel.recognizing;
                }
                updateRegistration(1, viewModelIsRecognizing);

                if (viewModelIsRecognizing != null) {
                    // read viewModel.isRecognizing.get()
                    viewModelIsRecognizingGet = viewModelIsRecognizing.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsRecognizingGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.isRecognizing.get() ? View.VISIBLE : View.GONE
                viewModelIsRecognizingViewVISIBLEViewGONE = ((viewModelIsRecognizingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isRecognizing.get() ? View.GONE : View.VISIBLE
                viewModelIsRecognizingGetViewGONEViewVISIBLE = ((viewModelIsRecognizingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c = 0x10 | 0x8 | 0x4; one boolean yields a pair of opposite visibilities.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowNoData
                    viewModelIsShowNoData = viewModel.empty;
                }
                updateRegistration(2, viewModelIsShowNoData);

                if (viewModelIsShowNoData != null) {
                    // read viewModel.isShowNoData.get()
                    viewModelIsShowNoDataGet = viewModelIsShowNoData.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsShowNoDataGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.isShowNoData.get() ? View.VISIBLE : View.GONE
                viewModelIsShowNoDataViewVISIBLEViewGONE = ((viewModelIsShowNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isShowNoData.get() ? View.GONE : View.VISIBLE
                viewModelIsShowNoDataGetViewGONEViewVISIBLE = ((viewModelIsShowNoDataGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0x18 covers only a full invalidation or a new view model, so observable changes never
        // rebind the click command; a null view model passes a null command.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewAdapter.onClickCommand(this.ivIcon, (viewModel != null) ? viewModel.saveCommand : null, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When the no-data flag is true, the container is VISIBLE and the list GONE. When it
            // is false, including a null view model or field, the list shows and the container
            // hides.
            this.llContainer.setVisibility(viewModelIsShowNoDataViewVISIBLEViewGONE);
            this.rvSubtitles.setVisibility(viewModelIsShowNoDataGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When the recognizing flag is true, the icon is hidden and the progress bar shown;
            // when false, the reverse. Exactly one of the two is visible.
            this.ivIcon.setVisibility(viewModelIsRecognizingGetViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelIsRecognizingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Sets the title to the value read under 0x19, which is null when no view model is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelStatusTextGet);
        }
    }
}
