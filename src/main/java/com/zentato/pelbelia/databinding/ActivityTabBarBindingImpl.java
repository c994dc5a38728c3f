/*
 * Concrete binding for the tab bar layout. The public constructor makes one pass over the view
 * tree and collects the root plus twenty-eight views that have ids into a twenty-nine-slot array.
 * The private constructor casts each slot and hands it to the parent in the parent's parameter
 * order. Pending work is kept in a flag word: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it. setVariable accepts only the view
 * model id, and the model is stored without being written to any view.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityTabBarBindingImpl extends ActivityTabBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to one array slot from 1 to 28, and slot 0 stays free for the root. For
        // example dd5 maps to 20 and tvVersionUpdate to 28, matching bindings[20] and bindings[28]
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.llhead, 1);
        sViewsWithIds.put(com.zentato.taotv.R.id.et_search, 2);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_scan_code, 3);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_scan, 4);
        sViewsWithIds.put(com.zentato.taotv.R.id.frameLayout, 5);
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_bottom, 6);
        sViewsWithIds.put(com.zentato.taotv.R.id.tabhome, 7);
        sViewsWithIds.put(com.zentato.taotv.R.id.imghome, 8);
        sViewsWithIds.put(com.zentato.taotv.R.id.tvhome, 9);
        sViewsWithIds.put(com.zentato.taotv.R.id.tabNewIdea, 10);
        sViewsWithIds.put(com.zentato.taotv.R.id.imgNewIdea, 11);
        sViewsWithIds.put(com.zentato.taotv.R.id.tvNewIdea, 12);
        sViewsWithIds.put(com.zentato.taotv.R.id.rellive, 13);
        sViewsWithIds.put(com.zentato.taotv.R.id.imglive, 14);
        sViewsWithIds.put(com.zentato.taotv.R.id.tvlive, 15);
        sViewsWithIds.put(com.zentato.taotv.R.id.tabfile, 16);
        sViewsWithIds.put(com.zentato.taotv.R.id.imgfile, 17);
        sViewsWithIds.put(com.zentato.taotv.R.id.tvfile, 18);
        sViewsWithIds.put(com.zentato.taotv.R.id.tabai, 19);
        sViewsWithIds.put(com.zentato.taotv.R.id.dd5, 20);
        sViewsWithIds.put(com.zentato.taotv.R.id.tabshare, 21);
        sViewsWithIds.put(com.zentato.taotv.R.id.imgshare, 22);
        sViewsWithIds.put(com.zentato.taotv.R.id.tvshare, 23);
        sViewsWithIds.put(com.zentato.taotv.R.id.tabmy, 24);
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_me, 25);
        sViewsWithIds.put(com.zentato.taotv.R.id.imgmy, 26);
        sViewsWithIds.put(com.zentato.taotv.R.id.tvmy, 27);
        sViewsWithIds.put(com.zentato.taotv.R.id.tvVersionUpdate, 28);
    }

    /**
     * All bits set at first, so pending work is reported until the constructor's invalidateAll
     * sets 0x2L.
     */
    private long dirtyFlags = -1L;

    public ActivityTabBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 29 must equal the 28 mapped ids plus the root; a smaller size would leave
        // no room for the higher slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTabBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order rather than the slot order: the first
        // argument is dd5 from slot 20 and the second is etSearch from slot 2. Reordering the
        // casts would wire views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            );
        // The root layout comes from slot 0. Its tag is cleared before the root is tagged with
        // this binding, so the view can later be traced back to this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the flags under the lock pairs with the synchronized writes in invalidateAll and
        // executeBindings.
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
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, because the local field count passed to the parent is 0 and no field is
        // observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is taken; it is cast to BaseViewModel and stored. Other ids return
        // false.
        if (9 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags to 0 and writes to no view, so afterwards hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }
}
