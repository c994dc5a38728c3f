/*
 * Holds the rows for a bound RecyclerView. setWifiList rebuilds the observable items from a scan,
 * each row calls back into select when tapped, and select forwards that ScanResult to the one
 * registered listener. onCleared drops both the listener and the rows.
 */
package com.zentato.pelbelia.ui.popup.viewmodel;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentato.taotv.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The Wi-Fi list popup: the scanned networks (named ones, each name once), and the listener told
 * of the one picked.
 */
public class WifiListViewModel {
    public final ObservableList<WifiItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<WifiItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_wifi);
    public final LinearLayoutManager layoutManager;
    private OnWifiSelectedListener listener;

    public WifiListViewModel(AppCompatActivity activity) {
        layoutManager = new LinearLayoutManager(activity);
    }

    public void setWifiList(List<ScanResult> list) {
        items.clear();
        Set<String> seen = new HashSet<>();
        for (ScanResult result : list) {
            // Skips null results and empty names, and keeps only the first result per SSID, since
            // seen.add returns false on a repeat; for scans A, null, "", A, B the rows are A and
            // B.
            if (result == null || TextUtils.isEmpty(result.SSID) || !seen.add(result.SSID)) continue;
            items.add(new WifiItemViewModel(this, result));
        }
    }

    public void setOnWifiSelectedListener(OnWifiSelectedListener listener) {
        this.listener = listener;
    }

    void select(ScanResult scanResult) {
        // With no listener set, or after onCleared, a tap does nothing.
        if (listener != null) listener.onWifiSelected(scanResult);
    }

    public void onCleared() {
        listener = null;
        items.clear();
    }
}
