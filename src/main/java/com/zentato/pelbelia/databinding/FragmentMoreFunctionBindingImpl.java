/*
 * Drives the more-functions screen. It has a root LinearLayout, a second LinearLayout used as a
 * click target, and an included toolbar with its own binding. setViewModel sets bit 0x2 and asks
 * for a rebind. executeBindings then hands the view model's self field to the toolbar as its
 * ToolbarViewModel and attaches the click listener only on a full invalidation. Finally it runs
 * the toolbar's own pass. Pending state, invalidation and lifecycle owner are all forwarded to the
 * toolbar binding.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binds fragment_more_function. It feeds the toolbar include and routes the secondContainer click
 * to the view model's douyinCommand.
 */
public class FragmentMoreFunctionBindingImpl extends FragmentMoreFunctionBinding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three mapped slots. setIncludes at parent index 0 states that the root holds one
        // layout_toolbar include, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    /**
     * 0x1 marks a change reported by the toolbar binding, 0x2 a new view model and 0x4 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout firstContainer;
    @NonNull
    private final android.widget.LinearLayout secondContainer;
    /**
     * One listener for secondContainer; its id 1 is the sourceId later passed to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMoreFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root container, slot 1 secondContainer and slot 2 the toolbar's
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMoreFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the toolbar binding in slot 0 is the only watched field.
        super(bindingComponent, root, 1
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[2]
            );
        // Marks the toolbar binding as contained in this one, so the two are driven together.
        setContainedBinding(this.toolbarBinding);
        this.firstContainer = (android.widget.LinearLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (android.widget.LinearLayout) bindings[1];
        this.secondContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, so the first pass, which carries bit 0x4, has a listener
        // to attach.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar counts as pending for the whole screen.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 4. The toolbar is then invalidated too, so a full
                // rebind covers both layouts.
                mDirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 carries the toolbar binding; there is no other slot.
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only id 0 sets bit 0x1. executeBindings tests only 0x6 and 0x4, so this bit alone leads
        // to nothing but the toolbar's own pass at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one routed; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.more.MoreFunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.more.MoreFunctionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a new view model on a settled binding leaves flags at 0x2. The next pass
            // updates the toolbar, since 0x2 & 0x6 is nonzero. It leaves the listener alone, since
            // 0x2 & 0x4 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel toolbarBindingToolbarViewModel = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.more.MoreFunctionViewModel viewModel = mViewModel;

        // Runs for a new view model or a full invalidation. A null view model leaves the toolbar
        // value null.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.self
                toolbarBindingToolbarViewModel = viewModel.self;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null value clears the toolbar's view model.
            this.toolbarBinding.setToolbarViewModel(toolbarBindingToolbarViewModel);
        }
        // The listener is attached only on a full invalidation. It reads mViewModel on each click,
        // so it need not change when the view model does.
        if ((dirtyFlags & 0x4L) != 0) {

            this.secondContainer.setOnClickListener(mCallback1);
        }
        // Runs the toolbar's pending bindings after its variable is set, so the new value shows in
        // this same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    /**
     * sourceId and the clicked view are not read, since only one listener exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zentato.pelbelia.ui.tab_bar.fragment.more.MoreFunctionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied once above, so a setViewModel on another thread cannot null it
        // between this check and its use.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            BindingCommand clickCommand = viewModel.douyinCommand;
            // With no view model or no command, the click does nothing.
            if (clickCommand != null) {
                clickCommand.execute();
            }
        }
    }
}
