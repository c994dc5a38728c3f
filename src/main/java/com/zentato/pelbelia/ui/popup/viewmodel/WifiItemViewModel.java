package com.zentato.pelbelia.ui.popup.viewmodel;

import android.net.wifi.ScanResult;

import androidx.databinding.ObservableField;

/**
 * One network of the Wi-Fi list popup: its name, a lock when it needs a password; a tap picks it.
 */
public class WifiItemViewModel {
    public final ObservableField<String> ssid = new ObservableField<>();
    public final ObservableField<Boolean> isLocked = new ObservableField<>(false);
    private final WifiListViewModel parent;
    private final ScanResult scanResult;

    public WifiItemViewModel(WifiListViewModel parent, ScanResult scanResult) {
        this.parent = parent;
        this.scanResult = scanResult;
        ssid.set(scanResult.SSID);
        String caps = scanResult.capabilities;
        isLocked.set(caps != null && (caps.contains("WEP") || caps.contains("PSK") || caps.contains("EAP")));
    }

    public void onItemClick() {
        parent.select(scanResult);
    }
}
