package com.zentato.pelbelia.ui.popup.viewmodel;

import android.net.wifi.ScanResult;

/**
 * Told which network the user picked in the Wi-Fi list popup.
 */
public interface OnWifiSelectedListener {
    void onWifiSelected(ScanResult scanResult);
}
