/*
 * Holds the concrete bindings for fragment_cut_my_video, using the same bit-mask scheme as the
 * cut-face binding. Bit 0x1 marks a change to the item list, 0x2 a change to the toolbar binding,
 * 0x4 a new view model, and 0x8 a full invalidation. Setters and change callbacks only set bits
 * and request a rebind. executeBindings clears the mask under a lock and updates the toolbar
 * model, the layout manager and the adapter according to the bits that were set, then runs the
 * toolbar's own bindings.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutMyVideoItemVIewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutMyVideoViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentCutMyVideoBindingImpl extends FragmentCutMyVideoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Reserves three binding slots. The root in slot 0 includes layout_toolbar, and that
        // include's binding goes into slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
        // No view is located by id here. The recycler view in slot 1 is found through its tag,
        // which the constructor clears.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentCutMyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Fills a three-element array with the root, the recycler view and the toolbar binding, by
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCutMyVideoBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Field count 2: field 0 watches the item list and field 1 the toolbar. Slot 2 becomes the
        // toolbar and slot 1 the recycler view.
        super(bindingComponent, root, 2, (LayoutToolbarBinding) bindings[2], (RecyclerView) bindings[1]);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets bit 8 and schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 discards other pending bits. 8 matches both the 0xd and 0xc tests, so
            // every view is bound again anyway.
            mDirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the observed item list and field 1 is the toolbar. A true result means a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<CutMyVideoItemVIewModel>) object, fieldId);
            case 1 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<CutMyVideoItemVIewModel> ViewModelObservableList, int fieldId) {
        // Only field id 0 counts as a list change and sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock. A change that arrives during the pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<CutMyVideoItemVIewModel> itemBindingCutMyVideoItemVIewModel = null;
        CutMyVideoViewModel viewModel = mViewModel;
        ObservableList<CutMyVideoItemVIewModel> viewModelObservableList = null;
        ToolbarViewModel viewModelSelf = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Bits 0x1, 0x4 or 0x8 make the code read the list and the item binding again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read Nullable viewModel.items
                        viewModelObservableList = viewModel.items;
                        // read Nullable viewModel.itemBinding
                        itemBindingCutMyVideoItemVIewModel = viewModel.itemBinding;
                    }
                    // Points observer field 0 at the current list. A null view model leaves it
                    // observing null.
                    updateRegistration(0, viewModelObservableList);
            }
            // Bits 0x4 or 0x8 make the code read the toolbar model again. A list change alone
            // skips this.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read Nullable viewModel.self
                        viewModelSelf = viewModel.self;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, so setting a new view model keeps the existing
            // layout manager.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets null arguments when no view model is set.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingCutMyVideoItemVIewModel, viewModelObservableList, null, null, null, null);
        }
        // Brings the included toolbar's views up to date after this binding's own.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((CutMyVideoViewModel) variable);
        }
        else {
            // An unknown id leaves the binding unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CutMyVideoViewModel ViewModel) {
        // Marks bit 0x4, notifies listeners of property 9 and requests a rebind. The views change
        // on the next executeBindings, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
