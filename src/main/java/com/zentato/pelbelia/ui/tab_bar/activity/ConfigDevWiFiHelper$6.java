/*
 * Handles the phone's Wi-Fi scan while configuring a device. Each scan result is compared with the
 * helper's scanned code, and a "streamZ-" name may first be rewritten to the "PELBELIA-" form. The
 * first match raises the shared step to 2 and starts joining that hotspot, either through system
 * settings or by a direct connect whose outcome goes to the connect callback. If nothing matches,
 * another scan is requested.
 */
package com.zentato.pelbelia.ui.tab_bar.activity;

import android.net.wifi.ScanResult;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.PermissionUtils;
import com.zentato.pelbelia.utils.WifiHelper;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.util.List;

/**
 * 手机wifi扫描回调：匹配设备热点并连接
 */
class ConfigDevWiFiHelper$6 implements WifiHelper.WifiCallback {
    final ConfigDevWiFiHelper helper;
    final AppCompatActivity activity;

    ConfigDevWiFiHelper$6(ConfigDevWiFiHelper helper, AppCompatActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        // A failed scan shows the permission-rejected popup with code 3 and closes the wait
        // dialog; success needs nothing here because the list arrives in onScanResult.
        if (!success) {
            PermissionUtils.showRejectPermissionPopup(activity, 3);
            WaitDialog.dismiss();
        }
    }

    @Override
    public void onScanResult(List<ScanResult> list) {
        // The whole list is stored on the helper before matching, so it is kept even when a match
        // ends the loop early.
        ConfigDevWiFiHelper.setScanResults(helper, list);
        LocalLogUtils.showDebLog("connectDev", "wifiList---" + new Gson().toJson(ConfigDevWiFiHelper.getScanResults(helper)));
        for (ScanResult result : list) {
            Log.d("connectDev", "onScanResult---" + new Gson().toJson(result));

            // Rewrites a "streamZ-" name to the "PELBELIA-" form by dropping its first 8 characters,
            // e.g. "streamZ-ABC" becomes "PELBELIA-ABC".
            String strTmpSSID2 = result.SSID;
            if (result.SSID.contains("streamZ-")) {
                strTmpSSID2 = "PELBELIA-" + result.SSID.substring(8);
                Log.d("connectDev", "strTmpSSID2=" + strTmpSSID2);
            }

            // A 13-character target gets "01" inserted after its first 7 characters, e.g.
            // "PELBELIA-ABCDEF" becomes "PELBELIA-01ABCDEF". scanCodeText changes only when a scanned
            // name matches that form, and it is then no longer 13 long.
            if (helper.scanCodeText.length() == 13) {
                // For a 13-character code the candidate is its first 7 characters, then "01", then
                // its last 6, giving 15 characters in all.
                String strTmpSSID = helper.scanCodeText.substring(0, 7) + "01" + helper.scanCodeText.substring(7);
                LocalLogUtils.showDebLog("connectDev", "strTmpSSID=" + strTmpSSID);

                if (result.SSID.equals(strTmpSSID)) helper.scanCodeText = strTmpSSID;

                if (strTmpSSID2.equals(strTmpSSID)) helper.scanCodeText = strTmpSSID;
            }

            // A raw SSID matches by prefix, but the rewritten name must equal the code exactly.
            if (result.SSID.startsWith(helper.scanCodeText) || strTmpSSID2.equals(helper.scanCodeText)) {
                LocalLogUtils.showInfoLog("connectDev", "2:匹配到设备热点[" + result.SSID + "],开始连接设备热点");

                // 重置扫描次数
                ConfigDevWiFiHelper.setPhoneWifiScanCount(helper, 0);

                // The step only moves forward, so a later step already reached is not lowered.
                if (ConfigDevWiFiHelper.configDevWiFiStep < 2) ConfigDevWiFiHelper.configDevWiFiStep = 2;

                LocalLogUtils.showInfoLog("connectDev", "2-1:移除旧的websocket[" + WebSocketHelper.getInstance().getWsUrl() + "]的所有Listener");
                // The shared websocket's listeners are cleared before the connection attempt on
                // both branches.
                WebSocketHelper.getInstance().removeAllListener();

                // Below Android 10 the user joins the hotspot through system Wi-Fi settings
                // (request code 44444). From Android 10 on, the app connects directly with
                // helper.scanCodeKey.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ConfigDevWiFiHelper.wifiHelper != null) ConfigDevWiFiHelper.wifiHelper.removeAllListener();
                    // 手机版本号小于10
                    WaitDialog.show(activity, activity.getString(R.string.toast_wifi_ap_connecting)).setCancelable(false);
                    helper.openSystemWifiSetting(activity, 44444);
                } else {
                    // The connect callback gets this scan callback and the matched result, so it
                    // can reach the helper, the activity and the SSID.
                    ConfigDevWiFiHelper.wifiHelper.connectToWifi(result.SSID, helper.scanCodeKey, new ConfigDevWiFiHelper$6$1(this, result));
                }

                // Only the first matching network is used; later entries in the list are not
                // examined.
                return;
            }
        }

        // This runs when no entry matched, including an empty list. The scan count is reset only
        // on a match, so here it keeps its value across repeated scans.
        LocalLogUtils.showDebLog("connectDev", "未在手机wifi列表中找到匹配的热点[" + helper.scanCodeText + "]" + "-getPhoneWifiList=" + ConfigDevWiFiHelper.getPhoneWifiScanCount(helper));
        helper.scanPhoneWifiList(activity);
    }
}
