/*
 * Runs once the phone has joined the device hotspot, posted to the main thread by the connect
 * callback. It raises the shared configuration step, resets the helper's scan retry count, shows a
 * wait dialog that cannot be cancelled, and asks the helper to open a websocket to the hotspot
 * gateway for the matched SSID.
 */
package com.zentato.pelbelia.ui.tab_bar.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.utils.LocalLogUtils;

class ConfigDevWiFiHelper$6$1$1 implements Runnable {
    final ConfigDevWiFiHelper$6$1 connectCallback;
    final String strGateWayIp;

    ConfigDevWiFiHelper$6$1$1(ConfigDevWiFiHelper$6$1 connectCallback, String _strGateWayIp) {
        this.connectCallback = connectCallback;
        strGateWayIp = _strGateWayIp;
    }

    @Override
    public void run() {
        LocalLogUtils.showInfoLog("connectDev", "3:热点连接成功，使用wifi热点创建websocket连接");

        // The step only moves forward, so a value already above 3 is kept.
        if (ConfigDevWiFiHelper.configDevWiFiStep < 3) ConfigDevWiFiHelper.configDevWiFiStep = 3;
        ConfigDevWiFiHelper$6 scanCallback = connectCallback.scanCallback;
        ConfigDevWiFiHelper.setScanRetryCount(scanCallback.helper, 0);

        AppCompatActivity activity = scanCallback.activity;
        WaitDialog.show(activity, activity.getString(R.string.toast_wifi_ap_create_websocket)).setCancelable(false);

        scanCallback.helper.createWebSocketForScanConnect(activity, strGateWayIp, connectCallback.result.SSID);
    }
}
