/*
 * Binds the key settings fragment's layout to its view fields and its toolbar. The static tables
 * tell mapBindings where each view goes in a 109-slot array: the root LinearLayout is in slot 0,
 * the included toolbar binding is in slot 1, and the views with ids are in slots 2 to 108. The
 * private constructor passes those slots to the superclass, links the toolbar as a child binding
 * and marks everything dirty. setViewModel, invalidateAll and the toolbar callback each set a bit
 * in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears those
 * bits, and when the view-model or invalidate-all bit is set it gives the view model's self value
 * to the toolbar. No other view receives a bound value.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding whose public view fields and mViewModel live in the superclass. This class adds
 * the slot tables, the dirty-flag bookkeeping and the toolbar wiring.
 */
public class FragmentYstreamerKeySettingsBindingImpl extends com.zentato.pelbelia.databinding.FragmentYstreamerKeySettingsBinding  {

    /**
     * Records, for each slot, which layouts are included there. Only slot 0 has an include:
     * layout_toolbar, whose binding object is stored in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot that mapBindings stores that view in. The constructor reads
     * the views back by these slot numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The highest slot used is 108, so the array needs 109 entries. This count must match the
        // 109 passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(109);
        // These are parallel arrays: entry i of each gives the include's name, its slot and its
        // layout resource. All three must keep the same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number here is read back as a bindings[...] index in the private constructor.
        // Renumbering a put without changing the matching index there hands the wrong view to a
        // superclass field, or makes its cast throw.
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_selected_key_name, 2);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_clear, 3);
        sViewsWithIds.put(com.zentato.taotv.R.id.colorSeekBar, 4);
        sViewsWithIds.put(com.zentato.taotv.R.id.colorBtn_0, 5);
        sViewsWithIds.put(com.zentato.taotv.R.id.colorBtn_1, 6);
        sViewsWithIds.put(com.zentato.taotv.R.id.colorBtn_2, 7);
        sViewsWithIds.put(com.zentato.taotv.R.id.colorBtn_3, 8);
        sViewsWithIds.put(com.zentato.taotv.R.id.colorBtn_4, 9);
        sViewsWithIds.put(com.zentato.taotv.R.id.colorBtn_5, 10);
        sViewsWithIds.put(com.zentato.taotv.R.id.colorBtn_6, 11);
        sViewsWithIds.put(com.zentato.taotv.R.id.colorBtn_7, 12);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_reverb, 13);
        sViewsWithIds.put(com.zentato.taotv.R.id.img_reverb, 14);
        sViewsWithIds.put(com.zentato.taotv.R.id.progress_reverb, 15);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_key_name_reverb, 16);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_applause, 17);
        sViewsWithIds.put(com.zentato.taotv.R.id.img_applause, 18);
        sViewsWithIds.put(com.zentato.taotv.R.id.progress_applause, 19);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_key_name_applause, 20);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_trumpet, 21);
        sViewsWithIds.put(com.zentato.taotv.R.id.img_trumpet, 22);
        sViewsWithIds.put(com.zentato.taotv.R.id.progress_trumpet, 23);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_key_name_trumpet, 24);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_mixer, 25);
        sViewsWithIds.put(com.zentato.taotv.R.id.img_mixer, 26);
        sViewsWithIds.put(com.zentato.taotv.R.id.progress_mixer, 27);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_key_name_mixer, 28);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_megaphone, 29);
        sViewsWithIds.put(com.zentato.taotv.R.id.img_megaphone, 30);
        sViewsWithIds.put(com.zentato.taotv.R.id.progress_megaphone, 31);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_key_name_megaphone, 32);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_cricket, 33);
        sViewsWithIds.put(com.zentato.taotv.R.id.img_cricket, 34);
        sViewsWithIds.put(com.zentato.taotv.R.id.progress_cricket, 35);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_key_name_cricket, 36);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_page_prev, 37);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_page_num, 38);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_page_next, 39);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_restore_default, 40);
        sViewsWithIds.put(com.zentato.taotv.R.id.switch_demo_mode, 41);
        // Slot 42 is cast to LinearLayout in the constructor. The view with this id must therefore
        // be a LinearLayout, or construction throws ClassCastException.
        sViewsWithIds.put(com.zentato.taotv.R.id.card_key_type, 42);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_input, 43);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_input_icon, 44);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_input_text, 45);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_mute, 46);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_mute_icon, 47);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_mute_text, 48);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_fx, 49);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_fx_icon, 50);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_fx_text, 51);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_mode, 52);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_mode_icon, 53);
        sViewsWithIds.put(com.zentato.taotv.R.id.tab_mode_text, 54);
        sViewsWithIds.put(com.zentato.taotv.R.id.content_input, 55);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_input_0, 56);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_input_0, 57);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_input_1, 58);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_input_1, 59);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_input_2, 60);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_input_2, 61);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_input_3, 62);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_input_3, 63);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_input_4, 64);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_input_4, 65);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_input_5, 66);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_input_5, 67);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_input_6, 68);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_input_6, 69);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_input_7, 70);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_input_7, 71);
        sViewsWithIds.put(com.zentato.taotv.R.id.content_mute, 72);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_mute_input, 73);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_mute_input, 74);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_mute_output, 75);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_mute_output, 76);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_mute_in, 77);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_mute_in, 78);
        sViewsWithIds.put(com.zentato.taotv.R.id.content_fx, 79);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_effect_0, 80);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_effect_0, 81);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_effect_1, 82);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_effect_1, 83);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_effect_2, 84);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_effect_2, 85);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_effect_3, 86);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_effect_3, 87);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_effect_4, 88);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_effect_4, 89);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_effect_5, 90);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_effect_5, 91);
        // Slot 92 is the first view argument of the superclass constructor, cast to ImageView,
        // even though it is near the end of this table.
        sViewsWithIds.put(com.zentato.taotv.R.id.auto_refresh, 92);
        // Slot 93 is the only slot cast to GridLayout.
        sViewsWithIds.put(com.zentato.taotv.R.id.custom_keys_grid, 93);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_add_custom_key_container, 94);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_add_custom_key, 95);
        sViewsWithIds.put(com.zentato.taotv.R.id.content_mode, 96);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_mode_0, 97);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_mode_0, 98);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_mode_1, 99);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_mode_1, 100);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_mode_2, 101);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_mode_2, 102);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_mode_3, 103);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_mode_3, 104);
        sViewsWithIds.put(com.zentato.taotv.R.id.btn_mode_4, 105);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_mode_4, 106);
        sViewsWithIds.put(com.zentato.taotv.R.id.seekbar_brightness, 107);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_brightness, 108);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root once and fills the 109-entry array using the two tables above.
     * The private constructor then unpacks that array.
     */
    public FragmentYstreamerKeySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 109, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the root LinearLayout at 0, the toolbar binding object (not a view) at 1, and
     * views at the slots given by sViewsWithIds.
     */
    private FragmentYstreamerKeySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed field, id 0, which onFieldChange treats as the
        // toolbar. The remaining arguments follow the superclass parameter order, not slot order:
        // the first is slot 92 and the last is slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[92]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.GridLayout) bindings[93]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[100]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.LinearLayout) bindings[40]
            , (com.zentato.pelbelia.widget.ConfigurableSectorProgressView) bindings[19]
            , (com.zentato.pelbelia.widget.ConfigurableSectorProgressView) bindings[35]
            , (com.zentato.pelbelia.widget.ConfigurableSectorProgressView) bindings[31]
            , (com.zentato.pelbelia.widget.ConfigurableSectorProgressView) bindings[27]
            , (com.zentato.pelbelia.widget.ConfigurableSectorProgressView) bindings[15]
            , (com.zentato.pelbelia.widget.ConfigurableSectorProgressView) bindings[23]
            , (android.widget.SeekBar) bindings[107]
            , (android.widget.Switch) bindings[41]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[108]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[2]
            );
        // Links the toolbar as a child of this binding, so that its bindings run inside this
        // binding's pass through executeBindingsOn. This must come after super(), which assigns
        // this.toolbar.
        setContainedBinding(this.toolbar);
        // Slot 0 is the layout's root LinearLayout. It is held here rather than passed to the
        // superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping has finished at this point, so the root's plain tag is cleared.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so the library can find the binding again from
        // that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4. The first executeBindings
        // then pushes the view model, which is null until setViewModel runs, into the toolbar.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and of its toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x4 alone matches the 0x6 mask in
                // executeBindings, and the toolbar is invalidated separately, so any 0x1 or 0x2
                // bit dropped here loses no work.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so its own bindings re-run when executeBindingsOn
        // reaches it.
        toolbar.invalidateAll();
        // Schedules a pass instead of binding now. Further calls before that pass runs only add
        // bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the toolbar has unexecuted changes, even when this binding's
        // own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 9 is the only id this layout accepts. It is forwarded to setViewModel and the
     * call returns true. Any other id returns false and leaves the state unchanged. A non-null
     * value of another class makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerKeySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the view model, marks it dirty, notifies observers and schedules the pass that hands
     * its self value to the toolbar. Null is accepted, and the toolbar then receives null.
     */
    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerKeySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x2. Since 0x2 & 0x6 is non-zero, the next executeBindings re-reads self.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 9, the view model, has changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the toolbar, the one field reserved by the count 1 passed to super. Any
     * other id returns false, meaning nothing became dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zentato.pelbelia.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0x6 mask. A toolbar change alone therefore skips
                    // setToolbarViewModel, and the pass only runs the toolbar's own bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means bits set by another thread during
        // this pass survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when viewModel is null, and in that case the toolbar receives null.
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelSelf = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerKeySettingsViewModel viewModel = mViewModel;
        // 0x6 combines the view-model bit 0x2 and the invalidate-all bit 0x4. After setViewModel,
        // dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so self is read. With only 0x1 set, 0x1 & 0x6 =
        // 0, so both blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.self
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelf = viewModel.self;
                }
        }
        // Uses the same mask as above, so the toolbar gets exactly the value read in the first
        // block, null included.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setToolbarViewModel(androidxDatabindingViewDataBindingSafeUnboxViewModelSelf);
        }
        // Runs whatever the flags are, so pending toolbar work is executed in this pass, for
        // example after a 0x1 change or invalidateAll.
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
