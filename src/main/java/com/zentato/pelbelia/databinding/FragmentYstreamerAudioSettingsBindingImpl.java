/*
 * Binds the audio settings screen: it hands the view model's toolbarViewModel to the included
 * toolbar binding and turns taps on the five option texts into onModeSelected calls on the view
 * model. Each option text gets a listener object tagged with a source id; a tap lands in
 * _internalCallbackOnClick, which reads the current view model at that moment. The toolbar binding
 * is treated as a child: invalidation, pending checks, the lifecycle owner and binding passes are
 * all forwarded to it, and its changes set bit 0x1 here.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.generated.callback.OnClickListener;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerAudioSettingsViewModel;

public class FragmentYstreamerAudioSettingsBindingImpl extends FragmentYstreamerAudioSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10 binding slots; the included layout_toolbar sits inside the root, slot 0,
        // and its binding occupies slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {6}
            , new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 7 to 9; slots 1 to 5 are the option texts, found through their
        // binding tags.
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_mic_gain, 7);
        sViewsWithIds.put(com.zentato.taotv.R.id.switch_speaker, 8);
        sViewsWithIds.put(com.zentato.taotv.R.id.rv_channels, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Five click listeners, each built once in the constructor with its own source id; the field
     * names match those ids, but the order in which they are declared does not.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty bits: 0x1 toolbar, 0x2 view model, 0x4 everything
    private long mDirtyFlags = -1L;

    public FragmentYstreamerAudioSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 the root, 1 to 5 the option texts, 6 the toolbar binding, 7 the llMicGain
        // row, 8 the switch, 9 the channel list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentYstreamerAudioSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, taken by the toolbar binding through setContainedBinding.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LayoutToolbarBinding) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (Switch) bindings[8]
            );
        this.textOption1.setTag(null);
        this.textOption2.setTag(null);
        this.textOption3.setTag(null);
        this.textOption4.setTag(null);
        this.textOption5.setTag(null);
        // Registers the toolbar as a child so that its changes reach onFieldChange as local field
        // 0.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also redoes the toolbar's own bindings.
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
        // Bindings the toolbar still owes count as pending here, because this binding's pass runs
        // them through executeBindingsOn.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((YstreamerAudioSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YstreamerAudioSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner, right after the parent, so both observe
        // with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for any change
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x1, so a toolbar change only causes a pass
                    // that re-runs the child through executeBindingsOn.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel viewModelToolbarViewModel = null;
        YstreamerAudioSettingsViewModel viewModel = mViewModel;

        // 0x6 covers a new view model or a full rebind; with a null view model the toolbar
        // receives null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // Listeners are attached only on full rebinds: they read mViewModel at click time, so a
        // new view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            // Tap mapping: textOption1 uses source 4 and selects 3, textOption2 source 1 selects
            // 0, textOption3 source 5 selects 15, textOption4 source 3 selects 2, textOption5
            // source 2 selects 1.
            this.textOption1.setOnClickListener(mCallback4);
            this.textOption2.setOnClickListener(mCallback1);
            this.textOption3.setOnClickListener(mCallback5);
            this.textOption4.setOnClickListener(mCallback3);
            this.textOption5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Setting the child's variable before executeBindingsOn lets the toolbar apply it
                // in this same pass.
                this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings after this class's own, on every pass.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener in the constructor; any id without a case
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                YstreamerAudioSettingsViewModel viewModel = mViewModel;



                // With no view model set, the tap is ignored; the same check guards every case
                // below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                YstreamerAudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(15);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                YstreamerAudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                YstreamerAudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                YstreamerAudioSettingsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModeSelected(3);
                }
                break;
            }
        }
    }
}
