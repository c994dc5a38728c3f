/*
 * Holds the display state of one device card for data binding: type, type name, serial, connection
 * flag, image resource and a remote flag. Setting the connection flag or the serial tells bound
 * views through the observable base; setting the remote flag does not.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import androidx.databinding.BaseObservable;

public class DeviceCardItem extends BaseObservable {
    private boolean connected;
    private int     deviceImage;
    private String  deviceSn;
    private String  deviceType;
    private String  deviceTypeName;
    private boolean remote;

    public DeviceCardItem(String deviceType, String deviceTypeName, String deviceSn, boolean connected,
                          int deviceImage) {
        this.deviceType     = deviceType;
        this.deviceTypeName = deviceTypeName;
        this.deviceSn       = deviceSn;
        this.connected      = connected;
        this.deviceImage    = deviceImage;
    }

    public int getDeviceImage() {
        return this.deviceImage;
    }

    public String getDeviceSn() {
        return this.deviceSn;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getDeviceTypeName() {
        return this.deviceTypeName;
    }

    /**
     * Returns false for both a null and an empty serial, so callers need no separate null check.
     */
    public boolean hasDeviceSn() {
        String str = this.deviceSn;
        return (str != null) && !str.isEmpty();
    }

    public boolean isConnected() {
        return this.connected;
    }

    public boolean isRemote() {
        return this.remote;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        // The literal 2 is the data-binding field id passed to bound views to mark which property
        // changed; setDeviceSn uses 4 in the same way.
        notifyPropertyChanged(2);
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
        notifyPropertyChanged(4);
    }

    public void setRemote(boolean remote) {
        // Sends no change notification, so bound views do not redraw when this flag changes.
        this.remote = remote;
    }
}
