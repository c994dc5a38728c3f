/*
 * Holds the concrete bindings for fragment_cut_face, driven by a bit mask of pending changes. Bit
 * 0x1 marks a change to the item list, 0x2 a change to the toolbar binding, 0x4 a new view model,
 * and 0x8 a full invalidation. setViewModel, invalidateAll and the field-change callbacks only set
 * bits and request a rebind. executeBindings then takes and clears the mask under a lock and
 * updates only the views whose bits are set. It finishes by running the included toolbar's own
 * pending bindings.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceItemVIewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentCutFaceBindingImpl extends FragmentCutFaceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Reserves six binding slots. In slot 0, the root layout includes layout_toolbar, and the
        // binding for that include goes into slot 4.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {4}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The view with id ll_bottom is placed in slot 5. Slots 1 to 3 have no entry here, so they
        // are found through the tags that the constructor clears afterwards.
        sViewsWithIds.put(R.id.ll_bottom, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces this with
     * 8.
     */
    private long mDirtyFlags = -1L;

    public FragmentCutFaceBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array with the views and the
        // include binding, by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCutFaceBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // The local field count is 2: field 0 watches the item list and field 1 the toolbar
        // binding. Slot 2 becomes the left text, slot 1 the right text, slot 4 the toolbar, slot 5
        // the bottom layout and slot 3 the recycler view.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1], (LayoutToolbarBinding) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[3]);
        this.leftTextView.setTag(null);
        this.rightTextView.setTag(null);
        // Registers the toolbar as a child binding of this one, so the two are handled together.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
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
            // Assigns rather than ORs, so any other bits are dropped. Bit 8 alone still drives
            // every branch of executeBindings: for example, 8 & 0xd = 8 and 8 & 0xc = 8, both
            // nonzero.
            mDirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<CutFaceItemVIewModel>) object, fieldId);
            case 1 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<CutFaceItemVIewModel> ViewModelObservableList, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other id is ignored and returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        // Sets bit 0x2 on field id 0 from the toolbar binding. This bit only takes part in the
        // outer 0xf test below.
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
            // Takes the mask and clears it in one locked step. A change flagged while this pass is
            // running sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<CutFaceItemVIewModel> itemBindingCutFaceItemVIewModel = null;
        ObservableList<CutFaceItemVIewModel> viewModelObservableList = null;
        ToolbarViewModel viewModelSelf = null;
        CutFaceViewModel viewModel = mViewModel;
        BindingCommand viewModelTakePhotoCommand = null;
        BindingCommand viewModelSelectPhotoCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0x1, 0x4 and 0x8. A list change, a new view model or a full
            // invalidation makes the code read items and itemBinding again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read Nullable viewModel.items
                        viewModelObservableList = viewModel.items;
                        // read Nullable viewModel.itemBinding
                        itemBindingCutFaceItemVIewModel = viewModel.itemBinding;
                    }
                    // Moves the observer in field 0 to the current list. When the view model is
                    // null, the list is null and nothing is observed.
                    updateRegistration(0, viewModelObservableList);
            }
            // 0xc covers bits 0x4 and 0x8. The commands and the toolbar model are read again only
            // for a new view model or a full invalidation, never for a list change alone.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read Nullable viewModel.takePhotoCommand
                        viewModelTakePhotoCommand = viewModel.takePhotoCommand;
                        // read Nullable viewModel.self
                        viewModelSelf = viewModel.self;
                        // read Nullable viewModel.selectPhotoCommand
                        viewModelSelectPhotoCommand = viewModel.selectPhotoCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When the view model is null, both text views receive null commands.
            ViewAdapter.onClickCommand(this.leftTextView, viewModelTakePhotoCommand, false);
            ViewAdapter.onClickCommand(this.rightTextView, viewModelSelectPhotoCommand, false);
            this.toolbar.setToolbarViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation (bit 8). Replacing the view model keeps the
            // recycler view's existing linear layout manager.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes null for the item binding and the list when the view model is null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingCutFaceItemVIewModel, viewModelObservableList, null, null, null, null);
        }
        // Runs the toolbar's pending bindings after this binding's own, on every pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the included toolbar binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((CutFaceViewModel) variable);
        }
        else {
            // Any other variable id is not declared for this layout, so the method reports false
            // and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CutFaceViewModel ViewModel) {
        // Does not update the views directly. It sets bit 0x4, notifies listeners of property 9
        // and requests a rebind, and the next executeBindings applies the change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
