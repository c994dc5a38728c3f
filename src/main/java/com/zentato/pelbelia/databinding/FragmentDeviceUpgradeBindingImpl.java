/*
 * Drives the device-upgrade screen from a DeviceUpgradeViewModel. Two version strings, two Boolean
 * LiveData flags and the view model's self value become texts, panel visibility, the button label
 * and the toolbar model. LiveData callbacks and setViewModel set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears them and updates only the views tied to set bits. The
 * single click listener on mboundView4 runs the view model's upgradeCommand. The included toolbar
 * binding receives this binding's invalidation, lifecycle owner and a final executeBindingsOn
 * call.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zentato.taotv.R;
import com.zentato.pelbelia.generated.callback.OnClickListener;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.DeviceUpgradeViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FragmentDeviceUpgradeBindingImpl extends FragmentDeviceUpgradeBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the root includes layout_toolbar in slot 7, and with sViewsWithIds null no
        // other views with ids are mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    /**
     * mboundView1 and mboundView5 are the panels whose visibility flips on updateAvailable;
     * mboundView2, 3 and 6 show version text and mboundView4 is the upgrade button.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private final TextView mboundView6;
    private final View.OnClickListener mCallback1;

    public FragmentDeviceUpgradeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields: 0 is the toolbar, 1 latestVersion, 2 updateAvailable, 3
        // currentVersion and 4 upgrading, matching onFieldChange.
        super(bindingComponent, root, 5
            , (LayoutToolbarBinding) bindings[7]
            );
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // One listener is enough since the click callback ignores the source id.
        mCallback1 = new OnClickListener(this, 1);
        // Must follow the listener creation, because the full rebind it requests attaches
        // mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id returns false.
        if (9 == variableId) {
            setViewModel((DeviceUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DeviceUpgradeViewModel ViewModel) {
        // Bit 0x20 is part of every view-model mask, so a new model refreshes all LiveData-driven
        // views and re-registers their observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNewVersion((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasNewVersion((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentVersion((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsUpdateing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks a bit; 0x1 alone matches no mask in executeBindings, so a toolbar
        // change only leads to executeBindingsOn(toolbarBinding).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewVersion(MutableLiveData<String> ViewModelNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNewVersion(MutableLiveData<Boolean> ViewModelHasNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentVersion(MutableLiveData<String> ViewModelCurrentVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateing(MutableLiveData<Boolean> ViewModelIsUpdateing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so that changes arriving mid-pass schedule another
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> viewModelNewVersion = null;
        String viewModelNewVersionGetValue = null;
        String newVersionText = null;
        MutableLiveData<Boolean> viewModelHasNewVersion = null;
        boolean hasNewVersion = false;
        int newVersionVisibility = 0;
        int noNewVersionVisibility = 0;
        MutableLiveData<String> viewModelCurrentVersion = null;
        String viewModelCurrentVersionGetValue = null;
        String currentVersionText = null;
        String currentVersionText1 = null;
        ToolbarViewModel viewModelSelf = null;
        MutableLiveData<Boolean> viewModelIsUpdateing = null;
        boolean isUpdateing = false;
        String upgradeButtonText = null;
        DeviceUpgradeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelNewVersion = viewModel.latestVersion;
                    }
                    // Observes whichever LiveData the current model holds, so later values return
                    // through onFieldChange as local field 1.
                    updateLiveDataRegistration(1, viewModelNewVersion);

                    if (viewModelNewVersion != null) {
                        viewModelNewVersionGetValue = viewModelNewVersion.getValue();
                    }
                    // The label is the found-version prefix plus the raw value; a null value is
                    // appended as the text null by Java string concatenation.
                    newVersionText = mboundView2.getResources().getString(R.string.upgrade_new_version_found) + viewModelNewVersionGetValue;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelHasNewVersion = viewModel.updateAvailable;
                    }
                    updateLiveDataRegistration(2, viewModelHasNewVersion);

                    // safeUnbox turns a missing value into false, so until updateAvailable is set
                    // the up-to-date panel (mboundView5) shows and the new-version panel
                    // (mboundView1) is gone.
                    hasNewVersion = ViewDataBinding.safeUnbox(viewModelHasNewVersion != null ? viewModelHasNewVersion.getValue() : null);
                    if (hasNewVersion) {
                            dirtyFlags |= 0x1100L;
                    }
                    else {
                            dirtyFlags |= 0x880L;
                    }
                    // the new-version panel and the up-to-date panel are shown alternately
                    newVersionVisibility = hasNewVersion ? View.VISIBLE : View.GONE;
                    noNewVersionVisibility = hasNewVersion ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        viewModelSelf = viewModel.self;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelCurrentVersion = viewModel.currentVersion;
                    }
                    updateLiveDataRegistration(3, viewModelCurrentVersion);

                    if (viewModelCurrentVersion != null) {
                        viewModelCurrentVersionGetValue = viewModelCurrentVersion.getValue();
                    }
                    // The same current-version text is built for two views, mboundView6 and
                    // mboundView3, each from its own resources.
                    currentVersionText1 = mboundView6.getResources().getString(R.string.upgrade_current_version) + viewModelCurrentVersionGetValue;
                    currentVersionText = mboundView3.getResources().getString(R.string.upgrade_current_version) + viewModelCurrentVersionGetValue;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        viewModelIsUpdateing = viewModel.upgrading;
                    }
                    updateLiveDataRegistration(4, viewModelIsUpdateing);

                    // Example: upgrading set to true marks 0x10; 0x10 & 0x70 is nonzero, so the
                    // button reads upgrade_now_ing, while a false or absent value gives
                    // upgrade_now.
                    isUpdateing = ViewDataBinding.safeUnbox(viewModelIsUpdateing != null ? viewModelIsUpdateing.getValue() : null);
                    if (isUpdateing) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    upgradeButtonText = mboundView4.getResources().getString(isUpdateing ? R.string.upgrade_now_ing : R.string.upgrade_now);
            }
        }
        // The toolbar model follows only the view model or a full rebind; a null view model passes
        // null to the toolbar.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarBinding.setToolbarViewModel(viewModelSelf);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView1.setVisibility(newVersionVisibility);
            this.mboundView5.setVisibility(noNewVersionVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, newVersionText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, currentVersionText);
            TextViewBindingAdapter.setText(this.mboundView6, currentVersionText1);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, upgradeButtonText);
        }
        // The button listener is attached only on a full rebind, not each time upgrading changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
        }
        // Runs the toolbar's pending bindings after this binding's views are updated.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DeviceUpgradeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            BindingCommand viewModelUpgradeCommand = viewModel.upgradeCommand;
            if (viewModelUpgradeCommand != null) {
                viewModelUpgradeCommand.execute();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.latestVersion
        flag 2 (0x4L): viewModel.updateAvailable
        flag 3 (0x8L): viewModel.currentVersion
        flag 4 (0x10L): viewModel.upgrading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
        flags 7-12: which branch of the hasNewVersion / upgrading conditions was taken
    flag mapping end*/
}
