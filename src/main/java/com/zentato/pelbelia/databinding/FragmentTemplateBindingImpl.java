/*
 * Drives the template list screen from three view-model values: an observable item list, a loading
 * flag and an empty flag. They control a two-column grid RecyclerView, a progress bar and an
 * empty-state container. Each observable has a local field slot (0 list, 1 loading, 2 empty), and
 * a change sets bit 0x1, 0x2 or 0x4 in mDirtyFlags. setViewModel sets 0x8 and invalidateAll sets
 * 0x10. executeBindings snapshots the bits, rereads only the values whose mask matches, moves its
 * listeners to the current observables, then applies visibility, layout manager and adapter. The
 * empty flag drives the list and the empty container in opposite directions.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TemplateFragmentViewModel;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TemplateItemViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentTemplateBindingImpl extends FragmentTemplateBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_my is found by id only and takes slot 4 in the bindings array; no expression updates
        // it.
        sViewsWithIds.put(R.id.tv_my, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    private long mDirtyFlags = -1L;

    public FragmentTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout 0, RecyclerView 1, empty-state layout 2, progress bar 3,
        // TextView 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one for each case in onFieldChange.
        super(bindingComponent, root, 3
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is the full-rebind bit. It is also the only bit that installs the grid
                // layout manager, so that happens on the first bind and after each invalidateAll.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((TemplateFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TemplateFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 appears in every read mask (0x19, 0x1a, 0x1c), so a new view model causes all
            // three values to be reread from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<TemplateItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeViewModelObservableList(ObservableList<TemplateItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 belongs to the list and feeds mask 0x19, which rebuilds the adapter.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowLoading(ObservableBoolean ViewModelIsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 belongs to the loading flag and feeds mask 0x1a, which sets the
                    // progress bar's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowEmpty(ObservableBoolean ViewModelIsShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 belongs to the empty flag and feeds mask 0x1c, which sets the list
                    // and empty-state visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so changes made while binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<TemplateItemViewModel> viewModelObservableList = null;
        int viewModelIsShowLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowLoadingGet = false;
        ObservableBoolean viewModelIsShowEmpty = null;
        boolean viewModelIsShowEmptyGet = false;
        ItemBinding<TemplateItemViewModel> viewModelObservableListItemBinding = null;
        ObservableBoolean viewModelIsShowLoading = null;
        TemplateFragmentViewModel viewModel = this.viewModel;
        int viewModelIsShowEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsShowEmptyViewGONEViewVISIBLE = 0;

        // 0x1f covers all five input bits; with none set, nothing needs rereading.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is list 0x1 plus view model 0x8 plus full 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.items;
                        // read viewModel.itemBinding
                        viewModelObservableListItemBinding = viewModel.itemBinding;
                    }
                // Moves slot 0's listener to the current list and drops it from any earlier one.
                // Passing null, as with a null view model, stops watching.
                updateRegistration(0, viewModelObservableList);
            }
            // 0x1a is loading 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowLoading
                        viewModelIsShowLoading = viewModel.loading;
                    }
                updateRegistration(1, viewModelIsShowLoading);


                    // A missing observable leaves the flag false. For example, a null view model
                    // yields a GONE progress bar.
                    if (viewModelIsShowLoading != null) {
                        // read viewModel.isShowLoading.get()
                        viewModelIsShowLoadingGet = viewModelIsShowLoading.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsShowLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isShowLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowLoadingViewVISIBLEViewGONE = ((viewModelIsShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is empty 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowEmpty
                        viewModelIsShowEmpty = viewModel.isEmpty;
                    }
                updateRegistration(2, viewModelIsShowEmpty);


                    // As with loading, a missing observable counts as false. The list then shows
                    // and the empty-state layout hides.
                    if (viewModelIsShowEmpty != null) {
                        // read viewModel.isShowEmpty.get()
                        viewModelIsShowEmptyGet = viewModelIsShowEmpty.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsShowEmptyGet) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                    // read viewModel.isShowEmpty.get() ? View.GONE : View.VISIBLE
                    viewModelIsShowEmptyViewGONEViewVISIBLE = ((viewModelIsShowEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isShowEmpty.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowEmptyViewVISIBLEViewGONE = ((viewModelIsShowEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: isEmpty true makes the empty-state layout VISIBLE and the list GONE, and false
        // does the reverse, so only one of the two shows.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(viewModelIsShowEmptyViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelIsShowEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressBar.setVisibility(viewModelIsShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The two-column grid does not depend on the view model, so it is set only on a full
            // rebind.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Rebinds the RecyclerView with the current item binding and list, passing null for
            // the remaining optional arguments. A null view model passes null for both.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelObservableListItemBinding, viewModelObservableList, null, null, null, null);
        }
    }
}
