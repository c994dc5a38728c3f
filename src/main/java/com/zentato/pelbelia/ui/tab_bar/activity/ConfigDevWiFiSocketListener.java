/*
 * Listens on the websocket opened to a device's own Wi-Fi hotspot during network setup and moves
 * the setup flow forward from what that socket reports. Each callback reads and writes the shared
 * static step counter ConfigDevWiFiHelper.configDevWiFiStep together with retry counters, flags
 * and scan lists kept on the helper. Incoming frames go through DeviceControl into
 * ProtocolDataBean. They are split by CMD/DAT1/DAT2 into four replies: bind check, available Wi-Fi
 * list, setup acknowledgement and connection status. The expected order is: connect at step 3,
 * bind check (step 5, list shown), setup command sent, acknowledgement, then status polling at
 * step 6 until success at step 7 or failure.
 */
package com.zentato.pelbelia.ui.tab_bar.activity;

import android.net.wifi.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.entity.DevSearchWifiListEntity;
import com.zentato.pelbelia.entity.DevWifiEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.WifiHelper;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 配网过程中设备热点websocket消息监听
 */
class ConfigDevWiFiSocketListener implements SocketListener {
    
    /**
     * Takes the helper whose state and popups every callback uses, the activity the popups are
     * shown on, the hotspot SSID shown in failure popups, and the socket to tear down on
     * disconnect or error.
     */
    ConfigDevWiFiSocketListener(ConfigDevWiFiHelper helper, AppCompatActivity activity, String devWifiApSsid, WebSocketHelper socketHelper) {
        this.configHelper = helper;
        this.activity = activity;
        this.apSsid = devWifiApSsid;
        this.socketHelper = socketHelper;
    }
    
    /**
     * Source of shared setup state (retry counters, hotspot-connecting flag, scan lists, selected
     * network) and of the commands and popups the callbacks trigger.
     */
    private final ConfigDevWiFiHelper configHelper;
    private final AppCompatActivity activity;
    /**
     * Hotspot SSID passed to failure popups whenever the device reply carries no SSID of its own.
     */
    private final String apSsid;
    private final WebSocketHelper socketHelper;
    @Override
    public void onConnected() {
        // Counts every successful connection, reconnects included; onDisconnected compares this
        // count with 10 to decide whether to give up.
        ConfigDevWiFiHelper.setWebsocketRetryCount(configHelper, ConfigDevWiFiHelper.getWebsocketRetryCount(configHelper) + 1);
        LocalLogUtils.showInfoLog("connectDev-scan", "reConnectScanWebsocketCnout=" + ConfigDevWiFiHelper.getWebsocketRetryCount(configHelper));
        // 热点websocket连接成功，再发送查询设备bind TAOID命令
        if (ConfigDevWiFiHelper.configDevWiFiStep == 3) {
            LocalLogUtils.showInfoLog("connectDev-scan", "4:websocket连接成功，发送查询设备bind TAOID命令，确认是否已被绑定过");
            ConfigDevWiFiHelper.configDevWiFiStep = 4;
            configHelper.getDevBindTAOId(activity);
            //确认完后，同时把设备的可用WIFI列表一起查询下
            configHelper.getDevWiFiList();
            return;
        } else if (ConfigDevWiFiHelper.configDevWiFiStep == 6) {
            LocalLogUtils.showDebLog("connectDev-scan", "6:websocket重新连接成功,继续发送查询设备wifi信息第(" + ConfigDevWiFiHelper.getScanRetryCount(configHelper) + ")");
            // Step 6 means polling of the device's Wi-Fi status was under way, so a reconnect
            // resumes that polling instead of restarting the bind check.
            configHelper.sendGetDevWiFiInfoToDev();

        }
    }
    
    @Override
    public void onDisconnected(int errorCode, String description, boolean remote) {
        LocalLogUtils.showErrorLog("connectDev-scan", "websocket-断开连接,code=" + errorCode + "--reason[" + description + "]--configDevWiFiStep=" + ConfigDevWiFiHelper.configDevWiFiStep);
        // 配网步骤(1~5)之外被动断开时，切换回手机wifi
        if (ConfigDevWiFiHelper.configDevWiFiStep > 5 || ConfigDevWiFiHelper.configDevWiFiStep <= 0) {
            LocalLogUtils.showErrorLog("connectDev-scan", "isManuallyCloseWebsocket=" + ConfigDevWiFiHelper.getWifiApConnecting(configHelper));
            // The flag is set before any deliberate disconnect (on success and before a switch),
            // so such a close is not treated as a passive drop and the switch is not repeated.
            if (!ConfigDevWiFiHelper.getWifiApConnecting(configHelper)) {
                if (configHelper.selectedResult != null && configHelper.selectedPassword != null) {
                    // The switch happens only for -1 and these four close codes; any other code
                    // falls through to destroy without reconnecting the phone.
                    if (errorCode == -1 || errorCode == 1002 || errorCode == 1006 || errorCode == 1007 ||
                            errorCode == 1008) {
                        LocalLogUtils.showErrorLog("connectDev-scan", "mDevScanResult=" + configHelper.selectedResult + "---mDevWifiPass=***]");
                        LocalLogUtils.showInfoLog("connectDev-scan", "被动与热点的websocket断开连接,主动切换手机wifi");
                        // Set before resetting the network so the disconnect this causes is
                        // ignored by the check above.
                        ConfigDevWiFiHelper.setWifiApConnecting(configHelper, true);
                        if (ConfigDevWiFiHelper.wifiHelper != null) {
                            ConfigDevWiFiHelper.wifiHelper.resetNetwork();
                        }
                        // Listeners are removed first so the switch does not trigger further
                        // callbacks on this listener.
                        socketHelper.removeAllListener();
                        configHelper.connectSelfWifi(activity, configHelper.selectedResult.SSID, configHelper.selectedPassword, "");
                    }
                }
            }
        } else if (ConfigDevWiFiHelper.getWebsocketRetryCount(configHelper) <= 10) {
            if (errorCode == -1 && description != null && description.contains("Machine is not on the network")) {
                LocalLogUtils.showErrorLog("connectDev-scan", "设备热点连接过程中，热点信号异常丢失，手机WiFi已切换到其他网络，提示热点连接失败");
                configHelper.showConnectDevWifiApFailedPopup(activity, apSsid, 4);
            }
            return;
        } else {
            // Past 10 connections the hotspot is treated as unusable and failure popup 4 is shown
            // for any disconnect.
            configHelper.showConnectDevWifiApFailedPopup(activity, apSsid, 4);
            return;
        }
        // Reached only from the out-of-phase branch, since every branch inside the hotspot phase
        // returns first.
        socketHelper.destroy();
    }
    
    @Override
    public void onError(Exception e) {
        LocalLogUtils.showDebLog("connectDev-scan", "websocket-onError，e=" + e.getMessage());
        // Errors up to step 6 are left to the disconnect and reconnect handling; only after
        // success (step 7 or later) is the flow reset and the socket destroyed.
        if (ConfigDevWiFiHelper.configDevWiFiStep <= 6) {
            return;
        }
        ConfigDevWiFiHelper.configDevWiFiStep = 0;
        socketHelper.destroy();
    }
    
    @Override
    public void onMessage(String text) {
        // The raw text is handed over as bytes; a null result matches no branch and the message is
        // dropped.
        ProtocolDataBean cmdObj = DeviceControl.getInstance().dealReceiveMsg(text.getBytes());

        // 224/3/65 is the device's acknowledgement of the setup command; its data block is JSON
        // parsed into DeviceResponse of WifiEntity.
        if (cmdObj != null && cmdObj.getCMD() == 224 && cmdObj.getDAT1() == 3 && cmdObj.getDAT2() == 65) {
            //下发配网后,成功后设备响应
            String result = new String(cmdObj.getArryDatablock());
            Type type = new com.google.gson.reflect.TypeToken<DeviceResponse<WifiEntity>>() {
            }.getType();
            DeviceResponse<WifiEntity> response = new Gson().fromJson(result, type);
            LocalLogUtils.showDebLog("connectDev-scan", "配网命令发送完成,设备应答[" + response.getCode() + "]-data[" + new Gson().toJson(response) + "]");
            // A nonzero code dismisses the wait dialog and shows the failure.
            if (response.getCode() != 0) {
                WaitDialog.dismiss();
                configHelper.wiFiSetFailedPopup(activity, apSsid, response.getCode());
                return;
            }
            // An empty serial number ends this path with only the dialog dismissed, so no status
            // query is scheduled.
            if (TextUtils.isEmpty(response.getData().getSn())) {
                LocalLogUtils.showDebLog("connectDev-scan", "下发配网命令,设备应答SN为空");
                WaitDialog.dismiss();
                return;
            }
            // 这里保存设备回复时发送的设备UUID
            response.getData().setDevice_uuid(response.getDeviceUuid());
            LocalLogUtils.showDebLog("connectDev-scan", "开始延迟3秒发送查询设备wifi信息--[" + new Gson().toJson(response.getData()) + "]");
            //延迟3秒,再发送查询设备wifi连接状态
            LocalLogUtils.showDebLog("connectDev-scan", "第一次发送查询设备wifi信息（0xE1,0x03,0x40）");
            // The 3-second delay gives the device time to act on the new credentials before it is
            // asked for its connection state; 0xE1, 0x03 and 0x40 equal 225, 3 and 64, so the
            // reply lands in the next branch.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("language", 1);
                        int cmdType = 0xE1;
                        int deviceType = 0x03;
                        int cmdID = 0x40;
                        // Only the language field is sent; a failure while building or sending
                        // dismisses the dialog and stops polling here.
                        DeviceControl.getInstance().sendCmd(cmdType, deviceType, cmdID, obj.toString().getBytes());
                    } catch (Exception exp) {
                        exp.printStackTrace();
                        WaitDialog.dismiss();
                    }
                }
            }, 3000);
        } else if (cmdObj != null && cmdObj.getCMD() == 225 && cmdObj.getDAT1() == 3 && cmdObj.getDAT2() == 64) {
            // 查询设备wifi连接状态
            String result = new String(cmdObj.getArryDatablock());
            Type type = new com.google.gson.reflect.TypeToken<DeviceResponse<DevWifiEntity>>() {
            }.getType();
            DeviceResponse<DevWifiEntity> response = new Gson().fromJson(result, type);

            LocalLogUtils.showDebLog("connectDev-scan", "查询设备wifi连接状态命令发送完成,设备应答[" + response.getCode() + "]-data[" + new Gson().toJson(response) + "]");

            // Code 0 always returns inside this block: null data resets the step to 0, and data
            // present means the device reached the network.
            if (response.getCode() == 0) {
                if (response.getData() == null) {
                    LocalLogUtils.showDebLog("connectDev", "读取设备wifi异常");
                    ConfigDevWiFiHelper.configDevWiFiStep = 0;
                    WaitDialog.dismiss();
                    return;
                } else {
                    LocalLogUtils.showDebLog("connectDev", "设备wifi配网成功,主动关闭与设备的wifi热点 websocket连接");
                    ConfigDevWiFiHelper.configDevWiFiStep = 7;
                    // Set before disconnecting so onDisconnected, seeing step 7 with the flag on,
                    // skips switching networks and only destroys the socket.
                    ConfigDevWiFiHelper.setWifiApConnecting(configHelper, true);
                    WebSocketHelper.getInstance().disconnect();
                    LocalLogUtils.showInfoLog("connectDev", "7：设备wifi配网成功,显示设备配网成功");
                    // The stored JSON was written under the same key by the bind branch; when
                    // present, its IP, password and SSID are replaced with what the device now
                    // reports, and nothing is written when it is missing.
                    String currentWifiInfo = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
                    if (!TextUtils.isEmpty(currentWifiInfo)) {
                        WifiEntity wifiEntity = new Gson().fromJson(currentWifiInfo, WifiEntity.class);
                        //选中AP切换IP地址
                        wifiEntity.setNet(response.getData().getIp());
                        wifiEntity.setPassword(response.getData().getPassword());
                        wifiEntity.setSsid(response.getData().getSsid());
                        wifiEntity.setWifi(response.getData().getIp());
                        SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), new Gson().toJson(wifiEntity));
                    }
                    configHelper.showWiFiSetSuccessAfterReset(activity, response.getData(), false);
                    return;
                }
            }

            // 如果返回错误是提示仍在配网过程中，不直接提示失败，继续查询最大次数30次
            if (response.getCode() == 1003) {
                ConfigDevWiFiHelper.setScanRetryCount(configHelper, ConfigDevWiFiHelper.getScanRetryCount(configHelper) + 1);
                if (ConfigDevWiFiHelper.getScanRetryCount(configHelper) > 30) {
                    WaitDialog.dismiss();
                    configHelper.wiFiSetFailedPopup(activity, response.getData() != null ? response.getData().getSsid() : apSsid, 1003);
                } else {
                    LocalLogUtils.showDebLog("connectDev-scan", "设备wifi配网进行中，继续发送查询设备wifi信息第(" + ConfigDevWiFiHelper.getScanRetryCount(configHelper) + ")");
                    configHelper.sendGetDevWiFiInfoToDev();
                }
                //配网时失败了,可能不知道是什么原因,直接返回失败
            } else {
                WaitDialog.dismiss();
                // Any other nonzero code fails at once, with the SSID from the reply when it has
                // data, otherwise the hotspot SSID.
                configHelper.wiFiSetFailedPopup(activity, response.getData() != null ? response.getData().getSsid() : apSsid, response.getCode());
            }


        } else if (cmdObj != null && cmdObj.getCMD() == 225 && cmdObj.getDAT1() == 3 && cmdObj.getDAT2() == 1) {
            //查询TAOID
            byte[] temp = cmdObj.getArryDatablock();
            try {

                // An empty data block is ignored, leaving the flow where it is.
                if (temp.length > 0) {
                    String result = new String(cmdObj.getArryDatablock());
                    LocalLogUtils.showDebLog("connectDev-scan", "result=[" + result + "]");

                    Type type = new com.google.gson.reflect.TypeToken<DeviceResponse<WifiEntity>>() {
                    }.getType();
                    DeviceResponse<WifiEntity> response = new Gson().fromJson(result, type);
                    UserEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
                    // Without a logged-in user the reply is dropped silently and the wait dialog
                    // stays up.
                    if (user == null) {
                        return;
                    }
                    // A negative code is treated like a device bound to another account and shows
                    // failure popup 3.
                    if (response.getCode() < 0) {
                        LocalLogUtils.showDebLog("connectDev-scan", "提示设备已被私有化，请先解绑再进行配网");
                        configHelper.showConnectDevWifiApFailedPopup(activity, apSsid, 3);
                        return;
                    }
                    LocalLogUtils.showDebLog("connectDev-scan", "当前设备绑定的TAOID=[" + response.getData().getBind_uid() + "]");
                    // bind_uid 0 means unbound; any other value must match the current user's id,
                    // so 0 or the own id passes and anything else shows popup 3.
                    if (response.getData().getBind_uid() != 0) {
                        if (response.getData().getBind_uid() != user.getId()) {
                            LocalLogUtils.showDebLog("connectDev-scan", "提示设备已被私有化，请先解绑再进行配网");
                            configHelper.showConnectDevWifiApFailedPopup(activity, apSsid, 3);
                            return;
                        }
                    }
                    //取出设备类型和当前用户绑定的UUID
                    String devUuid = response.getData().getDevice_uuid();
                    // The device type derived from the UUID also selects the type globally and
                    // picks the per-type key under which a bound UUID is stored.
                    String devType = DeviceTypeManager.getDeviceType(devUuid);
                    DeviceTypeManager.setSelectedType(devType);
                    LocalLogUtils.showDebLog("connectDev-scan", "设备UUID=" + devUuid + " 类型=" + devType);
                    //绑定UUID
                    String bindedUUID = SPUtils.getInstance().getString(DeviceTypeManager.getDevUuidKey(devType), "");
                    // Only one UUID is kept per type: an empty stored value or the same UUID
                    // continues, while a different stored UUID stops setup and asks the user to
                    // unbind first.
                    if (!bindedUUID.isEmpty() && !bindedUUID.equals(devUuid)) {
                        LocalLogUtils.showDebLog("connectDev-scan", "该类型设备已绑定其他设备(" + bindedUUID + ")，提示先解绑");
                        WebSocketHelper.getInstance().removeAllListener();
                        WebSocketHelper.getInstance().disconnect();

                        ConfigDevWiFiHelper.configDevWiFiStep = 0;
                        // Cleared here because the socket is closed deliberately and the flow is
                        // reset to step 0.
                        ConfigDevWiFiHelper.setWifiApConnecting(configHelper, false);
                        WaitDialog.dismiss();
                        ConfigDevWiFiHelper.showPopupBindedTaoCloudFor(configHelper, activity);
                        return;
                    } else {
                        LocalLogUtils.showInfoLog("connectDev-scan", "5：设备未被绑定或被当前TAOID绑定，显示手机wifi列表");
                        ConfigDevWiFiHelper.configDevWiFiStep = 5;
                        String serStr = new Gson().toJson(response.getData());
                        // Saved so the status branch can later update this entry with the address
                        // the device reports.
                        SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), serStr);
                        //延迟3秒,再显示wifi列表
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WaitDialog.dismiss();
                                configHelper.showWifiListPopup(activity);
                            }
                        }, 3000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                WaitDialog.dismiss();
            }
        } else if (cmdObj != null && cmdObj.getCMD() == 225 && cmdObj.getDAT1() == 3 && cmdObj.getDAT2() == 67) {
            // 查询设备可用wifi信息
            String result = new String(cmdObj.getArryDatablock());
            Type type = new com.google.gson.reflect.TypeToken<DeviceResponse<DevSearchWifiListEntity>>() {
            }.getType();
            DeviceResponse<DevSearchWifiListEntity> response = new Gson().fromJson(result, type);
            // An error code, missing data or an empty SSID list leaves the existing scan lists
            // untouched.
            if (response.getCode() != 0 || response.getData() == null ||
                    response.getData().getSsid() == null || response.getData().getSsid().isEmpty()) {
                return;
            }
            List<String> wiFiNameList = response.getData().getSsid();
            LocalLogUtils.showDebLog("connectDev-scan", "查询设备wifi可用列表信息命令发送完成,设备应答[" + response.getData().getSsid());
            if (wiFiNameList != null && !wiFiNameList.isEmpty()) {
                Log.i("connectDev-scan", "wifiList-1--" + new Gson().toJson(ConfigDevWiFiHelper.getScanResults(configHelper)));
                // 获取扫描列表中所有的SSID
                Set<String> existingSsids = new HashSet<>();
                if (ConfigDevWiFiHelper.getScanResults(configHelper) != null) {
                    for (ScanResult scanResult : ConfigDevWiFiHelper.getScanResults(configHelper)) {
                        if (scanResult != null && scanResult.SSID != null) {
                            existingSsids.add(scanResult.SSID);
                        }
                    }
                }
                // 不在扫描列表中的才加入列表
                List<ScanResult> newWifiList = new ArrayList<>();
                for (String ssid : wiFiNameList) {
                    if (ssid != null && !existingSsids.contains(ssid)) {
                        // Each such SSID becomes a synthetic ScanResult from the helper; a null
                        // result is skipped.
                        ScanResult scanResult = configHelper.createNewScanResult(ssid);
                        if (scanResult != null) {
                            newWifiList.add(scanResult);
                        }
                    }
                }
                // 清空手机热点列表（保留扫描列表）
                ConfigDevWiFiHelper.getPhoneHotspotResults(configHelper).clear();
                // 把新列表插到头部
                if (!newWifiList.isEmpty()) {
                    Log.i("connectDev-scan", "newWifiList---" + new Gson().toJson(newWifiList));
                    if (ConfigDevWiFiHelper.getScanResults(configHelper) == null) {
                        ConfigDevWiFiHelper.setScanResults(configHelper, new ArrayList<>());
                    }
                    // New entries go to the front of the scan list. For example, scan [A, B] with
                    // device list [B, C] gives [C, A, B], and the hotspot list becomes [C].
                    ConfigDevWiFiHelper.getScanResults(configHelper).addAll(0, newWifiList);
                    // 保存到手机热点列表
                    ConfigDevWiFiHelper.getPhoneHotspotResults(configHelper).addAll(newWifiList);
                }
                Log.i("connectDev-scan", "wifiList-2--" + new Gson().toJson(ConfigDevWiFiHelper.getScanResults(configHelper)));
            }
        }
    }

    @Override
    public void onSendTimeout() {
        LocalLogUtils.showDebLog("connectDev-scan", "onSendTimeout");
        // Timeouts matter only from step 6 on, when a status reply is awaited; earlier sends time
        // out silently. The popup uses code 2004.
        if (ConfigDevWiFiHelper.configDevWiFiStep >= 6 )
            configHelper.wiFiSetFailedPopup(activity, apSsid, 2004);
    }
}
