/*
 * Binds the one-click publish layout to a OneClickPublishViewModel. The view model supplies the
 * toolbar model, a share click handler for the content layout, a select-file command for an icon,
 * and the item binding and media list for a three-column grid. Its emptyList flag chooses between
 * showing the empty layout and showing the grid. setViewModel and the observable callbacks OR bits
 * into mDirtyFlags: 0x1 toolbar binding, 0x2 empty flag, 0x4 media list, 0x8 view model, 0x10 full
 * invalidation. executeBindings then updates each group of views only when one of its bits is set,
 * and the toolbar binding is executed in the same pass.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm.OneClickPublishViewModel;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentOneClickPublishBindingImpl extends FragmentOneClickPublishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views are mapped. The toolbar include sits inside view 0, and its binding lands in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnShareClickListener;

    public FragmentOneClickPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array slots are 0 root, 1 media RecyclerView, 2 empty layout, 3 icon ImageView, 4
        // content layout and 5 toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOneClickPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the toolbar binding, 1 for the empty flag and 2 for the
        // media list, matching onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[4]
            , (LayoutToolbarBinding) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.emptyLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mediaRecyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-invalidation bit, so the first pass
        // configures the grid and reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask executeBindings checks (0x1e, 0x18, 0x1c, 0x1a and
                // 0x10), so assigning it alone covers all groups.
                mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 9 is routed to setViewModel. Any other id returns false.
        if (9 == variableId) {
            setViewModel((OneClickPublishViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OneClickPublishViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x1e, 0x18, 0x1c and 0x1a, so every value derived from the
            // view model is re-read. Only the grid layout manager and spacing (mask 0x10) are
            // skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match the updateRegistration calls: 1 for the empty flag and 2 for
        // the media list. Slot 0 is the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmptySatus((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMediaItems((ObservableList<MultiItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies in no mask checked by executeBindings. The toolbar is refreshed
                    // by the executeBindingsOn call at the end of each pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptySatus(ObservableBoolean ViewModelEmptySatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies in mask 0x1a only, so a change of the empty flag updates the
                    // two visibilities and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMediaItems(ObservableList<MultiItemViewModel> ViewModelMediaItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lies in mask 0x1c only, so a change of the media list re-applies the
                    // adapter and nothing else.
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
            // Snapshot and clear under the lock, so changes during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OneClickPublishViewModel viewModel = mViewModel;
        ObservableBoolean viewModelEmptySatus = null;
        OnClickListenerImpl viewModelOnShareClickListener = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        BindingCommand viewModelIconClickCommand = null;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelMediaItems = null;
        int emptyLayoutVisibility = 0;
        int mediaRecyclerViewVisibility = 0;

        // The outer mask 0x1e matches any bit except the toolbar-only bit 0x1.
        if ((dirtyFlags & 0x1eL) != 0) {

            // When the view model is null, the listener, toolbar model and icon command all stay
            // null, which clears them on the views below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // The listener is created on first need and kept in a field. Later passes reuse it
                // and only swap its target view model.
                OnClickListenerImpl listener = mViewModelOnShareClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    mViewModelOnShareClickListener = listener;
                }
                // The view model is non-null here, so setValue returns the cached listener itself.
                viewModelOnShareClickListener = listener.setValue(viewModel);
                // read ViewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
                viewModelIconClickCommand = viewModel.selectFileCommand;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read ViewModel.items
                        viewModelMediaItems = viewModel.items;
                    }
                // Registers slot 2 on the current media list. A null list leaves nothing watched.
                updateRegistration(2, viewModelMediaItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.emptySatus
                        viewModelEmptySatus = viewModel.emptyList;
                    }
                // Registers slot 1 on the view model's emptyList flag, so flipping it calls
                // onFieldChange with slot 1.
                updateRegistration(1, viewModelEmptySatus);

                // A null flag or null view model counts as false, which shows the grid and hides
                // the empty layout. With emptyList true, emptyLayout becomes VISIBLE and
                // mediaRecyclerView becomes GONE.
                boolean viewModelEmptySatusGet = false;
                if (viewModelEmptySatus != null) {
                    // read ViewModel.emptySatus.get()
                    viewModelEmptySatusGet = viewModelEmptySatus.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelEmptySatusGet ? 0x140L : 0xa0L;
                }
                // read ViewModel.emptySatus.get() ? View.VISIBLE : View.GONE
                emptyLayoutVisibility = viewModelEmptySatusGet ? View.VISIBLE : View.GONE;
                // read ViewModel.emptySatus.get() ? View.GONE : View.VISIBLE
                mediaRecyclerViewVisibility = viewModelEmptySatusGet ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Clicks on the content layout go to the view model's onShareClick. A null listener
            // removes the click handler.
            this.contentLayout.setOnClickListener(viewModelOnShareClickListener);
            this.toolbarBinding.setToolbarViewModel(viewModelToolbarViewModel);
            // Attaches the view model's select-file command to the icon view.
            ViewAdapter.onClickCommand(this.mboundView3, viewModelIconClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.mediaRecyclerView.setVisibility(mediaRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // A three-column grid layout manager and gridSpace(12) decoration are applied only on
            // full invalidation, not on view model or list changes.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mediaRecyclerView, LayoutManagers.grid(3));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setItemDecoration(this.mediaRecyclerView, LineManagers.gridSpace(12));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Re-applies the adapter with the current item binding and media list. Both are null
            // without a view model.
            BindingRecyclerViewAdapters.setAdapter(this.mediaRecyclerView, viewModelItemBinding, viewModelMediaItems, null, null, null, null);
        }
        // Executes the toolbar binding's pending work after its toolbar model was set above.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // Forwards clicks to the view model's share handler
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds whichever view model setValue last received. onClick passes the clicked view to
         * that view model's onShareClick.
         */
        private OneClickPublishViewModel value;
        @Override
        public void onClick(View arg0) { 
            value.onShareClick(arg0); 
        }
        public OnClickListenerImpl setValue(OneClickPublishViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
