/*
 * Concrete binding for the audio channel configuration layout. A static table maps 89 view ids to
 * slots 2 to 90 of a 91-slot array, with slot 0 the root LinearLayout and slot 1 an included
 * toolbar binding, and the constructor hands the mapped views to the base class in its parameter
 * order. Its only bound data is the toolbar view model: setViewModel stores the view model, sets a
 * dirty bit and schedules a rebind, and executeBindings later reads toolbarViewModel from it and
 * passes that to the toolbar binding. A lock on this object guards the dirty bits shared by the
 * setters and the binding pass.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;

public class FragmentAudioChannelConfigBindingImpl extends FragmentAudioChannelConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 91 matches the array size passed to mapBindings. Slot 0 declares the
        // layout_toolbar include placed in slot 1, so that slot holds a child binding rather than
        // a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(91);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each entry maps a layout view id to its slot in the bindings array, and the constructor
        // reads views back by these slot numbers. For example, R.id.btn_gain_plus goes to slot 2,
        // and bindings[2] is the second view argument, which becomes btnGainPlus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_gain_plus, 2);
        sViewsWithIds.put(R.id.tv_gain_value, 3);
        sViewsWithIds.put(R.id.tv_gain_unit, 4);
        sViewsWithIds.put(R.id.btn_gain_minus, 5);
        sViewsWithIds.put(R.id.switch_phantom_power, 6);
        sViewsWithIds.put(R.id.switch_instrument_mode, 7);
        sViewsWithIds.put(R.id.switch_voice_processing, 8);
        // Slot 9 holds the view with id ll_voice_processing_content, which the constructor passes
        // as the base class's llExtraSettings argument.
        sViewsWithIds.put(R.id.ll_voice_processing_content, 9);
        sViewsWithIds.put(R.id.tv_depth_value, 10);
        sViewsWithIds.put(R.id.seekbar_depth, 11);
        sViewsWithIds.put(R.id.tv_sparkle_value, 12);
        sViewsWithIds.put(R.id.seekbar_sparkle, 13);
        sViewsWithIds.put(R.id.tv_punch_value, 14);
        sViewsWithIds.put(R.id.seekbar_punch, 15);
        sViewsWithIds.put(R.id.recycler_view_modules, 16);
        sViewsWithIds.put(R.id.ll_module_name_switch, 17);
        sViewsWithIds.put(R.id.tv_module_name, 18);
        sViewsWithIds.put(R.id.switch_noise_gate, 19);
        sViewsWithIds.put(R.id.llnotegate, 20);
        sViewsWithIds.put(R.id.llcompressorCurveView, 21);
        sViewsWithIds.put(R.id.compressor_curve_view, 22);
        sViewsWithIds.put(R.id.lleqbolang, 23);
        sViewsWithIds.put(R.id.eq_curve_view, 24);
        sViewsWithIds.put(R.id.btn_restore_default, 25);
        sViewsWithIds.put(R.id.tv_restore_default, 26);
        sViewsWithIds.put(R.id.iv_restore_default, 27);
        sViewsWithIds.put(R.id.ll_noise_gate_settings, 28);
        sViewsWithIds.put(R.id.ll_noise_reduction_settings, 29);
        sViewsWithIds.put(R.id.tv_noise_reduction_threshold_value, 30);
        sViewsWithIds.put(R.id.seekbar_noise_reduction_threshold, 31);
        sViewsWithIds.put(R.id.tv_noise_reduction_attack_value, 32);
        sViewsWithIds.put(R.id.seekbar_noise_reduction_attack, 33);
        sViewsWithIds.put(R.id.tv_noise_reduction_hold_value, 34);
        sViewsWithIds.put(R.id.seekbar_noise_reduction_hold, 35);
        sViewsWithIds.put(R.id.tv_noise_reduction_release_value, 36);
        sViewsWithIds.put(R.id.seekbar_noise_reduction_release, 37);
        sViewsWithIds.put(R.id.tv_noise_reduction_range_value, 38);
        sViewsWithIds.put(R.id.seekbar_noise_reduction_range, 39);
        sViewsWithIds.put(R.id.tv_noise_reduction_hysteresis_value, 40);
        sViewsWithIds.put(R.id.seekbar_noise_reduction_hysteresis, 41);
        sViewsWithIds.put(R.id.ll_limiter_settings, 42);
        sViewsWithIds.put(R.id.tv_limiter_threshold_value, 43);
        sViewsWithIds.put(R.id.seekbar_limiter_threshold, 44);
        sViewsWithIds.put(R.id.tv_limiter_attack_value, 45);
        sViewsWithIds.put(R.id.seekbar_limiter_attack, 46);
        sViewsWithIds.put(R.id.tv_limiter_release_value, 47);
        sViewsWithIds.put(R.id.seekbar_limiter_release, 48);
        sViewsWithIds.put(R.id.tv_limiter_hold_value, 49);
        sViewsWithIds.put(R.id.seekbar_limiter_hold, 50);
        sViewsWithIds.put(R.id.tv_limiter_lookahead_value, 51);
        sViewsWithIds.put(R.id.seekbar_limiter_lookahead, 52);
        sViewsWithIds.put(R.id.ll_compressor_settings, 53);
        sViewsWithIds.put(R.id.tv_compressor_threshold_value, 54);
        sViewsWithIds.put(R.id.seekbar_compressor_threshold, 55);
        sViewsWithIds.put(R.id.tv_compressor_ratio_value, 56);
        sViewsWithIds.put(R.id.seekbar_compressor_ratio, 57);
        sViewsWithIds.put(R.id.tv_compressor_attack_value, 58);
        sViewsWithIds.put(R.id.seekbar_compressor_attack, 59);
        sViewsWithIds.put(R.id.tv_compressor_release_value, 60);
        sViewsWithIds.put(R.id.seekbar_compressor_release, 61);
        sViewsWithIds.put(R.id.tv_compressor_gain_value, 62);
        sViewsWithIds.put(R.id.seekbar_compressor_gain, 63);
        sViewsWithIds.put(R.id.ll_high_pass_filter_settings, 64);
        sViewsWithIds.put(R.id.tv_high_pass_filter_freq_value, 65);
        sViewsWithIds.put(R.id.seekbar_high_pass_filter_freq, 66);
        sViewsWithIds.put(R.id.tv_high_pass_filter_slope_value, 67);
        sViewsWithIds.put(R.id.seekbar_high_pass_filter_slope, 68);
        sViewsWithIds.put(R.id.ll_eq_settings, 69);
        sViewsWithIds.put(R.id.tv_high_bell_value, 70);
        sViewsWithIds.put(R.id.seekbar_high_bell, 71);
        sViewsWithIds.put(R.id.tv_high_gain_value, 72);
        sViewsWithIds.put(R.id.seekbar_high_gain, 73);
        sViewsWithIds.put(R.id.tv_mid_bell_value, 74);
        sViewsWithIds.put(R.id.seekbar_mid_bell, 75);
        sViewsWithIds.put(R.id.tv_mid_gain_value, 76);
        sViewsWithIds.put(R.id.seekbar_mid_gain, 77);
        sViewsWithIds.put(R.id.tv_low_bell_value, 78);
        sViewsWithIds.put(R.id.seekbar_low_bell, 79);
        sViewsWithIds.put(R.id.tv_low_gain_value, 80);
        sViewsWithIds.put(R.id.seekbar_low_gain, 81);
        sViewsWithIds.put(R.id.ll_reverb_settings, 82);
        sViewsWithIds.put(R.id.tv_roomsize_value, 83);
        sViewsWithIds.put(R.id.seekbar_roomsize, 84);
        sViewsWithIds.put(R.id.tv_damp_value, 85);
        sViewsWithIds.put(R.id.seekbar_damp, 86);
        sViewsWithIds.put(R.id.tv_wet_value, 87);
        sViewsWithIds.put(R.id.seekbar_wet, 88);
        sViewsWithIds.put(R.id.tv_dry_value, 89);
        sViewsWithIds.put(R.id.seekbar_dry, 90);
    }
    /**
     * Root LinearLayout from slot 0; it has no base-class field and is only used here to clear its
     * tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Child binding for the included toolbar from slot 1. Every method here calls it without a
     * null check, so the layout must always contain that include.
     */
    @Nullable
    private final LayoutToolbarBinding mboundView1;

    /**
     * Entry used when binding a view. mapBindings walks the tree under root and puts each view
     * whose id is in sViewsWithIds, plus the root and the include, into a new 91-slot array.
     */
    public FragmentAudioChannelConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 91, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable field is tracked, then casts each
     * slot to the type of the matching base constructor parameter. A slot whose view has another
     * class throws ClassCastException here.
     */
    private FragmentAudioChannelConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (com.zentato.pelbelia.widget.CompressorCurveView) bindings[22]
            , (com.zentato.pelbelia.widget.EQCurveView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.SeekBar) bindings[59]
            , (android.widget.SeekBar) bindings[63]
            , (android.widget.SeekBar) bindings[57]
            , (android.widget.SeekBar) bindings[61]
            , (android.widget.SeekBar) bindings[55]
            , (android.widget.SeekBar) bindings[86]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[90]
            , (android.widget.SeekBar) bindings[71]
            , (android.widget.SeekBar) bindings[73]
            , (android.widget.SeekBar) bindings[66]
            , (android.widget.SeekBar) bindings[68]
            , (android.widget.SeekBar) bindings[46]
            , (android.widget.SeekBar) bindings[50]
            , (android.widget.SeekBar) bindings[52]
            , (android.widget.SeekBar) bindings[48]
            , (android.widget.SeekBar) bindings[44]
            , (android.widget.SeekBar) bindings[79]
            , (android.widget.SeekBar) bindings[81]
            , (android.widget.SeekBar) bindings[75]
            , (android.widget.SeekBar) bindings[77]
            , (android.widget.SeekBar) bindings[33]
            , (android.widget.SeekBar) bindings[35]
            , (android.widget.SeekBar) bindings[41]
            , (android.widget.SeekBar) bindings[39]
            , (android.widget.SeekBar) bindings[37]
            , (android.widget.SeekBar) bindings[31]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[84]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.SeekBar) bindings[88]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[19]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[87]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which the library used while locating views. setRootTag then
        // stores this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[1];
        // Links the toolbar binding to this one, so its rebind requests go through this binding
        // instead of being scheduled separately.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass pushes the current view model into the
        // toolbar; at this point that view model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the full-invalidation bit 0x2 rather than ORing it in. This also
        // overwrites the all-ones start value, so after construction only 0x2 is set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding keeps its own dirty state, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding's dirty bits are set or the toolbar binding has
     * pending work. The lock covers only this binding's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 9, the same id setViewModel passes to notifyPropertyChanged. Any
     * other id is ignored and returns false, and a value of the wrong class for id 9 throws
     * ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioChannelConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioChannelConfigViewModel ViewModel) {
        // Stored before taking the lock. The 0x1 bit is ORed in, so a pending 0x2 full
        // invalidation is kept.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Schedules a binding pass after notifying property 9; the toolbar changes only when that
        // pass runs.
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar binding too, so both bindings use the same lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable field is registered, so no change callback concerns this binding, and every id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the dirty bits inside the lock. A setViewModel arriving during the
        // pass then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioChannelConfigViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both the view-model bit and the full-invalidation bit. After
        // setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the toolbar is
        // updated. A null view model leaves viewModelSelf null, and the toolbar then receives
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelSelf = viewModel.toolbarViewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setToolbarViewModel(viewModelSelf);
        }
        // Runs the toolbar binding's pending work on every pass, whether or not its view model
        // changed, so its own changes apply in this pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag: 0x1L viewModel changed, 0x2L full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
