/*
 * Receives the outcome of joining the matched device hotspot. On success it drops the shared
 * websocket's listeners and connection, closes a connect-failed popup if one is showing, and
 * schedules the websocket setup runnable. On failure it shows the helper's hotspot-failed popup
 * for that SSID.
 */
package com.zentato.pelbelia.ui.tab_bar.activity;

import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.lxj.xpopup.core.BasePopupView;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.WifiHelper;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.util.List;

/**
 * 连接设备热点回调
 */

class ConfigDevWiFiHelper$6$1 implements WifiHelper.WifiCallback {
    final ConfigDevWiFiHelper$6 scanCallback;
    final ScanResult result;

    ConfigDevWiFiHelper$6$1(ConfigDevWiFiHelper$6 scanCallback, ScanResult cResult) {
        this.scanCallback = scanCallback;
        result = cResult;
    }

    @Override
    public void onResult(boolean success) {
        // Read before checking the result, so the device's hotspot address (the setting device_host) is logged on failure too.
        String strGateWayIp = ConfigDevWiFiHelper.deviceHost();

        LocalLogUtils.showDebLog("connectDev", "连接设备热点-onResult=" + success + "-wifiHelper.getGatewayIp()=" + strGateWayIp);

        if (success) {
            WebSocketHelper.getInstance().removeAllListener();
            WebSocketHelper.getInstance().disconnect();
            // 已连接上设备热点，关闭连接失败弹窗
            BasePopupView connectFailedPopup = scanCallback.helper.connectFailedPopup;
            if (connectFailedPopup != null && connectFailedPopup.isShow()) {
                scanCallback.helper.connectFailedPopup.dismiss();
            }

            // The wait is fixed at 4000 ms, and the runnable gets the address read at the top of
            // this method, not a fresh one read after the delay.
            new Handler(Looper.getMainLooper()).postDelayed(new ConfigDevWiFiHelper$6$1$1(this, strGateWayIp), 4000);
        } else {
            LocalLogUtils.showInfoLog("connectDev", "热点连接失败");

            // The popup is given code 2 along with the SSID that failed.
            scanCallback.helper.showConnectDevWifiApFailedPopup(scanCallback.activity, result.SSID, 2);
        }
    }

    @Override
    public void onScanResult(List<ScanResult> list) {

    }
}
