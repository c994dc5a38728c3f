/*
 * Binds the task list screen to a TaskViewModel. A RecyclerView is fed from the view model's items
 * and item binding, a panel's click runs openDetailCommand, the toolbar is included, and several
 * views take their visibility from the boolean field detailEnabled. Three objects are observed:
 * the toolbar include, the items list and detailEnabled. Each callback sets a bit in mDirtyFlags,
 * as do setViewModel and invalidateAll. executeBindings takes and clears the bits, reads only the
 * view model parts whose masks match, applies them, and finishes with the toolbar's own bindings.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TaskFragmentBindingImpl extends TaskFragmentBinding {

    /**
     * Slot 0 includes layout_toolbar at slot 5. Slots 6 and 7 hold views found by id rather than
     * by binding tag, giving 8 slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {5},
                new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.watch, 6);
        sViewsWithIds.put(R.id.next, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final TextView mboundView4;

    /**
     * Bits: 0x1 toolbar include, 0x2 items list, 0x4 detailEnabled, 0x8 view model replaced, 0x10
     * full refresh. -1 marks everything until invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public TaskFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TaskFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to the base: panelLayout from 1, toolbar from 5, nextImage from 7 and
        // watchText from 6. The count 3 matches the three observed slots in onFieldChange.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[1]
            , (LayoutToolbarBinding) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            );
        // Only views located by tag have their tags cleared; watchText and nextImage were found by
        // id.
        this.panelLayout.setTag(null);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field names do not follow slot numbers: mboundView1 is slot 2, mboundView2 (the
        // RecyclerView) is slot 3 and mboundView4 is slot 4.
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask in executeBindings, so the first pass binds everything
                // and installs the layout manager.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 passes masks 0x1a, 0x18 and 0x1c. A new view model therefore refreshes the list,
            // click command, toolbar and visibility, but leaves the layout manager alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here slot 0 is the toolbar include, unlike the detail screen where it is slot 1; the bit
        // values follow this numbering.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((ObservableList<TaskItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowList((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<TaskItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A set() on detailEnabled arrives with field id 0 and sets 0x4, which only the visibility
     * mask 0x1c includes.
     */
    private boolean onChangeViewModelIsShowList(ObservableField<Boolean> ViewModelIsShowList, int fieldId) {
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
            // Snapshotting and clearing under the lock lets changes made during this pass set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowListViewVISIBLEViewGONE = 0;
        int viewModelIsShowListViewGONEViewVISIBLE = 0;
        boolean viewModelIsShowListSafeUnbox = false;
        ToolbarViewModel ViewModelSelf = null;
        ItemBinding ViewModelItemBinding = null;
        ObservableField<Boolean> ViewModelIsShowList = null;
        TaskViewModel viewModel = this.viewModel;
        BindingCommand ViewModelActionToDetail = null;
        ObservableList<TaskItemViewModel> ViewModelObservableList = null;
        Boolean viewModelIsShowListGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        ViewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        ViewModelObservableList = viewModel.items;
                    }
                    // Registering a null list drops the observer on any previous list.
                    updateRegistration(1, ViewModelObservableList);
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.openDetailCommand
                        ViewModelActionToDetail = viewModel.openDetailCommand;
                        // read viewModel.self
                        ViewModelSelf = viewModel.self;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailEnabled
                        ViewModelIsShowList = viewModel.detailEnabled;
                    }
                    // This registration is what makes later set() calls on detailEnabled reach
                    // onChangeViewModelIsShowList.
                    updateRegistration(2, ViewModelIsShowList);


                    // A null view model or field leaves the value null, which safeUnbox turns into
                    // false. Example: detailEnabled holding null gives false, so both list
                    // containers become GONE and mboundView4 becomes VISIBLE.
                    if (ViewModelIsShowList != null) {
                        // read viewModel.isShowList.get()
                        viewModelIsShowListGet = ViewModelIsShowList.get();
                    }
                // read safeUnbox(viewModel.isShowList.get())
                viewModelIsShowListSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsShowListGet);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsShowListSafeUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // list shown: list views visible, empty hint gone
                viewModelIsShowListViewVISIBLEViewGONE = ((viewModelIsShowListSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                // This is the inverse of the first value and is used for mboundView4, so exactly
                // one side is visible at a time.
                viewModelIsShowListViewGONEViewVISIBLE = ((viewModelIsShowListSafeUnbox) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Without a view model the command is null and is passed to the click adapter as is.
            ViewAdapter.onClickCommand(this.panelLayout, ViewModelActionToDetail, false);
            this.toolbar.setToolbarViewModel(ViewModelSelf);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both the list container and the RecyclerView use the first value; mboundView4 uses
            // the inverse.
            this.mboundView1.setVisibility(viewModelIsShowListViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelIsShowListViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsShowListViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Applied only on a full refresh (0x10), so the linear layout manager is not recreated
            // on data changes.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView2, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for an items change (0x2), a new view model or a full refresh. Both arguments
            // are null when there is no view model.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, ViewModelItemBinding, ViewModelObservableList, null, null, null, null);
        }
        // Toolbar bindings run last, inside the same pass.
        executeBindingsOn(this.toolbar);
    }
}
