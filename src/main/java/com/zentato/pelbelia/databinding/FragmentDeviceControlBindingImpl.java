/*
 * Binds the device-control screen to a DeviceControlViewModel. Three LiveData strings fill three
 * text views, the view model's self value drives the included toolbar, and ten click listeners
 * route taps back into the view model. Observers and setters only OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the same lock and updates
 * only the views whose masks match. The nested toolbar binding receives this binding's
 * invalidation and lifecycle owner, and its pending work is counted and run from here.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.pelbelia.generated.callback.OnClickListener;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.DeviceControlViewModel;

public class FragmentDeviceControlBindingImpl extends FragmentDeviceControlBinding implements OnClickListener.Listener {

    /**
     * Nineteen binding slots in all; the root layout (slot 0) includes layout_toolbar, whose
     * binding lands in slot 14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {14},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        // Views that have an id but no bound expression; mapBindings puts them in slots 15 to 18,
        // which the constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_record, 15);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_record, 16);
        sViewsWithIds.put(com.zentato.taotv.R.id.llmode, 17);
        sViewsWithIds.put(com.zentato.taotv.R.id.rv_matrix, 18);
    }
    /**
     * Views without an id that still carry bindings: mboundView1, 11 and 13 show view model text,
     * while mboundView2 to 5 and mboundView12 get click listeners.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView5;
    /**
     * One listener per clickable view, created once in the constructor and attached on a full
     * rebind; each keeps the source id that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;

    public FragmentDeviceControlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 19 views and nested bindings by
        // slot, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields: 0 is the toolbar, and 1 to 3 are the
        // device model, mode name and mode description LiveData, matching onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LayoutToolbarBinding) bindings[14]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[16]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the tags
        // are free for other use.
        this.deviceNameText.setTag(null);
        this.statusText.setTag(null);
        this.modeText.setTag(null);
        this.powerText.setTag(null);
        this.timerText.setTag(null);
        // Links the toolbar binding to this one so its rebind requests are carried out through
        // this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The digit in a field name is not its source id. For example, mCallback4 carries id 9,
        // goes on modeText and calls onModeSelected(15). mCallback1 carries id 5, goes on
        // statusText and calls onModeSelected(0).
        mCallback4 = new OnClickListener(this, 9);
        mCallback3 = new OnClickListener(this, 7);
        mCallback1 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 10);
        mCallback5 = new OnClickListener(this, 8);
        mCallback12 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        // Runs last, after every listener field is set, because the first executeBindings pass
        // attaches them; it also overwrites the all-ones initial value of mDirtyFlags with the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((DeviceControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DeviceControlViewModel ViewModel) {
        // Sets flag 4 (0x10), which every view-model mask (0x32, 0x34, 0x38, 0x30) contains, so
        // swapping the view model re-reads all three LiveData fields and the toolbar model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the toolbar too, so its LiveData observers follow the same lifecycle
        // as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceModel((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentModeName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentModeDesc((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets a bit; no block in executeBindings reacts to 0x1 alone, so a toolbar
        // change just leads to the toolbar's own bindings being run at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceModel(MutableLiveData<String> ViewModelDeviceModel, int fieldId) {
        // Example: a new device model value arrives as fieldId 0 and sets 0x2; in the next pass
        // 0x2 & 0x32 is nonzero, so only mboundView1 gets new text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentModeName(MutableLiveData<String> ViewModelCurrentModeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentModeDesc(MutableLiveData<String> ViewModelCurrentModeDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDeviceModelGetValue = null;
        MutableLiveData<String> viewModelDeviceModel = null;
        String viewModelCurrentModeDescGetValue = null;
        MutableLiveData<String> viewModelCurrentModeName = null;
        ToolbarViewModel viewModelSelf = null;
        DeviceControlViewModel viewModel = mViewModel;
        String viewModelCurrentModeNameGetValue = null;
        MutableLiveData<String> viewModelCurrentModeDesc = null;

        // 0x3e is every bit except the toolbar's; values are read only when some view-model-driven
        // view will be updated.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelDeviceModel = viewModel.deviceModel;
                    }
                    // Registers the observer on whatever LiveData the current view model holds,
                    // and is called even when that is null, so later value changes come back as
                    // local field 1.
                    updateLiveDataRegistration(1, viewModelDeviceModel);

                    if (viewModelDeviceModel != null) {
                        // A missing view model or LiveData leaves the text null.
                        viewModelDeviceModelGetValue = viewModelDeviceModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelCurrentModeName = viewModel.modeName;
                    }
                    updateLiveDataRegistration(2, viewModelCurrentModeName);

                    if (viewModelCurrentModeName != null) {
                        viewModelCurrentModeNameGetValue = viewModelCurrentModeName.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelCurrentModeDesc = viewModel.modeDescription;
                    }
                    updateLiveDataRegistration(3, viewModelCurrentModeDesc);

                    if (viewModelCurrentModeDesc != null) {
                        viewModelCurrentModeDescGetValue = viewModelCurrentModeDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelSelf = viewModel.self;
                    }
            }
        }
        // Listeners are attached only on a full rebind. Besides the pairs noted in the
        // constructor: deviceNameText calls onModeSelected(3), powerText 2, timerText 1,
        // mboundView2 onDeviceInfoClick, mboundView3 and mboundView12 onModeSettingsClick,
        // mboundView4 onKeySettingsClick and mboundView5 onRecordClick.
        if ((dirtyFlags & 0x20L) != 0) {
            this.deviceNameText.setOnClickListener(mCallback5);
            this.statusText.setOnClickListener(mCallback1);
            this.modeText.setOnClickListener(mCallback4);
            this.powerText.setOnClickListener(mCallback3);
            this.timerText.setOnClickListener(mCallback12);
            this.mboundView12.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbar.setToolbarViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDeviceModelGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelCurrentModeNameGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelCurrentModeDescGetValue);
        }
        // Runs the toolbar's pending bindings after this binding's own views are set.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DeviceControlViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onDeviceInfoClick();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onModeSettingsClick();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onKeySettingsClick();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onRecordClick();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onModeSelected(0);
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onModeSelected(1);
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.onModeSelected(2);
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.onModeSelected(3);
                }
                break;
            }
            case 9: {
                if (viewModel != null) {
                    viewModel.onModeSelected(15);
                }
                break;
            }
            case 10: {
                if (viewModel != null) {
                    viewModel.onModeSettingsClick();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.deviceModel
        flag 2 (0x4L): viewModel.modeName
        flag 3 (0x8L): viewModel.modeDescription
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
