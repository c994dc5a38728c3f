/*
 * Drives the keyboard management layout from a KeyboardManageViewModel. Its only bound value is
 * the toolbar view model, read from the self field. The constructor maps the layout into a 23-slot
 * array and hands the key, indicator, line and container views to the base class; these are
 * referenced, not bound. setViewModel and toolbar changes set bits in mDirtyFlags. executeBindings
 * reads and clears them, pushes the toolbar view model when a new view model or full invalidation
 * is pending, then runs the toolbar's own bindings.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentKeyboardManageBindingImpl extends FragmentKeyboardManageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 holds the included toolbar binding, and slots 2 to 22 are
        // views found by the resource ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Keys 1 to 15 fill slots 2 to 16 in order, so key n sits at slot n + 1; for example, key
        // 10 is slot 11.
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_1, 2);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_2, 3);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_3, 4);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_4, 5);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_5, 6);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_6, 7);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_7, 8);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_8, 9);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_9, 10);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_10, 11);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_11, 12);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_12, 13);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_13, 14);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_14, 15);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_key_15, 16);
        // line_1 takes slot 17, the three indicators 18 to 20, line_2 21 and the function section
        // 22.
        sViewsWithIds.put(com.zentato.taotv.R.id.line_1, 17);
        sViewsWithIds.put(com.zentato.taotv.R.id.indicator_1, 18);
        sViewsWithIds.put(com.zentato.taotv.R.id.indicator_2, 19);
        sViewsWithIds.put(com.zentato.taotv.R.id.indicator_3, 20);
        sViewsWithIds.put(com.zentato.taotv.R.id.line_2, 21);
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_function_section, 22);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentKeyboardManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentKeyboardManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is reserved, id 0, for the toolbar binding. The casts follow
        // the base constructor's parameter order, so key 10's argument comes from slot 11 and
        // line_1's from slot 17.
        super(bindingComponent, root, 1
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[2]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[11]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[12]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[13]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[14]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[15]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[16]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[3]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[4]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[5]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[6]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[7]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[8]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[9]
            , (com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyItem) bindings[10]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[1]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            );
        setContainedBinding(this.toolbar);
        // Only the root view is kept as a field here; its tag is cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit 0x4. Because executeBindings masks with 0x6,
                // this forces the toolbar view model to be pushed on the first pass.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set or the toolbar still has bindings
        // to run.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 9 is accepted and any other id yields false. A value for id 9 that is not a
        // KeyboardManageViewModel throws at the cast.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.vm.KeyboardManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.vm.KeyboardManageViewModel ViewModel) {
        // Bit 0x2 marks the view model as replaced. Null is allowed, and the next pass then gives
        // the toolbar a null view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so its LiveData bindings follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The single local field, id 0, is the toolbar binding; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zentato.pelbelia.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 when all toolbar properties change. This bit only affects
                    // hasPendingBindings, since executeBindings masks with 0x6 and runs the
                    // toolbar's bindings in any case.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes made during this pass stay set for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.vm.KeyboardManageViewModel viewModel = mViewModel;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;

        // Mask 0x6 covers a new view model (0x2) and full invalidation (0x4). Example: a
        // toolbar-only change leaves 0x1, and 0x1 & 0x6 = 0, so self is not reread.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Pushes self into the toolbar binding, or null when no view model is set.
            this.toolbar.setToolbarViewModel(viewModelSelf);
        }
        // Runs the toolbar's pending bindings after its view model has been updated.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
