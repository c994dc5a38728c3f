/*
 * Backs the device information page, which offers factory reset, Wi-Fi reset, disconnect and an
 * upgrade entry that first makes sure the device is on Wi-Fi. The reset and disconnect handlers
 * ask for confirmation in a popup before acting; the resets then send a packet through
 * DeviceControl.sendCmd3 and the shared BluetoothManager. The upgrade entry starts a request/reply
 * chain that onDataReceived carries on: the network status reply either opens
 * DeviceUpgradeFragment or starts a Wi-Fi scan, the scan reply shows a list, the chosen network's
 * password is sent, and the connection status is then polled until it succeeds, fails or runs past
 * the retry limit. setActivity must be called before any popup appears.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.CustomScanResult;
import com.zentato.pelbelia.entity.DevNetworkEntity;
import com.zentato.pelbelia.entity.DevWifiEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.CustomWifiListPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.popup.WiFiSetSuccessPopup;
import com.zentato.pelbelia.ui.popup.WifiBlePassSettingPopup;
import com.zentato.pelbelia.ui.popup.devConnect.SetDevWifiFailedPopup;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.WifiScanResultConverter;

import java.lang.reflect.Type;
import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

import org.json.JSONException;

/**
 * Ystreamer 设备信息页面ViewModel
 */
public class YstreamerDeviceInfoViewModel extends ToolbarViewModel implements BluetoothManager.BluetoothListener {
    /**
     * Log tag passed to LocalLogUtils.
     */
    public static final String TAG = "YstreamerDeviceInfoViewModel";

    /**
     * Used by every popup and WaitDialog call; it stays null until setActivity is called.
     */
    private AppCompatActivity activity;
    private BluetoothManager bluetoothManager;
    /**
     * Kept so that a newer scan reply can dismiss the list already on screen before it shows a
     * fresh one.
     */
    private CustomWifiListPopup wifiListPopup;

    // 设备信息
    public MutableLiveData<String> deviceName = new MutableLiveData<>("Ystreamer");
    /**
     * Defaults shown until setDeviceInfo runs; onDisconnectClick reads both values into its
     * confirmation text.
     */
    public MutableLiveData<String> deviceModel = new MutableLiveData<>("");


    public YstreamerDeviceInfoViewModel(Application application) {
        super(application);
        bluetoothManager = BluetoothManager.getInstance(application);
        bluetoothManager.registerListener(this);
    }


    public void initToolbar() {
        setTitleText("Ystreamer");
    }

    @Override
    public void onBluetoothStateChanged(boolean enabled) {
        if (!enabled) {
            // 蓝牙被关闭，关闭当前页面
            finish();
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        // 暂时不需要
    }

    @Override
    public void onDiscoveryStarted() {
        // 暂时不需要
    }

    @Override
    public void onDiscoveryFinished() {
        // 暂时不需要
    }

    @Override
    public void onConnectionStateChanged(BluetoothDevice device, boolean connected) {
        if (!connected) {
            // 设备断开，关闭当前页面
            finish();
        }
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device, int bondState) {
        // 暂时不需要
    }

    @Override
    public void onDataReceived(byte[] data) {
        // The raw text is kept only for logging packets that DeviceControl cannot parse.
        String rdata = new String(data);
        ProtocolDataBean dataBean = DeviceControl.getInstance().dealReceiveMsg(data);
        if (dataBean == null) {
            logger.info("接收数据: " + rdata);
            return;
        }

        // One branch of the chain handles a packet, chosen by its CMD, DAT1 and DAT2; the literals
        // 0x3 and 0x03 are the same value.
        int CMD = dataBean.getCMD();
        int DAT1 = dataBean.getDAT1();
        int DAT2 = dataBean.getDAT2();

        // Reply to readWIFIStatus. With code 0 and interface wlan0, a non-empty IP address closes
        // the wait dialog and opens the upgrade page, while an empty address starts a scan of
        // nearby networks and leaves the dialog open until the scan reply arrives. A non-zero code
        // only closes the dialog.
        if (CMD == 0xe1 && DAT1 == 0x3 && DAT2 == 0x00) {
            //接收到设备端连接的网络信息
            String jsonString = new String(dataBean.getArryDatablock());

            Type type = new TypeToken<DeviceResponse<DevNetworkEntity>>() {}.getType();
            DeviceResponse<DevNetworkEntity> loginResponse = new Gson().fromJson(jsonString, type);
            LocalLogUtils.showDebLog(TAG, "查询设备网络信息,设备应答[" + loginResponse.getCode() + "]");
            if (loginResponse.getCode() == 0) {
                if (loginResponse.getData().getEthType().equals("wlan0")) {
                    if(loginResponse.getData().getIpaddress().length()>0) {
                        WaitDialog.dismiss();
                        startContainerActivity(DeviceUpgradeFragment.class.getCanonicalName());
                    }else
                    {
                        //开始搜索周边WiFi
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            // The scan request uses DAT2 0x43, the triple that the Wi-Fi list
                            // branch below handles.
                            String sendJson = DeviceControl.getInstance().sendCmd3(0xe1, 0x03, 0x43, jsonObject.toString().getBytes());
                            bluetoothManager.sendData(sendJson.getBytes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                WaitDialog.dismiss();
            }
        } else if (CMD == 0xe1 && DAT1 == 0x03 && DAT2 == 0x40) {//查询Wi-Fi连接情况
            String jsonString = new String(dataBean.getArryDatablock());

            Type type = new TypeToken<DeviceResponse<DevWifiEntity>>() {}.getType();
            DeviceResponse<DevWifiEntity> loginResponse = new Gson().fromJson(jsonString, type);
            // Code 0 with data leads to the success popup, and code 0 without data only closes the
            // dialog. Code 1003 is polled again, and any other code shows the failure popup, with
            // the SSID when the reply carries one.
            if (loginResponse.getCode() == 0) {
                if (loginResponse.getData() == null) {
                    WaitDialog.dismiss();
                    return;
                }
                WaitDialog.dismiss();
                showSuccessWifi();
            } else if (loginResponse.getCode() == 1003) {
                //WIFI正在连接中
                if (retryCount > maxRetryCount) {
                    WaitDialog.dismiss();
                    wiFiSetFailedPopup(loginResponse.getData() != null ? loginResponse.getData().getSsid() : "", 1003);
                } else {
                    // Trace: the count is 0 after the configure reply, and each 1003 that arrives
                    // with the count at 30 or less increments it and polls again. The failure
                    // popup therefore comes on the 1003 that follows the 31st re-poll, after 32
                    // status queries in all.
                    retryCount++;
                    sendGetDevWiFiInfoToDev();
                }
            } else {
                WaitDialog.dismiss();
                wiFiSetFailedPopup(loginResponse.getData() != null ? loginResponse.getData().getSsid() : "", loginResponse.getCode());
            }
        } else if (CMD == 0xe1 && DAT1 == 0x03 && DAT2 == 0x43) {//查询Wi-Fi列表
            // The wait dialog closes for every scan reply, including one with an empty block or an
            // empty list, in which case no list is shown.
            WaitDialog.dismiss();
            try {
                if (dataBean.getArryDatablock().length > 0) {//有WiFi信息
                    // Dismissing a list that is still open keeps repeated scan replies from
                    // stacking lists on screen.
                    if (wifiListPopup != null && wifiListPopup.isShow()) {
                        wifiListPopup.dismiss();
                    }

                    String jsonString = new String(dataBean.getArryDatablock());
                    // This reply is read as a BaseResponse holding a list, unlike the
                    // DeviceResponse wrapper used for the other replies.
                    Type type = new TypeToken<BaseResponse<List<CustomScanResult>>>() {}.getType();
                    BaseResponse<List<CustomScanResult>> modeResponse = new Gson().fromJson(jsonString, type);
                    List<CustomScanResult> devListWifi = modeResponse.getData();

                    // 当没有WiFi时不显示列表
                    if (devListWifi.isEmpty()) {
                        return;
                    }

                    // 重新初始化列表并设置适配器
                    wifiListPopup = new CustomWifiListPopup(activity, devListWifi, new SureCallBack() {
                        @Override
                        public void call() {

                        }
                    });

                    // Picking a network closes the list and asks for its password; the lambda
                    // reads the field, so it acts on whichever list the field holds at that
                    // moment.
                    wifiListPopup.setOnWifiSelectedListener(wifiInfo -> {
                        wifiListPopup.dismiss();
                        WifiPassPopup(wifiInfo);
                    });

                    // Touching outside closes the list without choosing a network.
                    new XPopup.Builder(activity)
                            .dismissOnTouchOutside(true)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(wifiListPopup)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (CMD == 0xe0 && DAT1 == 0x03 && DAT2 == 0x41) {
            //配网应答
            //发送查询Wi-Fi连接情况表包
            retryCount = 0;
            // Reply to the password packet sent from WifiPassPopup; the counter restarts so that
            // each configuration attempt gets the full polling budget.
            sendGetDevWiFiInfoToDev();
        }
    }

    @Override
    public void onDataSent(boolean success) {
        // 暂时不需要
    }

    @Override
    public void onError(String error) {
        // 暂时不需要
    }

    public void accept(Object o) throws Exception {

    }

    @Override
    public void onDestroy() {
        // The listener is removed after the base cleanup so the shared manager stops calling into
        // this view model.
        super.onDestroy();
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener(this);
        }
    }

    /**
     * Touching outside cannot close this popup; its callback opens the upgrade page.
     */
    private void showSuccessWifi(){
        WiFiSetSuccessPopup pop = new WiFiSetSuccessPopup(activity, "", new SureParamCallBack() {
            @Override
            public void call(String param) {
                startContainerActivity(DeviceUpgradeFragment.class.getCanonicalName());
            }
        });
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(pop)
                .show();
    }

    /**
     * The reset packet, with an empty {} payload, is sent only from sure; cancel sends nothing,
     * and touching outside cannot close the popup.
     */
    public void onDeviceFactoryResetClick() {
        CommonPopup commonPopup = new CommonPopup(activity, new SureCancelCallBack() {
            @Override
            public void sure() {
                // CMD=0xe0, DAT1=0x34, DAT2=0x02, Payload: {}
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                    String sendJson = DeviceControl.getInstance().sendCmd3(0xe0, 0x34, 0x02, jsonObject.toString().getBytes());
                    bluetoothManager.sendData(sendJson.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cancel() {
                // 取消，不做任何操作
            }
        }, activity.getString(R.string.public_tips), activity.getString(R.string.factory_reset_message), activity.getString(R.string.public_cancel), activity.getString(R.string.public_ok));
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(commonPopup)
                .show();
    }

    /**
     * Starts the Wi-Fi check chain handled in onDataReceived; the upgrade page opens only once the
     * device reports an IP address or joins a network.
     */
    public void onDeviceUpgradeClick() {
        //发送WIFI状态查询表包
        readWIFIStatus();
    }

    public void onDeviceResetWifiClick() {
        // Same confirmation pattern as the factory reset, differing only in DAT2 0x01 and the
        // message text.
        CommonPopup commonPopup = new CommonPopup(activity, new SureCancelCallBack() {
            @Override
            public void sure() {
                // CMD=0xe0, DAT1=0x34, DAT2=0x01, Payload: {}
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                    String sendJson = DeviceControl.getInstance().sendCmd3(0xe0, 0x34, 0x01, jsonObject.toString().getBytes());
                    bluetoothManager.sendData(sendJson.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void cancel() {
                // 取消，不做任何操作
            }
        }, activity.getString(R.string.public_tips), activity.getString(R.string.ystreamer_device_reset_wifi_message), activity.getString(R.string.public_cancel), activity.getString(R.string.public_ok));
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(commonPopup)
                .show();
    }

    public void onDisconnectClick() {
        // Null LiveData values become empty strings before they fill the two message placeholders;
        // for example, name Ystreamer with model "" gives the message Ystreamer and an empty
        // model.
        String currentDeviceName = this.deviceName.getValue() != null ? this.deviceName.getValue() : "";
        String currentDeviceModel = this.deviceModel.getValue() != null ? this.deviceModel.getValue() : "";
        String title = getApplication().getString(R.string.ble_disconnect_title);
        String message = getApplication().getString(R.string.ble_disconnect_desc, currentDeviceName, currentDeviceModel);
        String cancel = getApplication().getString(R.string.public_cancel);
        String sure = getApplication().getString(R.string.public_ok);
        CommonPopup commonPopup = new CommonPopup(activity, new SureCancelCallBack() {
            @Override
            public void sure() {
                bluetoothManager.disconnect(true);
            }

            @Override
            public void cancel() {
                // 取消，不做任何操作
            }
        }, title, message, cancel, sure);
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(commonPopup)
                .show();
    }

    /**
     * 读取设备WIFI连接状态
     * CMD=0xe1, DAT1=0x03, DAT2=0x00, Payload: {}
     */
    public void readWIFIStatus() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            String sendJson = DeviceControl.getInstance().sendCmd3(0xe1, 0x03, 0x00, jsonObject.toString().getBytes());
            bluetoothManager.sendData(sendJson.getBytes());
            // The dialog appears after the packet is handed to the manager and the user can cancel
            // it; the reply branches in onDataReceived dismiss it.
            WaitDialog.show(activity, getApplication().getString(R.string.toast_please_waiting)).setCancelable(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upper bound on re-polls while the device answers 1003; see the trace in onDataReceived.
     */
    private final int maxRetryCount = 30;
    /**
     * Reset to 0 by each configure reply and by the failure popup's callback.
     */
    private int retryCount = 0;

    public void sendGetDevWiFiInfoToDev() {
        // The one-second delay spaces out the polls, and posting to the main looper keeps the send
        // and WaitDialog.dismiss on the main thread. If sending throws, the dialog closes and
        // polling stops, because only a status reply schedules the next poll.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                String sendJson = DeviceControl.getInstance().sendCmd3(0xe1, 0x03, 0x40, jsonObject.toString().getBytes());
                bluetoothManager.sendData(sendJson.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
                WaitDialog.dismiss();
            }
        }, 1000);
    }

    /**
     * 设置Activity引用
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置设备信息
     */
    public void setDeviceInfo(String deviceName, String deviceModel) {
        // setValue must be called on the main thread; the fragment calls this from initData.
        this.deviceName.setValue(deviceName);
        this.deviceModel.setValue(deviceModel);
    }

    public void WifiPassPopup(CustomScanResult scanResult) {
        WifiBlePassSettingPopup passwordPopup = new WifiBlePassSettingPopup(activity, scanResult, new SureParamCallBack() {
            @Override
            public void call(String param) {
                // A param equal to "cancel" sends nothing; any other string is sent as the
                // password together with the SSID of the chosen list entry.
                if (!param.equals("cancel")) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        jsonObject.put("ssid", scanResult.getSsid());
                        jsonObject.put("password", param);
                        String sendJson = DeviceControl.getInstance().sendCmd3(0xe0, 0x03, 0x41, jsonObject.toString().getBytes());
                        bluetoothManager.sendData(sendJson.getBytes());
                        // This wait dialog cannot be cancelled; it stays until the status polling
                        // ends in success or failure.
                        WaitDialog.show(activity,
                                activity.getString(R.string.toast_bind_set_dev_wifi)
                        ).setCancelable(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(passwordPopup)
                .show();
    }

    /**
     * Remembered so that a second failure while the popup is open does not stack another one.
     */
    SetDevWifiFailedPopup wifiFailedPopup;

    public void wiFiSetFailedPopup(String ssid, int code) {
        if (wifiFailedPopup != null) {
            if (wifiFailedPopup.isShow()) return;
        }
        wifiFailedPopup = new SetDevWifiFailedPopup(activity, ssid, code, new SureParamCallBack() {
            @Override
            public void call(String param) {
                // The popup's callback resets the counter, so a later configuration attempt polls
                // from zero.
                retryCount = 0;
            }
        });
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(wifiFailedPopup)
                .show();
    }
}
