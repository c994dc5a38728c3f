/*
 * Concrete binding for the stream screen layout. The public constructor walks the view tree once
 * and collects the root plus seven views that have ids into an eight-slot array. It then passes
 * each slot to the parent's final fields. A flag word tracks pending work: invalidateAll marks it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. The view model is only stored; executeBindings writes no view from it.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamScreenViewModel;

public class ActivityStreamScreenBindingImpl extends ActivityStreamScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root layout.
        // For example btn_startLive maps to 7, and the constructor passes bindings[7] as
        // btnStartLive.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_bg_tips, 1);
        sViewsWithIds.put(com.zentato.taotv.R.id.rl_title, 2);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_close_live, 3);
        sViewsWithIds.put(com.zentato.taotv.R.id.tao_live, 4);
        sViewsWithIds.put(com.zentato.taotv.R.id.ib_microphone, 5);
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_bottom_menu, 6);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_startLive, 7);
    }

    /**
     * Every bit starts set, so pending work is reported even before the constructor's
     * invalidateAll replaces the value with 0x2L.
     */
    private long dirtyFlags = -1L;

    public ActivityStreamScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: the root in slot 0 and the seven mapped ids in slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStreamScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root layout's tag before the root is tagged with this binding, so a later
        // lookup from the view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and it goes to setViewModel. Any other id returns false,
        // telling the caller this binding did not take it.
        if (9 == variableId) {
            setViewModel((StreamScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(StreamScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock that invalidateAll uses makes
            // hasPendingBindings return false until the next invalidation.
            this.dirtyFlags = 0;
        }
    }
}
