/*
 * Binds a device-details screen to a MyDeviceViewModel, keeping its texts, visibilities,
 * backgrounds, seek bar progress, switch state and click handlers in step with the view model's
 * observable fields. Each observed field has a local id from 0 to 17, and a change to it sets the
 * matching bit in mDirtyFlags. Setting the view model sets bit 0x40000 and invalidateAll sets
 * 0x80000; either of these forces every view to refresh. executeBindings takes and clears those
 * bits under the lock, reads only the fields whose masks hit, and writes only the views that
 * depend on them. Views must be bound through the constructor before any rebind runs.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.MyDeviceViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class MyDeviceFragmentBindingImpl extends MyDeviceFragmentBinding  {

    /**
     * No included layouts are merged into this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no bound expression, keyed to their slot in the bindings
     * array; the iv_device view lands in slot 32 and is passed only to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_device, 32);
    }
    /**
     * Holds one bit per reason to rebind: bits 0x1 to 0x20000 match field ids 0 to 17, 0x40000
     * means a new view model and 0x80000 means full invalidation; the -1 start marks everything
     * dirty until the constructor's invalidateAll call replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.TextView controlDevText;
    @NonNull
    private final android.widget.ImageView wifiCopyIcon;
    @NonNull
    private final android.widget.TextView wifiWebText;
    @NonNull
    private final android.widget.ImageView ethCopyIcon;
    @NonNull
    private final android.widget.TextView ethWebText;
    @NonNull
    private final android.widget.TextView deviceSnText;
    /**
     * Shows either the bound user's text or a fixed not-bound string, depending on the bound flag.
     */
    @NonNull
    private final android.widget.TextView bindUserView;
    @NonNull
    private final android.widget.LinearLayout vipCenterLayout;
    @NonNull
    private final android.widget.TextView disk1NameText;
    @NonNull
    private final android.widget.TextView disk1TextView;
    /**
     * Takes its visibility straight from the disk2Visibility integer rather than from a boolean
     * mapped to VISIBLE or GONE.
     */
    @NonNull
    private final android.widget.RelativeLayout disk2Layout;
    @NonNull
    private final android.widget.TextView disk2NameText;
    @NonNull
    private final android.widget.TextView disk2TextView;
    @NonNull
    private final android.widget.RelativeLayout disk2ContainerLayout;
    @NonNull
    private final android.widget.TextView capacityTextView;
    @NonNull
    private final android.widget.LinearLayout updateNameLayout;
    @NonNull
    private final android.widget.LinearLayout bleSetLayout;
    @NonNull
    private final android.widget.TextView unbindText;
    @NonNull
    private final android.widget.TextView deviceNameText;
    @NonNull
    private final android.widget.ImageView bindStatusIcon;
    @NonNull
    private final android.widget.RelativeLayout bindStatusLayout;
    @NonNull
    private final android.widget.LinearLayout bindDotLayout;
    @NonNull
    private final android.widget.TextView bindStatusText;
    @NonNull
    private final android.widget.Switch controlDevSwitch;

    /**
     * Walks the inflated root once and collects 33 view slots: 32 tagged bound views plus the
     * id-only view from sViewsWithIds.
     */
    public MyDeviceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 18 passed to the base class is the number of observable fields that can be registered,
     * matching case ids 0 to 17 in onFieldChange; the slot indexes here must match the layout's
     * tag order, or the casts fail at runtime.
     */
    private MyDeviceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.SeekBar) bindings[27]
            , (android.widget.SeekBar) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing each view's tag drops the marker mapBindings used to find it, so the tag is
        // free for other uses after binding.
        this.firstLabel.setTag(null);
        this.primaryIcon.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.controlDevText = (android.widget.TextView) bindings[10];
        this.controlDevText.setTag(null);
        this.wifiCopyIcon = (android.widget.ImageView) bindings[12];
        this.wifiCopyIcon.setTag(null);
        this.wifiWebText = (android.widget.TextView) bindings[13];
        this.wifiWebText.setTag(null);
        this.ethCopyIcon = (android.widget.ImageView) bindings[15];
        this.ethCopyIcon.setTag(null);
        this.ethWebText = (android.widget.TextView) bindings[16];
        this.ethWebText.setTag(null);
        this.deviceSnText = (android.widget.TextView) bindings[17];
        this.deviceSnText.setTag(null);
        this.bindUserView = (android.widget.TextView) bindings[18];
        this.bindUserView.setTag(null);
        this.vipCenterLayout = (android.widget.LinearLayout) bindings[2];
        this.vipCenterLayout.setTag(null);
        this.disk1NameText = (android.widget.TextView) bindings[20];
        this.disk1NameText.setTag(null);
        this.disk1TextView = (android.widget.TextView) bindings[21];
        this.disk1TextView.setTag(null);
        this.disk2Layout = (android.widget.RelativeLayout) bindings[23];
        this.disk2Layout.setTag(null);
        this.disk2NameText = (android.widget.TextView) bindings[24];
        this.disk2NameText.setTag(null);
        this.disk2TextView = (android.widget.TextView) bindings[25];
        this.disk2TextView.setTag(null);
        this.disk2ContainerLayout = (android.widget.RelativeLayout) bindings[26];
        this.disk2ContainerLayout.setTag(null);
        this.capacityTextView = (android.widget.TextView) bindings[28];
        this.capacityTextView.setTag(null);
        this.updateNameLayout = (android.widget.LinearLayout) bindings[3];
        this.updateNameLayout.setTag(null);
        this.bleSetLayout = (android.widget.LinearLayout) bindings[30];
        this.bleSetLayout.setTag(null);
        this.unbindText = (android.widget.TextView) bindings[31];
        this.unbindText.setTag(null);
        this.deviceNameText = (android.widget.TextView) bindings[4];
        this.deviceNameText.setTag(null);
        this.bindStatusIcon = (android.widget.ImageView) bindings[5];
        this.bindStatusIcon.setTag(null);
        this.bindStatusLayout = (android.widget.RelativeLayout) bindings[6];
        this.bindStatusLayout.setTag(null);
        this.bindDotLayout = (android.widget.LinearLayout) bindings[7];
        this.bindDotLayout.setTag(null);
        this.bindStatusText = (android.widget.TextView) bindings[8];
        this.bindStatusText.setTag(null);
        this.controlDevSwitch = (android.widget.Switch) bindings[9];
        this.controlDevSwitch.setTag(null);
        // The three seek bars and two labels belong to the base class, but their tags are cleared
        // here too, like the local views.
        this.firstSeekBar.setTag(null);
        this.secondSeekBar.setTag(null);
        this.thirdSeekBar.setTag(null);
        this.secondLabel.setTag(null);
        this.infoText.setTag(null);
        // Tags the root so the binding can be found again from its view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so every view gets a value even
        // before a view model is set.
        invalidateAll();
    }

    /**
     * Assigns 0x80000 instead of OR-ing it in; any earlier bits are lost, but 0x80000 alone is
     * inside every mask tested in executeBindings, so every view still refreshes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, meaning executeBindings has not yet taken the
     * pending changes; the check runs under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 9 is the only variable this binding accepts; any other id is ignored and false
     * is returned, so callers can detect that the variable is not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.MyDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model before setting 0x40000, so the next pass reads and re-registers every
     * field from it; a null model is accepted, and it leaves views at their default values: empty
     * texts, progress 0 and the unbound look.
     */
    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.MyDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Routes a change callback by the local id that updateRegistration used for the field; each
     * case casts the object to the type registered under that id, so ids and types must stay
     * aligned with executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIpAddrLine((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDiskName1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDataInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDiskInfo2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDiskProgress1((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelIpAddr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelYbname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDiskVisible2((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelDiskName2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTaoId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsIpETHWebShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelSn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelDiskInfo1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelDiskProgress2((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelIsControlDev((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelIsBinding((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelIsIpWiFiWebShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is how ObservableInt and ObservableField
     * report a set; only then is the field's bit marked and true returned, so the base class
     * schedules a rebind.
     */
    private boolean onChangeViewModelDataProgress(androidx.databinding.ObservableInt ViewModelDataProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIpAddrLine(androidx.databinding.ObservableField<java.lang.String> ViewModelIpAddrLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiskName1(androidx.databinding.ObservableField<java.lang.String> ViewModelDiskName1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelDataInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiskInfo2(androidx.databinding.ObservableField<java.lang.String> ViewModelDiskInfo2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiskProgress1(androidx.databinding.ObservableInt ViewModelDiskProgress1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIpAddr(androidx.databinding.ObservableField<java.lang.String> ViewModelIpAddr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYbname(androidx.databinding.ObservableField<java.lang.String> ViewModelYbname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x100, which re-reads disk2Visibility and reapplies it to both disk-2 layouts on the
     * next pass.
     */
    private boolean onChangeViewModelDiskVisible2(androidx.databinding.ObservableInt ViewModelDiskVisible2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiskName2(androidx.databinding.ObservableField<java.lang.String> ViewModelDiskName2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x400; because 0x400 is part of mask 0xd0400, this change re-reads the bound flag too,
     * so the bound-user text is recomputed against the current bound state.
     */
    private boolean onChangeViewModelTaoId(androidx.databinding.ObservableField<java.lang.String> ViewModelTaoId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x800, which reshows or hides only the Ethernet copy icon and web text.
     */
    private boolean onChangeViewModelIsIpETHWebShow(androidx.databinding.ObservableBoolean ViewModelIsIpETHWebShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSn(androidx.databinding.ObservableField<java.lang.String> ViewModelSn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiskInfo1(androidx.databinding.ObservableField<java.lang.String> ViewModelDiskInfo1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiskProgress2(androidx.databinding.ObservableInt ViewModelDiskProgress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsControlDev(androidx.databinding.ObservableBoolean ViewModelIsControlDev, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10000, which hits both 0xd0000 and 0xd0400, so the status colours, drawables,
     * strings and the bound-user text are all recomputed.
     */
    private boolean onChangeViewModelIsBinding(androidx.databinding.ObservableBoolean ViewModelIsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20000, which reshows or hides only the Wi-Fi copy icon and web text.
     */
    private boolean onChangeViewModelIsIpWiFiWebShow(androidx.databinding.ObservableBoolean ViewModelIsIpWiFiWebShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass: it snapshots the dirty bits, reads each needed field from the model while
     * registering for its changes, derives the display values, and then applies them to the views
     * in a second phase. A field is read and a view written only when its mask hits; for example,
     * dirty 0x800 matches 0xc0800 but not 0xc1000, so only the Ethernet views change.
     */
    @Override
    protected void executeBindings() {
        // Taking and clearing the bits inside one lock means a change that arrives during this
        // pass sets a fresh bit and triggers another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so a setViewModel call during the pass cannot mix two models
        // within it.
        MyDeviceViewModel ViewModel = mViewModel;
        // These defaults are what the views receive when the model or a field is null: null text,
        // progress 0, false flags and GONE for the boolean visibilities.
        ObservableInt ViewModelDataProgress = null;
        int ViewModelDataProgressGet = 0;
        ObservableField<String> ViewModelIpAddrLine = null;
        String ViewModelIpAddrLineGet = null;
        ObservableField<String> ViewModelDiskName1 = null;
        String ViewModelDiskName1Get = null;
        ObservableField<String> ViewModelDataInfo = null;
        String ViewModelDataInfoGet = null;
        ObservableField<String> ViewModelDiskInfo2 = null;
        String ViewModelDiskInfo2Get = null;
        ObservableInt ViewModelDiskProgress1 = null;
        int ViewModelDiskProgress1Get = 0;
        ObservableField<String> ViewModelIpAddr = null;
        String ViewModelIpAddrGet = null;
        ObservableField<String> ViewModelYbname = null;
        String ViewModelYbnameGet = null;
        ObservableInt ViewModelDiskVisible2 = null;
        int ViewModelDiskVisible2Get = 0;
        ObservableField<String> ViewModelDiskName2 = null;
        String ViewModelDiskName2Get = null;
        ObservableField<String> ViewModelTaoId = null;
        String ViewModelTaoIdGet = null;
        ObservableBoolean ViewModelIsIpETHWebShow = null;
        boolean ViewModelIsIpETHWebShowGet = false;
        int ViewModelIsIpETHWebShowViewVISIBLEViewGONE = 0;
        ObservableField<String> ViewModelSn = null;
        String ViewModelSnGet = null;
        ObservableField<String> ViewModelDiskInfo1 = null;
        String ViewModelDiskInfo1Get = null;
        ObservableInt ViewModelDiskProgress2 = null;
        int ViewModelDiskProgress2Get = 0;
        ObservableBoolean ViewModelIsControlDev = null;
        boolean ViewModelIsControlDevGet = false;
        ObservableBoolean ViewModelIsBinding = null;
        boolean ViewModelIsBindingGet = false;
        ObservableBoolean ViewModelIsIpWiFiWebShow = null;
        boolean ViewModelIsIpWiFiWebShowGet = false;
        int ViewModelIsIpWiFiWebShowViewVISIBLEViewGONE = 0;
        int ViewModelIsBindingViewVISIBLEViewGONE = 0;
        int ViewModelIsBindingBindStatusTextColor = 0;
        Drawable ViewModelIsBindingBgDotSelBgDotNormal = null;
        Drawable ViewModelIsBindingBgMyDeviceStatusBgMyDeviceStatusNormal = null;
        String ViewModelIsBindingPublicRebindMyDeviceBindTao = null;
        String ViewModelIsBindingMyDeviceBindingTaoMyDeviceNoBindingTao = null;
        BindingCommand ViewModelBindTaoCommand = null;
        BindingCommand ViewModelBackCommand = null;
        BindingCommand ViewModelControlDevCommand = null;
        BindingCommand ViewModelCopyIpCommand = null;
        BindingCommand ViewModelOpenWebCommand = null;
        BindingCommand ViewModelVipCenterCommand = null;
        BindingCommand ViewModelUpdateNameCommand = null;
        BindingCommand ViewModelBleSetCommand = null;
        BindingCommand ViewModelUnbindCommand = null;

        // 0xfffff covers all 20 tracked bits; the flags for display choices set further down lie
        // above this range, so they are not tested here.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Each mask pairs the field's own bit with 0xc0000, so a field is re-read when it
            // changes, when the model is replaced or on full invalidation; for example, 0x1 |
            // 0x40000 | 0x80000 gives 0xc0001 for capacityProgress.
            if ((dirtyFlags & 0xc0001L) != 0) {
                if (ViewModel != null) {
                    ViewModelDataProgress = ViewModel.capacityProgress;
                }
                // Registers under id 0 even when the value is null, which drops any listener on
                // the old model's field, so a replaced model no longer triggers rebinds.
                updateRegistration(0, ViewModelDataProgress);
                if (ViewModelDataProgress != null) {
                    ViewModelDataProgressGet = ViewModelDataProgress.get();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                if (ViewModel != null) {
                    ViewModelIpAddrLine = ViewModel.ethIp;
                }
                updateRegistration(1, ViewModelIpAddrLine);
                if (ViewModelIpAddrLine != null) {
                    ViewModelIpAddrLineGet = ViewModelIpAddrLine.get();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                if (ViewModel != null) {
                    ViewModelDiskName1 = ViewModel.disk1Name;
                }
                updateRegistration(2, ViewModelDiskName1);
                if (ViewModelDiskName1 != null) {
                    ViewModelDiskName1Get = ViewModelDiskName1.get();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                if (ViewModel != null) {
                    ViewModelDataInfo = ViewModel.capacityText;
                }
                updateRegistration(3, ViewModelDataInfo);
                if (ViewModelDataInfo != null) {
                    ViewModelDataInfoGet = ViewModelDataInfo.get();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                if (ViewModel != null) {
                    ViewModelDiskInfo2 = ViewModel.disk2Text;
                }
                updateRegistration(4, ViewModelDiskInfo2);
                if (ViewModelDiskInfo2 != null) {
                    ViewModelDiskInfo2Get = ViewModelDiskInfo2.get();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                if (ViewModel != null) {
                    ViewModelDiskProgress1 = ViewModel.disk1Progress;
                }
                updateRegistration(5, ViewModelDiskProgress1);
                if (ViewModelDiskProgress1 != null) {
                    ViewModelDiskProgress1Get = ViewModelDiskProgress1.get();
                }
            }
            // Commands are read only on a new model or full invalidation and are not observed, so
            // replacing a command field on the same model takes effect only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0xc0000L) != 0 && ViewModel != null) {
                ViewModelVipCenterCommand = ViewModel.vipCenterCommand;
                ViewModelUpdateNameCommand = ViewModel.updateNameCommand;
                ViewModelCopyIpCommand = ViewModel.copyIpCommand;
                ViewModelBindTaoCommand = ViewModel.bindTaoCommand;
                ViewModelBleSetCommand = ViewModel.bleSetCommand;
                ViewModelControlDevCommand = ViewModel.controlDevCommand;
                ViewModelOpenWebCommand = ViewModel.openWebCommand;
                ViewModelBackCommand = ViewModel.finishCommand;
                ViewModelUnbindCommand = ViewModel.unbindCommand;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                if (ViewModel != null) {
                    ViewModelIpAddr = ViewModel.wifiIp;
                }
                updateRegistration(6, ViewModelIpAddr);
                if (ViewModelIpAddr != null) {
                    ViewModelIpAddrGet = ViewModelIpAddr.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                if (ViewModel != null) {
                    ViewModelYbname = ViewModel.deviceName;
                }
                updateRegistration(7, ViewModelYbname);
                if (ViewModelYbname != null) {
                    ViewModelYbnameGet = ViewModelYbname.get();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                if (ViewModel != null) {
                    ViewModelDiskVisible2 = ViewModel.disk2Visibility;
                }
                updateRegistration(8, ViewModelDiskVisible2);
                if (ViewModelDiskVisible2 != null) {
                    ViewModelDiskVisible2Get = ViewModelDiskVisible2.get();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                if (ViewModel != null) {
                    ViewModelDiskName2 = ViewModel.disk2Name;
                }
                updateRegistration(9, ViewModelDiskName2);
                if (ViewModelDiskName2 != null) {
                    ViewModelDiskName2Get = ViewModelDiskName2.get();
                }
            }
            // netEqualsEth drives the Ethernet row; true gives View.VISIBLE for the copy icon and
            // web text, and false or a null field gives View.GONE.
            if ((dirtyFlags & 0xc0800L) != 0) {
                if (ViewModel != null) {
                    ViewModelIsIpETHWebShow = ViewModel.netEqualsEth;
                }
                updateRegistration(11, ViewModelIsIpETHWebShow);
                if (ViewModelIsIpETHWebShow != null) {
                    ViewModelIsIpETHWebShowGet = ViewModelIsIpETHWebShow.get();
                }
                ViewModelIsIpETHWebShowViewVISIBLEViewGONE = ViewModelIsIpETHWebShowGet ? View.VISIBLE : View.GONE;
            // Records in the local copy of the dirty bits which branch of the visibility choice
            // was taken.
            if((dirtyFlags & 0xc0800L) != 0) {
                if(ViewModelIsIpETHWebShowGet) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            }
            // The serial number text is refreshed only for its own bit or on a model change.
            if ((dirtyFlags & 0xc1000L) != 0) {
                if (ViewModel != null) {
                    ViewModelSn = ViewModel.deviceSn;
                }
                updateRegistration(12, ViewModelSn);
                if (ViewModelSn != null) {
                    ViewModelSnGet = ViewModelSn.get();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                if (ViewModel != null) {
                    ViewModelDiskInfo1 = ViewModel.disk1Text;
                }
                updateRegistration(13, ViewModelDiskInfo1);
                if (ViewModelDiskInfo1 != null) {
                    ViewModelDiskInfo1Get = ViewModelDiskInfo1.get();
                }
            }
            // disk2Progress feeds the second seek bar; a null field leaves progress at 0.
            if ((dirtyFlags & 0xc4000L) != 0) {
                if (ViewModel != null) {
                    ViewModelDiskProgress2 = ViewModel.disk2Progress;
                }
                updateRegistration(14, ViewModelDiskProgress2);
                if (ViewModelDiskProgress2 != null) {
                    ViewModelDiskProgress2Get = ViewModelDiskProgress2.get();
                }
            }
            // The switch's checked state follows controlDev one way; nothing here writes a toggle
            // back to the model.
            if ((dirtyFlags & 0xc8000L) != 0) {
                if (ViewModel != null) {
                    ViewModelIsControlDev = ViewModel.controlDev;
                }
                updateRegistration(15, ViewModelIsControlDev);
                if (ViewModelIsControlDev != null) {
                    ViewModelIsControlDevGet = ViewModelIsControlDev.get();
                }
            }
            // Mask 0xd0400 includes the tao id bit 0x400 as well as the bound bit, because the
            // bound-user text depends on both values; a change to either re-reads the bound flag.
            if ((dirtyFlags & 0xd0400L) != 0) {
                if (ViewModel != null) {
                    ViewModelIsBinding = ViewModel.bound;
                }
                updateRegistration(16, ViewModelIsBinding);
                if (ViewModelIsBinding != null) {
                    ViewModelIsBindingGet = ViewModelIsBinding.get();
                }
            // The status styling depends only on the bound flag, so it uses 0xd0000 and skips the
            // work when only the tao id changed.
            if((dirtyFlags & 0xd0000L) != 0) {
                if(ViewModelIsBindingGet) {
                        dirtyFlags |= 0x2a82200000L;
                }
                else {
                        dirtyFlags |= 0x1541100000L;
                }
            }
            // 0x20000000 marks that the tao id must be read below
            if((dirtyFlags & 0xd0400L) != 0) {
                if(ViewModelIsBindingGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // Resolves colour, drawables and strings from the target views' own contexts, so theme
            // and locale come from the screen; for example, bound gives the RGB_5AB546 colour,
            // bg_dot_sel and my_device_binding_tao, and unbound gives color_999999, bg_dot_normal
            // and my_device_no_binding_tao.
            if((dirtyFlags & 0xd0000L) != 0) {
                if(ViewModelIsBindingGet) {
                    ViewModelIsBindingBindStatusTextColor = getColorFromResource(bindStatusText, com.zentato.taotv.R.color.RGB_5AB546);
                }
                else {
                    ViewModelIsBindingBindStatusTextColor = getColorFromResource(bindStatusText, com.zentato.taotv.R.color.color_999999);
                }
                if(ViewModelIsBindingGet) {
                    ViewModelIsBindingBgDotSelBgDotNormal = AppCompatResources.getDrawable(bindDotLayout.getContext(), com.zentato.taotv.R.drawable.bg_dot_sel);
                }
                else {
                    ViewModelIsBindingBgDotSelBgDotNormal = AppCompatResources.getDrawable(bindDotLayout.getContext(), com.zentato.taotv.R.drawable.bg_dot_normal);
                }
                if(ViewModelIsBindingGet) {
                    ViewModelIsBindingBgMyDeviceStatusBgMyDeviceStatusNormal = AppCompatResources.getDrawable(bindStatusLayout.getContext(), com.zentato.taotv.R.drawable.bg_my_device_status);
                }
                else {
                    ViewModelIsBindingBgMyDeviceStatusBgMyDeviceStatusNormal = AppCompatResources.getDrawable(bindStatusLayout.getContext(), com.zentato.taotv.R.drawable.bg_my_device_status_normal);
                }
                if(ViewModelIsBindingGet) {
                    ViewModelIsBindingPublicRebindMyDeviceBindTao = firstLabel.getResources().getString(com.zentato.taotv.R.string.public_rebind);
                }
                else {
                    ViewModelIsBindingPublicRebindMyDeviceBindTao = firstLabel.getResources().getString(com.zentato.taotv.R.string.my_device_bind_tao);
                }
                // One bound visibility drives three views: vipCenterLayout, unbindText and
                // bindStatusIcon are VISIBLE when bound and GONE otherwise.
                ViewModelIsBindingViewVISIBLEViewGONE = ViewModelIsBindingGet ? View.VISIBLE : View.GONE;
                if(ViewModelIsBindingGet) {
                    ViewModelIsBindingMyDeviceBindingTaoMyDeviceNoBindingTao = bindStatusText.getResources().getString(com.zentato.taotv.R.string.my_device_binding_tao);
                }
                else {
                    ViewModelIsBindingMyDeviceBindingTaoMyDeviceNoBindingTao = bindStatusText.getResources().getString(com.zentato.taotv.R.string.my_device_no_binding_tao);
                }
            }
            }
            // netNotEth drives the Wi-Fi row in the same way netEqualsEth drives the Ethernet row;
            // both rows can show or hide independently, since each follows its own field.
            if ((dirtyFlags & 0xe0000L) != 0) {
                if (ViewModel != null) {
                    ViewModelIsIpWiFiWebShow = ViewModel.netNotEth;
                }
                updateRegistration(17, ViewModelIsIpWiFiWebShow);
                if (ViewModelIsIpWiFiWebShow != null) {
                    ViewModelIsIpWiFiWebShowGet = ViewModelIsIpWiFiWebShow.get();
                }
            if((dirtyFlags & 0xe0000L) != 0) {
                if(ViewModelIsIpWiFiWebShowGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                ViewModelIsIpWiFiWebShowViewVISIBLEViewGONE = ViewModelIsIpWiFiWebShowGet ? View.VISIBLE : View.GONE;
            }
        }
        // the tao id is only read while the device is bound
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Registers id 10 only on this path, so bindUserText is observed while the device is
            // bound; a null model or field leaves the text null.
            if (ViewModel != null) {
                ViewModelTaoId = ViewModel.bindUserText;
            }
            updateRegistration(10, ViewModelTaoId);
            if (ViewModelTaoId != null) {
                ViewModelTaoIdGet = ViewModelTaoId.get();
            }
        }
        // When unbound, the fixed my_device_no_bind string replaces whatever was read, so the view
        // never shows the user text for an unbound device.
        if ((dirtyFlags & 0xd0400L) != 0) {
            if (!ViewModelIsBindingGet) {
                ViewModelTaoIdGet = bindUserView.getResources().getString(com.zentato.taotv.R.string.my_device_no_bind);
            }
        }
        else {
            ViewModelTaoIdGet = null;
        }
        // The second phase starts here; it applies the values computed above to views, each gated
        // by the same mask used to compute them, so a view is written only when its inputs were
        // refreshed.
        if ((dirtyFlags & 0xd0000L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, ViewModelIsBindingPublicRebindMyDeviceBindTao);
            this.vipCenterLayout.setVisibility(ViewModelIsBindingViewVISIBLEViewGONE);
            this.unbindText.setVisibility(ViewModelIsBindingViewVISIBLEViewGONE);
            this.bindStatusIcon.setVisibility(ViewModelIsBindingViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.bindStatusLayout, ViewModelIsBindingBgMyDeviceStatusBgMyDeviceStatusNormal);
            ViewBindingAdapter.setBackground(this.bindDotLayout, ViewModelIsBindingBgDotSelBgDotNormal);
            TextViewBindingAdapter.setText(this.bindStatusText, ViewModelIsBindingMyDeviceBindingTaoMyDeviceNoBindingTao);
            this.bindStatusText.setTextColor(ViewModelIsBindingBindStatusTextColor);
        }
        // Click handlers are reattached only with a new model or full invalidation; the Wi-Fi and
        // Ethernet rows share copyIpCommand and openWebCommand, firstLabel triggers
        // bindTaoCommand, and primaryIcon triggers finishCommand.
        if ((dirtyFlags & 0xc0000L) != 0) {
            ViewAdapter.onClickCommand(this.firstLabel, ViewModelBindTaoCommand, false);
            ViewAdapter.onClickCommand(this.primaryIcon, ViewModelBackCommand, false);
            ViewAdapter.onClickCommand(this.controlDevText, ViewModelControlDevCommand, false);
            ViewAdapter.onClickCommand(this.wifiCopyIcon, ViewModelCopyIpCommand, false);
            ViewAdapter.onClickCommand(this.wifiWebText, ViewModelOpenWebCommand, false);
            ViewAdapter.onClickCommand(this.ethCopyIcon, ViewModelCopyIpCommand, false);
            ViewAdapter.onClickCommand(this.ethWebText, ViewModelOpenWebCommand, false);
            ViewAdapter.onClickCommand(this.vipCenterLayout, ViewModelVipCenterCommand, false);
            ViewAdapter.onClickCommand(this.updateNameLayout, ViewModelUpdateNameCommand, false);
            ViewAdapter.onClickCommand(this.bleSetLayout, ViewModelBleSetCommand, false);
            ViewAdapter.onClickCommand(this.unbindText, ViewModelUnbindCommand, false);
        }
        // The Wi-Fi icon and text always get the same visibility, so they show or hide together.
        if ((dirtyFlags & 0xe0000L) != 0) {
            this.wifiCopyIcon.setVisibility(ViewModelIsIpWiFiWebShowViewVISIBLEViewGONE);
            this.wifiWebText.setVisibility(ViewModelIsIpWiFiWebShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.ethCopyIcon.setVisibility(ViewModelIsIpETHWebShowViewVISIBLEViewGONE);
            this.ethWebText.setVisibility(ViewModelIsIpETHWebShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindingAdapter.setText(this.deviceSnText, ViewModelSnGet);
        }
        // Uses the same 0xd0400 mask as the computation, so the user text and the not-bound string
        // are both applied here.
        if ((dirtyFlags & 0xd0400L) != 0) {
            TextViewBindingAdapter.setText(this.bindUserView, ViewModelTaoIdGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.disk1NameText, ViewModelDiskName1Get);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.disk1TextView, ViewModelDiskInfo1Get);
        }
        // The integer is passed straight to setVisibility, so the model must hold View.VISIBLE,
        // INVISIBLE or GONE; a null field gives 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.disk2Layout.setVisibility(ViewModelDiskVisible2Get);
            this.disk2ContainerLayout.setVisibility(ViewModelDiskVisible2Get);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            TextViewBindingAdapter.setText(this.disk2NameText, ViewModelDiskName2Get);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.disk2TextView, ViewModelDiskInfo2Get);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(this.capacityTextView, ViewModelDataInfoGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            TextViewBindingAdapter.setText(this.deviceNameText, ViewModelYbnameGet);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.controlDevSwitch, ViewModelIsControlDevGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // disk1Progress, disk2Progress and capacityProgress feed the first, second and third
            // seek bars in that order.
            me.goldze.mvvmhabit.binding.viewadapter.seekBar.ViewAdapter.setProgress(this.firstSeekBar, ViewModelDiskProgress1Get);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.seekBar.ViewAdapter.setProgress(this.secondSeekBar, ViewModelDiskProgress2Get);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.seekBar.ViewAdapter.setProgress(this.thirdSeekBar, ViewModelDataProgressGet);
        }
        // secondLabel shows wifiIp, and infoText below shows ethIp.
        if ((dirtyFlags & 0xc0040L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, ViewModelIpAddrGet);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, ViewModelIpAddrLineGet);
        }
    }
}
