/*
 * Centered popup that lists Wi-Fi scan results through CustomWifiListAdapter and passes the tapped
 * result to an OnCustomWifiSelectedListener. The adapter is created in onCreate from the stored
 * list. Before that point, updateWifiList only replaces the stored list; afterwards it also
 * refreshes the adapter.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.CustomScanResult;

import java.util.List;

public class CustomWifiListPopup extends CenterPopupView {

    private RecyclerView recyclerView;
    private CustomWifiListAdapter adapter;
    private List<CustomScanResult> wifiResults;
    private OnCustomWifiSelectedListener listener;
    private SureCallBack callback;

    public CustomWifiListPopup(Context context, List<CustomScanResult> wifiResults, SureCallBack callback) {
        super(context);
        this.wifiResults = wifiResults;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_wifi_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recycler_view_wifi);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new CustomWifiListAdapter(wifiResults);
        recyclerView.setAdapter(adapter);

        adapter.setOnWifiClickListener(wifiResult -> {
            // The listener is looked up on each click, so setOnWifiSelectedListener works before
            // or after the popup is shown. Without a listener, taps do nothing and the popup stays
            // open.
            if (listener != null) {
                listener.onWifiSelected(wifiResult);
            }
        });
    }

    public void updateWifiList(List<CustomScanResult> newWifiList) {
        // Also stored, so a later onCreate builds the adapter from the newest list.
        this.wifiResults = newWifiList;
        if (adapter != null) {
            adapter.updateWifiList(newWifiList);
        }
    }

    public void setOnWifiSelectedListener(OnCustomWifiSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCustomWifiSelectedListener {
        void onWifiSelected(CustomScanResult wifiResult);
    }
}
