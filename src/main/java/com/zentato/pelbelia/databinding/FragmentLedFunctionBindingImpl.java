/*
 * Binds the LED function layout to a LedFunctionViewModel. The enabled LiveData decides which of
 * two containers is visible, and self feeds the included toolbar. Enabled is observed as local
 * field 0 and the toolbar as local field 1. Their changes, a new view model or full invalidation
 * set bits in mDirtyFlags. executeBindings reads and clears those bits, recomputes visibility on
 * 0x1, 0x4 or 0x8 and the toolbar view model on 0x4 or 0x8, then runs the toolbar's bindings. The
 * switch, seek bar and brightness text are mapped by id and get no bound values.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public class FragmentLedFunctionBindingImpl extends FragmentLedFunctionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 and 2 are the two containers with bound visibility, 3 is
        // the toolbar include, and 4 to 6 are the switch, seek bar and text found by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_screen, 4);
        sViewsWithIds.put(R.id.seekbar_brightness, 5);
        sViewsWithIds.put(R.id.txt_brightness, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown when enabled is false or unset and hidden when it is true; the card below does the
     * reverse.
     */
    private final android.widget.LinearLayout mboundView1;
    private final androidx.cardview.widget.CardView mboundView2;

    public FragmentLedFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLedFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are reserved: id 0 for the enabled LiveData and id 1 for the
        // toolbar binding.
        super(bindingComponent, root, 2
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[3]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.viewToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x8, the full-invalidation bit, which both masks in executeBindings,
                // 0xd and 0xc, include.
                mDirtyFlags = 0x8L;
        }
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit of this binding is set or the toolbar still has bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 9 is accepted; other ids yield false, and a value of the wrong type throws at
        // the cast.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.led.LedFunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.led.LedFunctionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 marks the view model as replaced, so the next pass observes its enabled LiveData
        // again and rereads self.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The enabled LiveData is observed with the owner set here, and the toolbar is given the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the enabled LiveData and 1 the toolbar binding; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLedEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewToolbar((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLedEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLedEnabled, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            // A new enabled value sets bit 0x1. That bit reruns only the visibility step, because
            // the toolbar step's mask 0xc excludes it.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.zentato.pelbelia.databinding.LayoutToolbarBinding ViewToolbar, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x2 selects no step in executeBindings, which runs the toolbar's bindings in any
            // case; it only makes hasPendingBindings report true.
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
        // Copies and clears the bits under the lock, so changes made during this pass stay set for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLedEnabled = null;
        java.lang.Boolean viewModelLedEnabledGetValue = null;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.led.LedFunctionViewModel viewModel = mViewModel;
        boolean viewModelLedEnabledGetValue1 = false;
        int viewModelLedEnabledViewGONEViewVISIBLE = 0;
        int viewModelLedEnabledViewVISIBLEViewGONE1 = 0;

        // Mask 0xd covers a new enabled value (0x1), a new view model (0x4) and full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelLedEnabled = viewModel.enabled;
                }
                // Observes the current enabled LiveData under local field 0. With no view model
                // this passes null.
                updateLiveDataRegistration(0, viewModelLedEnabled);


                if (viewModelLedEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelLedEnabledGetValue = viewModelLedEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                viewModelLedEnabledGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLedEnabledGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLedEnabledGetValue1) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue()) ? View.GONE : View.VISIBLE
                viewModelLedEnabledViewGONEViewVISIBLE = ((viewModelLedEnabledGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue()) ? View.VISIBLE : View.GONE
                viewModelLedEnabledViewVISIBLEViewGONE1 = ((viewModelLedEnabledGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Mask 0xc is a new view model or full invalidation; self is not reread when only
            // enabled changed.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Pushes self into the toolbar binding, or null when no view model is set.
            this.viewToolbar.setToolbarViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: enabled holding true hides the inner LinearLayout and shows the card.
            // False, a null value or a missing LiveData unboxes to false and gives the reverse.
            this.mboundView1.setVisibility(viewModelLedEnabledViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelLedEnabledViewVISIBLEViewGONE1);
        }
        // Runs the toolbar's pending bindings after its view model has been updated.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewToolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of viewModel.enabled.getValue()
    flag mapping end*/
}
