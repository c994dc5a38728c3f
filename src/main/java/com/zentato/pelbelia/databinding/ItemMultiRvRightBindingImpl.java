/*
 * Concrete binding for the right-hand item, with the root LinearLayout as its only mapped view.
 * The constructor tags the root and invokes invalidateAll, which sets the full-rebind bit and
 * requests a rebind. executeBindings copies mDirtyFlags and resets it to zero under the object's
 * lock. setVariable passes id 9, and only that id, to setViewModel, which records the view model
 * without setting a dirty bit. hasPendingBindings is therefore true between construction and the
 * first executeBindings pass, and false afterwards until invalidateAll runs again.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.base.MultiItemViewModel;

/**
 * Binds item_multi_rv_right. The layout holds the view model but reads nothing from it, so a pass only clears
 * the flags. Bit 0x1 marks a new view model and 0x2 a full rebind.
 */
public class ItemMultiRvRightBindingImpl extends ItemMultiRvRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMultiRvRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 1 with the bound views; index 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMultiRvRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing observable is watched, so onFieldChange is never given a
        // change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that inflation put on the view; setRootTag then binds the root to this
        // instance so that bind can recover it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed, so the all-ones start value becomes just
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 reaches setViewModel; for any other id the method returns false, signalling to
        // the caller that the variable is unknown here.
        if (9 == variableId) {
            setViewModel((MultiItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MultiItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens inside the lock, so bits set by a concurrent invalidateAll
            // afterwards carry over to the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
