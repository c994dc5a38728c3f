/*
 * Connects the mic gain layout to its binding. A 14-slot mapping puts the root LinearLayout in
 * slot 0, the included toolbar binding in slot 1 and twelve views with ids in slots 2 to 13, and
 * the private constructor hands these to the superclass. setViewModel, invalidateAll and the
 * toolbar callback each set a bit in mDirtyFlags under a lock and request a rebind.
 * executeBindings takes and clears the bits, and when the view-model or invalidate-all bit is set
 * it gives the view model's self value to the toolbar. The faders, icons and labels receive no
 * bound values.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentYstreamerMicGainBindingImpl extends FragmentYstreamerMicGainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is one more than the highest slot, 13, and must match the count passed to mapBindings
        // in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 0, the root, includes layout_toolbar, whose binding object is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_xlr_capacitor, 2);
        sViewsWithIds.put(com.zentato.taotv.R.id.img_dnm, 3);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_xlr_capacitor, 4);
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_xlr_dynamic, 5);
        sViewsWithIds.put(com.zentato.taotv.R.id.img_dqm, 6);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_xlr_dynamic, 7);
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_xlr_guitar, 8);
        sViewsWithIds.put(com.zentato.taotv.R.id.img_jt, 9);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_xlr_guitar, 10);
        sViewsWithIds.put(com.zentato.taotv.R.id.fader_xlr_gain, 11);
        sViewsWithIds.put(com.zentato.taotv.R.id.fader_trs_gain, 12);
        sViewsWithIds.put(com.zentato.taotv.R.id.fader_trrs_gain, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentYstreamerMicGainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] is a LayoutToolbarBinding, not a view. Slot 2, ll_xlr_capacitor, arrives as
     * xlrCapacitorLayout.
     */
    private FragmentYstreamerMicGainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. xlrGainFader is fader_xlr_gain
        // (slot 11), trsGainFader is fader_trs_gain (slot 12), and trrsGainFader is fader_trrs_gain (slot 13).
        super(bindingComponent, root, 1
            , (com.zentato.pelbelia.widget.AudioFaderSliderView) bindings[13]
            , (com.zentato.pelbelia.widget.AudioFaderSliderView) bindings[12]
            , (com.zentato.pelbelia.widget.AudioFaderSliderView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Must follow super(), which assigns toolbar. This makes the toolbar's bindings run inside
        // this binding's pass.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first pass sends the view model,
        // still null at this point, to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x6 mask in executeBindings, and the toolbar is invalidated on
                // the next line, so overwriting earlier bits loses no work.
                mDirtyFlags = 0x4L;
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
        // Pending toolbar work counts even when this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the view model. Any other id returns false, and a non-null value of the wrong
        // class makes the cast throw.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerMicGainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar is given the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerMicGainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x2. The method then notifies property 9 and requests the pass that pushes the
            // new self value into the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zentato.pelbelia.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks 0x1. Because 0x1 lies outside 0x6, that change alone re-runs the
        // toolbar's own bindings but not setToolbarViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelSelf = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerMicGainViewModel viewModel = mViewModel;
        // For example, 0x4 from the constructor gives 0x4 & 0x6 = 0x4, so self is read. A null
        // viewModel leaves the value null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.self
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelf = viewModel.self;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarViewModel(androidxDatabindingViewDataBindingSafeUnboxViewModelSelf);
        }
        // Runs on every pass, so toolbar changes are executed even when both 0x6 blocks are
        // skipped.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
