/*
 * Connects the task detail layout to a TaskDetailViewModel. It maps the inflated views into
 * fields, then pushes the view model's list, item binding, toolbar model and click command into
 * the RecyclerView, the included toolbar and an image view. setViewModel, invalidateAll and the
 * observable callbacks record changes as bits in mDirtyFlags. requestRebind then runs
 * executeBindings, which reads and clears those bits and updates only the views whose bits are
 * set. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to the
 * included toolbar binding so it stays in step.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskDetailViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskDetialItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TaskDetialFragmentBindingImpl extends TaskDetialFragmentBinding {

    /**
     * Slot 0 of the mapped view array holds an include of layout_toolbar, whose binding is stored
     * at slot 3. The array has 4 slots, matching the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {3},
                new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    /**
     * Bits: 0x1 means the items list changed, 0x2 the toolbar include changed, 0x4 the view model
     * was replaced and 0x8 a full refresh. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public TaskDetialFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TaskDetialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two observed slots handled in onFieldChange: 0 for
        // the items list and 1 for the toolbar include.
        super(bindingComponent, root, 2
            , (LayoutToolbarBinding) bindings[3]
            , (RecyclerView) bindings[2]
            );
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; without it the views stay empty until a variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is kept. It still passes every mask in executeBindings, so the first
                // pass reads everything and also installs the layout and line managers.
                mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one this layout accepts. Any other id returns false, so
        // callers can tell it was ignored.
        if (9 == variableId) {
            setViewModel((TaskDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes masks 0xd and 0xc but not 0x8. A new view model therefore rebinds the
            // list, toolbar and click command without recreating the layout and line managers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner so its bindings follow the same
        // lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes callbacks from observed objects by the slot number they were registered under;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<TaskDetialItemViewModel>) object, fieldId);
            case 1 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<TaskDetialItemViewModel> ViewModelObservableList, int fieldId) {
        // Only field id 0 sets the bit. Other ids return false and trigger no rebind.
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
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<TaskDetialItemViewModel> ViewModelObservableList = null;
        ItemBinding<TaskDetialItemViewModel> ViewModelItemBinding = null;
        TaskDetailViewModel viewModel = this.viewModel;
        BindingCommand ViewModelOnBackCommand = null;
        ToolbarViewModel ViewModelSelf = null;

        // Example: a list change alone sets 0x1, which passes 0xd below but not 0xc, so only the
        // adapter is refreshed. A toolbar change alone (0x2) passes this check but neither inner
        // mask.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        ViewModelObservableList = viewModel.items;
                        // read viewModel.itemBinding
                        ViewModelItemBinding = viewModel.itemBinding;
                    }
                    // Registers even when the list is null, which drops the observer on a previous
                    // view model's list. Changes to the new list then arrive as slot 0.
                    updateRegistration(0, ViewModelObservableList);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        ViewModelSelf = viewModel.self;
                        // read viewModel.deleteCommand
                        ViewModelOnBackCommand = viewModel.deleteCommand;
                    }
            }
        }
        // With a null view model, the toolbar gets a null model and the image view a null command.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutToolbar.setToolbarViewModel(ViewModelSelf);
            // Clicks on the image view run the view model's deleteCommand.
            ViewAdapter.onClickCommand(this.mboundView1, ViewModelOnBackCommand, false);
        }
        // Layout and line managers are set only on a full refresh, so they are installed once per
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Re-attaches the adapter to the current items. The list and item binding are both
            // null when there is no view model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ViewModelItemBinding, ViewModelObservableList, null, null, null, null);
        }
        // Runs the included toolbar's own pending bindings after this layout's, in the same pass.
        executeBindingsOn(this.layoutToolbar);
    }
}
