/*
 * Callback for handing over the list of currently connected Bluetooth devices.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.listener;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface ConnectedDevListener {
    void onConnected(List<BluetoothDevice> connectedDevices);
}
