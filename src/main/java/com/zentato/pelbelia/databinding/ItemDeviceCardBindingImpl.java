/*
 * Binds a DeviceCardItem to a device card. It sets the type name and serial number texts, and
 * shows the connected state as the indicator background plus the status string and color. The
 * remote flag sets the visibility of the status, remote and extra texts and the remote text color.
 * The item is observed as local field 0, and onFieldChange turns each property change into one
 * bit: 0x1 for a new or wholly changed item, 0x2 for the type name, 0x4 for the serial number and
 * 0x8 for connected, with 0x10 for a full invalidation. executeBindings takes and clears these
 * bits and refreshes only the groups whose mask matches.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.DeviceCardItem;

public class ItemDeviceCardBindingImpl extends ItemDeviceCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // image_device is found by its id and stored at index 7; the other seven views are found
        // by tag at indices 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_device, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView deviceTypeText;
    @NonNull
    private final TextView deviceSnText;
    @NonNull
    private final View indicatorView;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView remoteText;
    @NonNull
    private final TextView extraText;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ItemDeviceCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views in all: seven tagged views plus image_device.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDeviceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the item itself; bindings[7] is handed to the base class as
        // imageDevice.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceTypeText = (TextView) bindings[1];
        this.deviceTypeText.setTag(null);
        this.deviceSnText = (TextView) bindings[2];
        this.deviceSnText.setTag(null);
        this.indicatorView = (View) bindings[3];
        this.indicatorView.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.remoteText = (TextView) bindings[5];
        this.remoteText.setTag(null);
        this.extraText = (TextView) bindings[6];
        this.extraText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind of every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask used below (0x1f, 0x13, 0x15, 0x19, 0x11), so a full
            // invalidation refreshes all groups.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the item; any other id returns false.
        if (6 == variableId) {
            setItem((DeviceCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DeviceCardItem Item) {
        // Registers the new item as observable local field 0 and drops the listener on any earlier
        // item, so later property changes of this item reach onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            // 0x1 is in every mask, so a new item refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((DeviceCardItem) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids not listed return false and cause no rebind; remote has no bit of its own, so
     * its views follow only 0x1 or 0x10.
     */
    private boolean onChangeItem(DeviceCardItem Item, int fieldId) {
        if (fieldId == 0) {
            // whole item
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // deviceTypeName
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // deviceSn
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // connected
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so changes during the bind set new bits and
        // cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDeviceTypeName = null;
        String itemDeviceSn = null;
        DeviceCardItem item = this.item;
        boolean itemConnected = false;
        int statusTextVisibility = 0;
        Drawable indicatorViewAndroidDrawableBgStatusIndicatorConnectedIndicatorViewAndroidDrawableBgStatusIndicatorDisconnected = null;
        int statusTextColor = 0;
        int remoteTextVisibility = 0;
        int remoteTextColor = 0;
        int extraTextAndroidVisibilityVISIBLE = 0;
        String statusTextAndroidStringBleConnectedStatusTextAndroidStringBleDisconnected = null;
        boolean itemRemote = false;
        int deviceSnTextItemDeviceSnIsEmpty1DeviceSnTextVISIBLEDeviceSnTextGONE = View.GONE;
        boolean itemDeviceSnNotNull = false;
        boolean itemDeviceSnNotEmpty = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 means a whole item change, a type name change or an invalidation.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (item != null) {
                        // read item.deviceTypeName
                        itemDeviceTypeName = item.getDeviceTypeName();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (item != null) {
                        // read item.deviceSn
                        itemDeviceSn = item.getDeviceSn();
                    }

                    // read item.deviceSn != null
                    itemDeviceSnNotNull = (itemDeviceSn) != (null);
                    // 0x40 records that the serial is non-null and gates the isEmpty check after
                    // this block; 0x20 marks the null case.
                    if((dirtyFlags & 0x15L) != 0) {
                        if(itemDeviceSnNotNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
            // 0x19 means a whole item change, a connected change or an invalidation. The color,
            // drawable and string are all picked from one connected flag, and a null item counts
            // as disconnected.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (item != null) {
                        // read item.connected
                        itemConnected = item.isConnected();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(itemConnected) {
                                dirtyFlags |= 0x4500L;
                        }
                        else {
                                dirtyFlags |= 0x2280L;
                        }
                    }

                    // read item.connected ? RGB_5AB546 : RGB_C0C0C0
                    statusTextColor = itemConnected ? ViewDataBinding.getColorFromResource(statusText, R.color.RGB_5AB546) : ViewDataBinding.getColorFromResource(statusText, R.color.RGB_C0C0C0);
                    // read item.connected ? bg_status_indicator_connected : bg_status_indicator_disconnected
                    indicatorViewAndroidDrawableBgStatusIndicatorConnectedIndicatorViewAndroidDrawableBgStatusIndicatorDisconnected = itemConnected ? AppCompatResources.getDrawable(indicatorView.getContext(), R.drawable.bg_status_indicator_connected) : AppCompatResources.getDrawable(indicatorView.getContext(), R.drawable.bg_status_indicator_disconnected);
                    // read item.connected ? ble_connected : ble_disconnected
                    statusTextAndroidStringBleConnectedStatusTextAndroidStringBleDisconnected = statusText.getResources().getString(itemConnected ? R.string.ble_connected : R.string.ble_disconnected);
            }
            // 0x11 means a whole item change or an invalidation only. A remote item shows
            // remoteText in the first color, shows extraText and hides statusText; a non-remote
            // item does the reverse and colors remoteText with the second color.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (item != null) {
                        // read item.remote
                        itemRemote = item.isRemote();
                    }
                    if((dirtyFlags & 0x11L) != 0) {
                        if(itemRemote) {
                                dirtyFlags |= 0x110000L;
                        }
                        else {
                                dirtyFlags |= 0x88000L;
                        }
                    }

                    // read item.remote ? RGB_5AB546 : RGB_C0C0C0
                    remoteTextColor = itemRemote ? ViewDataBinding.getColorFromResource(remoteText, R.color.RGB_5AB546) : ViewDataBinding.getColorFromResource(remoteText, R.color.RGB_C0C0C0);
                    // read item.remote ? View.VISIBLE : View.GONE
                    extraTextAndroidVisibilityVISIBLE = itemRemote ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 0x11L) != 0) {
                        if(itemRemote) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read item.remote ? View.GONE : View.VISIBLE
                    statusTextVisibility = itemRemote ? View.GONE : View.VISIBLE;
                    // statusTextVisibility and remoteTextVisibility are always opposite, so
                    // exactly one of the two texts is shown.
                    remoteTextVisibility = itemRemote ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

                // read !item.deviceSn.isEmpty()
                itemDeviceSnNotEmpty = !(itemDeviceSn != null ? itemDeviceSn.isEmpty() : false);
        }
        // Worked cases: a null serial leaves 0x40 unset, so the value stays false and the text is
        // GONE. "" sets 0x40 and isEmpty is true, so the value is false and the text is GONE. "A1"
        // gives true and VISIBLE.
        if ((dirtyFlags & 0x15L) != 0) {

                // the serial number is shown only when it is non-null and non-empty
                if (!itemDeviceSnNotNull) {
                    // The null-safe expression above would yield true for a null serial, so a null
                    // serial is forced to false here.
                    itemDeviceSnNotEmpty = false;
                }
                if (itemDeviceSnNotEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                deviceSnTextItemDeviceSnIsEmpty1DeviceSnTextVISIBLEDeviceSnTextGONE = itemDeviceSnNotEmpty ? View.VISIBLE : View.GONE;
        }

        // Each write uses the same mask as the read that produced its value.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.deviceTypeText, itemDeviceTypeName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.deviceSnText, itemDeviceSn);
            this.deviceSnText.setVisibility(deviceSnTextItemDeviceSnIsEmpty1DeviceSnTextVISIBLEDeviceSnTextGONE);
        }
        // The indicator background, status string and status color change together under 0x19,
        // while statusText visibility is set separately under 0x11.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.indicatorView, indicatorViewAndroidDrawableBgStatusIndicatorConnectedIndicatorViewAndroidDrawableBgStatusIndicatorDisconnected);
            TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringBleConnectedStatusTextAndroidStringBleDisconnected);
            this.statusText.setTextColor(statusTextColor);
        }
        // Runs only on a new item or a full invalidation, since remote has no per-field bit.
        if ((dirtyFlags & 0x11L) != 0) {
            this.statusText.setVisibility(statusTextVisibility);
            this.remoteText.setVisibility(remoteTextVisibility);
            this.remoteText.setTextColor(remoteTextColor);
            this.extraText.setVisibility(extraTextAndroidVisibilityVISIBLE);
        }
    }
}
