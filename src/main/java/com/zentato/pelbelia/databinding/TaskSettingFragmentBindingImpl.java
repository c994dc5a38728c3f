/*
 * Binds the task settings layout to a TaskSettingViewModel. asyncEnabled drives the switch's
 * checked state, downloadPath sets one TextView's text, switchCommand handles clicks on another,
 * and self feeds the included toolbar. It observes asyncEnabled, the toolbar include and
 * downloadPath, and records each change, setViewModel call and invalidateAll as a bit in
 * mDirtyFlags. executeBindings applies only the updates whose bits are set. Values flow from the
 * view model to the views; nothing here writes the switch state back.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskSettingViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class TaskSettingFragmentBindingImpl extends TaskSettingFragmentBinding {

    /**
     * Slot 0 includes layout_toolbar at slot 4, giving 5 slots; no views are located by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {4},
                new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * Bits: 0x1 asyncEnabled, 0x2 toolbar include, 0x4 downloadPath, 0x8 view model replaced, 0x10
     * full refresh. -1 stays until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public TaskSettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TaskSettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch comes from slot 1 and the toolbar from slot 4. The count 3 matches the three
        // observed slots in onFieldChange.
        super(bindingComponent, root, 3
            , (LayoutToolbarBinding) bindings[4]
            , (Switch) bindings[1]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask in executeBindings, so the first pass reads every value.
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
            setViewModel((TaskSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 passes masks 0x19, 0x18 and 0x1c, so the switch, toolbar, click command and path
            // text are refreshed together.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisble((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDownloadPath((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change to asyncEnabled sets 0x1. Only mask 0x19 includes it, so only the switch is
     * updated.
     */
    private boolean onChangeViewModelIsVisble(ObservableBoolean ViewModelIsVisble, int fieldId) {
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
    private boolean onChangeViewModelDownloadPath(ObservableField<String> ViewModelDownloadPath, int fieldId) {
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
            // Taking and zeroing the bits under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVisbleGet = false;
        ToolbarViewModel ViewModelSelf = null;
        String viewModelDownloadPathGet = null;
        ObservableBoolean ViewModelIsVisble = null;
        BindingCommand ViewModelActionToChange = null;
        ObservableField<String> ViewModelDownloadPath = null;
        TaskSettingViewModel viewModel = this.viewModel;

        // Mask 0x1d leaves out 0x2, so a toolbar-only change skips every read here and only
        // executeBindingsOn below runs.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.asyncEnabled
                        ViewModelIsVisble = viewModel.asyncEnabled;
                    }
                    // Registering even a null field drops the observer on a previous view model's
                    // field.
                    updateRegistration(0, ViewModelIsVisble);


                    // With no view model or no field, the switch falls back to unchecked (false).
                    if (ViewModelIsVisble != null) {
                        // read viewModel.isVisble.get()
                        viewModelIsVisbleGet = ViewModelIsVisble.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.self
                        ViewModelSelf = viewModel.self;
                        // read viewModel.switchCommand
                        ViewModelActionToChange = viewModel.switchCommand;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadPath
                        ViewModelDownloadPath = viewModel.downloadPath;
                    }
                    // This registration routes downloadPath updates to
                    // onChangeViewModelDownloadPath.
                    updateRegistration(2, ViewModelDownloadPath);


                    if (ViewModelDownloadPath != null) {
                        // read viewModel.downloadPath.get()
                        viewModelDownloadPathGet = ViewModelDownloadPath.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarViewModel(ViewModelSelf);
            // The click command is attached to mboundView2, not to the switch itself.
            ViewAdapter.onClickCommand(this.mboundView2, ViewModelActionToChange, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null path (no view model, no field, or a field holding null) is passed to setText
            // as null.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDownloadPathGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for an asyncEnabled change, a new view model or a full refresh, all of which
            // pass 0x19.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelIsVisbleGet);
        }
        // Toolbar bindings run at the end of the same pass.
        executeBindingsOn(this.toolbar);
    }
}
