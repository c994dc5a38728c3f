package com.zentato.pelbelia.ui.tab_bar.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zentato.taotv.R;
import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.DevWifiEntity;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.KeyboardDevEntity;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.ui.login.LoginActivity;
import com.zentato.pelbelia.ui.popup.DeviceDisconnectPopup;
import com.zentato.pelbelia.ui.popup.Permissions.ScanPermissionPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.popup.SystemWiFiMismatchPopup;
import com.zentato.pelbelia.ui.popup.UnLoginPopup;
import com.zentato.pelbelia.ui.popup.WiFiSetSuccessPopup;
import com.zentato.pelbelia.ui.popup.WifiListPopup;
import com.zentato.pelbelia.ui.popup.WifiPassSettingPopup;
import com.zentato.pelbelia.ui.popup.devConnect.ConnectDevWifiApFailedPopup;
import com.zentato.pelbelia.ui.popup.devConnect.PhoneAPPopup;
import com.zentato.pelbelia.ui.popup.devConnect.SetDevWifiFailedPopup;
import com.zentato.pelbelia.ui.popup.viewmodel.OnWifiSelectedListener;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.DevicesManageFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.MyDevicelFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.popup.BindedTAOCloudPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.KeyboardManageFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.popup.KeyboardDisconnectPopup;
import com.zentato.pelbelia.utils.BytesHexStrTranslate;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.PermissionUtils;
import com.zentato.pelbelia.utils.PingUtil;
import com.zentato.pelbelia.utils.WifiHelper;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备配网管理类
 */

public class ConfigDevWiFiHelper {


    /**
     * The no-argument Handler binds to the Looper of the thread that first builds the singleton,
     * so that thread needs a Looper; the broadcast loop and the posted popups run on it.
     */
    public Handler     handler = new Handler();
    /**
     * Holds the repeating broadcast task, so stopSendBroastCard can remove exactly the task that
     * sendBroastCard scheduled.
     */
    public Runnable broadcastRunnable;
    /**
     * Kept so showWifiListPopup can refuse to open a second list while one is already showing.
     */
    private WifiListPopup wifiListPopup;
    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    static volatile ConfigDevWiFiHelper instance;
    /**
     * Set only after the user confirms a network, either with a password or for an open network;
     * the broadcast failure path and the success popup read its SSID afterwards.
     */
    public ScanResult   selectedResult;   //用户选择的配网wifi
    /**
     * Any tip popup still showing is dismissed first by showDeviceTip.
     */
    public BasePopupView deviceTipPopup;
    /**
     * Shared between showDeviceDisconnectPopup and the socket listeners, which dismiss it once a
     * connection comes back.
     */
    public DeviceDisconnectPopup deviceDisconnectPopup;
    /**
     * Set back to 0 when set-up starts, fails or is cancelled; the socket listener reads and
     * writes it through the static accessors.
     */
    private int              scanRetryCount = 0;
    private boolean          wifiApConnecting = false;
    /**
     * The latest phone Wi-Fi scan, replaced on each scan result; isPhoneAp and the network list
     * popup both read it, so it must be set before either runs.
     */
    private List<ScanResult> scanResults;
    /**
     * Created empty by init; isPhoneAp matches against it by SSID alone, so init must run first or
     * the hotspot check fails.
     */
    private List<ScanResult> phoneHotspotResults;  //手机热点列表
    /**
     * Incremented once per broadcast; it reaches maxBroadcastCount on the 20th send, about 57
     * seconds after the first, because sends are 3 seconds apart.
     */
    private int           broadcastCount      = 0;     //系统wifi切换到配网wifi后，广播已发送的次数
    private final int     maxBroadcastCount   = 20;
    /**
     * Static and replaced on each init call, so the last activity passed to init owns the helper
     * used everywhere else.
     */
    public static WifiHelper   wifiHelper;
    /**
     * Filled from the scanned code before startDeviceConfigProcess, which needs at least seven
     * characters here because it calls substring(7).
     */
    public        String scanCodeText       = "";
    public        String scanCodeKey        = "";
    /**
     * Counts hotspot scans in the current attempt; scanPhoneWifiList gives up on the fourth call
     * and resets it to 0.
     */
    private       int    phoneWifiScanCount = 0;
    /**
     * Counts reconnects after a disconnect before step 2; it is reset to 0 both when a new set-up
     * socket starts and when it connects.
     */
    private       int    websocketRetryCount = 0;
    /**
     * Steps set in this class: 0 idle or reset, 1 started, 2 socket to the device hotspot up, 6
     * credentials sent, 8 success confirmed, 9 login scheduled, 10 login running.
     */
    public  static int configDevWiFiStep;    // 配网的步骤
    private final int hotspotScanLimit        = 3; //手机wifi热点扫描次数
    /**
     * Used as the reconnect limit: with one retry per second, the set-up socket retries 30 times,
     * about 30 seconds, before giving up.
     */
    private final int devCheckTimeout         = 30;         //通过ip监测设备上线 超时时间
    private final int connectTimeoutSec       = 10;       //wifi连接超时时的重试次数

    public boolean broadcasting = false;
    /**
     * When true, checkLogin returns false at once and shows no login prompt.
     */
    public boolean loginBlocked = false;
    /**
     * Set to true once the delayed broadcast loop has begun.
     */
    public boolean broadcastStarted = false;
    public String selectedPassword;     //用户输入的wifi密码
    /**
     * Kept so a retry after a failed device login (error 2002) can log in again to the same
     * address.
     */
    public String devIp = "";     //设备的IP

    /**
     * Set when the chosen network is a phone hotspot; connectSelfWifi uses it to offer the hotspot
     * prompt instead of the system Wi-Fi settings. openScanView clears it.
     */
    boolean phoneApConnecting = false;
    ConnectDevWifiApFailedPopup connectFailedPopup;
    WiFiSetSuccessPopup setSuccessPopup;
    SetDevWifiFailedPopup setFailedPopup;
    /**
     * Double-checked locking: the unlocked null test keeps the common path free of locking, and
     * the second test inside the lock stops two threads from each building an instance.
     */
    public static ConfigDevWiFiHelper getInstance() {
        if (instance == null) {
            synchronized (ConfigDevWiFiHelper.class) {
                if (instance == null) {
                    instance = new ConfigDevWiFiHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Decides whether an SSID is the device's hotspot or a phone hotspot. The latest scan is
     * checked first for the SSID paired with the fixed BSSID that createNewScanResult also
     * assigns; if none matches, phoneHotspotResults is checked by SSID alone.
     */
    private boolean isPhoneAp(String ssid) {
        boolean tempAp = false;
        for (ScanResult scanResult : scanResults) {
            Log.d("connectDev-scan" , "---ssid[" + scanResult.SSID+"]-bssid["+scanResult.BSSID+"]");
            // A match needs both the SSID and that exact BSSID, so a same-named network with
            // another BSSID does not count here.
            if (scanResult.SSID.equals(ssid) && scanResult.BSSID.equals("11:22:33:44:22:11")) {
                tempAp = true;
                break;
            }
        }

        // The second pass ignores BSSID, so any entry in the hotspot list with the same name is
        // enough.
        if (!tempAp) {
            //继续判断热点列表中是否有该SSID
            for (ScanResult scanResult : phoneHotspotResults) {
                if (scanResult.SSID.equals(ssid)){
                    tempAp = true;
                    break;
                }
            }
        }
        Log.d("connectDev-scan" , "---ssid["+ssid+"]-isHotspot["+tempAp+"]");
        return tempAp;
    }

    /**
     * True if either the GPS or the network location provider is on; Android returns no Wi-Fi scan
     * results while location is off.
     */
    private boolean isLocationEnabled(AppCompatActivity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The confirm button opens the system location settings; cancel just closes the popup, so the
     * caller must start set-up again after location is turned on.
     */
    private void showLocationEnablePopup(AppCompatActivity activity) {
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asConfirm(activity.getString(R.string.public_tips), activity.getString(R.string.public_open_location), activity.getString(R.string.public_cancel),
                        activity.getString(R.string.public_set), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        }, null, false).show();
    }

    /**
     * Shown when the device reports a non-empty bound ID; its callback does nothing, so set-up
     * stops at this popup.
     */
    private void showPopupBindedTaoCloud(AppCompatActivity activity) {
        BindedTAOCloudPopup taoCloudPopup = new BindedTAOCloudPopup(activity, 0, new SureParamCallBack() {
            @Override
            public void call(String s) {

            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter) .asCustom(taoCloudPopup).show();

    }

    /**
     * Must be called before any scan, hotspot check or network reset, since those use wifiHelper
     * and phoneHotspotResults.
     */
    public void init(AppCompatActivity activity) {
        wifiHelper = new WifiHelper(activity);
        phoneHotspotResults = new ArrayList<>();
    }

    /**
     * 已绑定设备时检测设备是否可达,可达则登录设备并创建控制websocket
     * @param activity
     */
    public void checkDevConnectStatus(AppCompatActivity activity) {
        // The key depends on the current device type, so a UUID saved for another type is not seen
        // here.
        String uuidKey = DeviceTypeManager.getCurrentDevUuidKey();
        String devUUID = SPUtils.getInstance().getString(uuidKey,"");
        // No saved UUID means no bound device, so nothing is checked.
        if (devUUID.isEmpty()) {
            return;
        }
        String wifiInfoKey = DeviceTypeManager.getCurrentWifiInfoKey();
        String devWifiJson = SPUtils.getInstance().getString(wifiInfoKey,"");
        if (!TextUtils.isEmpty(devWifiJson)) {
            Gson gson = new Gson();
            WifiEntity wifiEntity = gson.fromJson(devWifiJson, WifiEntity.class);
            // The reachability check blocks for up to 3000 ms, so it runs on a new thread;
            // extracted is then called from that worker thread.
            new Thread(() -> {
                boolean devConnected = PingUtil.isHostReachable(wifiEntity.getNet(), 3000);
                if (devConnected) {
                    extracted(activity);
                }
            }).start();
        }
    }

    /**
     * Returns true only when not blocked and already logged in; otherwise a popup can send the
     * user to LoginActivity and the caller should stop.
     */
    public boolean checkLogin(AppCompatActivity activity) {
        if (loginBlocked) return false;
        if (!AppApplication.getLogin()) {
            BasePopupView unLoginPopup = new UnLoginPopup(activity, new SureCallBack() {
                @Override
                public void call() {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            });
            new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(unLoginPopup).show();
            return false;
        }
        return true;
    }

    /**
     * Logs in to the cloud through OkHttpHelper's prefix and then opens the control WebSocket to
     * the saved device address. Both steps need the prefix and saved Wi-Fi info; the login also
     * needs a non-empty address and a local user. The socket is opened without waiting for the
     * login result.
     */
    public void extracted(AppCompatActivity activity) {
        KLog.d("extracted");
        wifiHelper.getCurrentNetworkType(activity);
        String wifiInfoKey = DeviceTypeManager.getCurrentWifiInfoKey();
        String devWifiJson = SPUtils.getInstance().getString(wifiInfoKey,"");
        Gson gson = new Gson();
        WifiEntity wifiEntity = gson.fromJson(devWifiJson, WifiEntity.class);
        if (OkHttpHelper.getPrefix() != null && wifiEntity != null) {
            UserEntity userEntity = LocalDataSourceImpl.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(wifiEntity.getNet()) && userEntity != null) {
                // For user id 42 the username is "user:42", and the password sent is the SHA-256
                // of the fixed prefix followed by "user:42", so the server can derive it from the
                // id alone.
                String username = "user:"+userEntity.getId();
                String password = "examplevendor"+username;
                Map<String, Object> params = new HashMap<>();
                params.put("username", username);
                params.put("password", BytesHexStrTranslate.sha256((password))); //密码 sha256值
                OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/admin/mobileLogin", params, new IResponse<YBUserEntity>() {
                    @Override
                    public void onSuccess(YBUserEntity ybUserEntity) {
                        // The returned user object is stored so showDeviceTip can later tell that
                        // a device login has happened before.
                        SPUtils.getInstance().put("pelbelia_local_user_object", new Gson().toJson(ybUserEntity));
                        Messenger.getDefault().sendNoMsg("register_device_refresh");
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        Log.e("onFailure", new Gson().toJson(response));
                    }
                });
            }
            // Runs even when the login was skipped, as long as the saved Wi-Fi info exists.
            createWebSocketForControl(activity, wifiEntity.getNet());
        }
    }

    public SocketListener socketListener = null;
    private AppCompatActivity socketListenerActivity;

    /**
     * Opens, or reuses, the WebSocket used to control a device that is already set up. The
     * listener is rebuilt only when none exists or the activity changed, because its callbacks
     * capture the activity for popups and navigation.
     */
    public void createWebSocketForControl(AppCompatActivity activity, String devIp) {
        WebSocketHelper wsHelper = WebSocketHelper.getInstance();
        // An open socket is left as it is, so its listeners are not replaced while connected.
        if (wsHelper != null && wsHelper.isConnected()) { //socket已连接，不需要重新创建连接
            LocalLogUtils.showInfoLog("connectDev-extracted","设备websocket已连接，不需要重新创建");
            return;
        } else {
            LocalLogUtils.showInfoLog("connectDev-extracted","重新创建设备websocket连接");
        }
        // Rebuilding on an activity change keeps callbacks from starting activities from a screen
        // that is no longer in use.
        if (socketListener == null || socketListenerActivity != activity) {
            socketListenerActivity = activity;
            socketListener = new SocketListener() {
                @Override
                public void onConnected() {
                    if (deviceDisconnectPopup!=null&& deviceDisconnectPopup.isShow()) {
                        deviceDisconnectPopup.dismiss();
                    }
                    Messenger.getDefault().sendNoMsg("register_device_refresh");
                }

                @Override
                public void onDisconnected(int code, String reason, boolean remote) {
                    LocalLogUtils.showDebLog("connectDev-extracted", "onDisconnected-code[" + code + "]-reason["+ reason+"]-remote["+ remote+"]");
                    // The tip is shown only while the cloud-connect flag is set, so a drop at
                    // other times stays silent.
                    if (AppApplication.isTAOCloudConnect){
                        showDeviceTip(activity);
                    }
                }

                @Override
                public void onMessage(String message) {
                    // 接收设备发来的二进制数据
                    ProtocolDataBean protocolDataBean = DeviceControl.getInstance().dealReceiveMsg(message.getBytes());
                    if (protocolDataBean != null) {
                        // 只处理特定命令：0xE1, 0x20, 0x00
                        if (protocolDataBean.getCMD() == 0xE1 && protocolDataBean.getDAT1() == 0x20 && protocolDataBean.getDAT2() == 0x00) {
                            // 检查是否是主动请求键盘信息
                            boolean isKeyboardRequested = SPUtils.getInstance().getBoolean("params_keyboard_show");
                            if (isKeyboardRequested) {
                                // 重置标志，避免重复处理
                                SPUtils.getInstance().put("params_keyboard_show", false);
                                try {
                                    if (protocolDataBean.getArryDatablock().length > 0) {
                                        String result = new String(protocolDataBean.getArryDatablock());
                                        LocalLogUtils.showDebLog("keyboard", "result=[" + result + "]");

                                        Gson gson = new Gson();
                                        Type type = new TypeToken<DeviceResponse<KeyboardDevEntity>>() {}.getType();
                                        DeviceResponse<KeyboardDevEntity> deviceResponse = gson.fromJson(result, type);
                                        KeyboardDevEntity data = deviceResponse.getData();
                                        // A non-zero type opens the keyboard management screen
                                        // through ContainerActivity's "fragment" extra; type 0
                                        // shows the keyboard disconnect popup.
                                        if (data.getType() != 0) {
                                            Intent intent = new Intent(activity, ContainerActivity.class);
                                            intent.putExtra("fragment",KeyboardManageFragment.class.getCanonicalName());
                                            activity.startActivity(intent);
                                        }else {
                                            showKeyboardDisconnectPopup(activity);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Exception ex) {

                }

                @Override
                public void onSendTimeout() {
                    LocalLogUtils.showDebLog("connectDev", "onSendTimeout");
                }
            };
        }
        // Clearing earlier callbacks and listeners first means only this listener receives events
        // for the new connection.
        wsHelper.removeAllCallbacks(); // 注册监听器
        wsHelper.removeAllListener();
        wsHelper.addListener(socketListener);
        // A null address leaves the listener registered but opens nothing.
        if (devIp != null && !wsHelper.isConnected()) {
            wsHelper.reconnect("ws://" + devIp + "/local/web", true);
        }
    }

    /**
     * Its callback is empty, so the popup only informs the user.
     */
    public void showKeyboardDisconnectPopup(AppCompatActivity activity) {
        KeyboardDisconnectPopup keyboardDisconnectPopup = new KeyboardDisconnectPopup(activity, new SureCallBack() {
            @Override
            public void call() {

            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter) .asCustom(keyboardDisconnectPopup).show();
    }

    /**
     * Only one disconnect popup is shown at a time; confirming opens the device management screen,
     * and tapping outside closes it.
     */
    public void showDeviceDisconnectPopup(AppCompatActivity activity) {
        if (deviceDisconnectPopup != null && deviceDisconnectPopup.isShow()) return;
        deviceDisconnectPopup = new DeviceDisconnectPopup(activity, new SureCallBack() {
            @Override
            public void call() {
                Intent intent = new Intent(activity, ContainerActivity.class);
                intent.putExtra("fragment", DevicesManageFragment.class.getCanonicalName());
                activity.startActivity(intent);
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(true).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(deviceDisconnectPopup).show();
    }

    public void showDeviceTip(AppCompatActivity activity) {
        // Skipped once set-up has passed step 1, so a socket drop during set-up does not show this
        // tip.
        if (configDevWiFiStep > 1) return;
        if (deviceTipPopup != null && deviceTipPopup.isShow()) {
            deviceTipPopup.dismiss();
        }
        String pelbeliaUserObject = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
        Gson gson = new Gson();
        YBUserEntity ybUserEntity = gson.fromJson(pelbeliaUserObject, YBUserEntity.class);
        // Requires both a stored device user object and a local user; if either is missing, no
        // login is tried.
        if (ybUserEntity == null)return;
        UserEntity userEntity = LocalDataSourceImpl.getInstance().getUserInfo();
        if (userEntity == null)return;

        String username = "user:"+userEntity.getId();
        String password = "examplevendor"+username;
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", BytesHexStrTranslate.sha256((password))); //密码 sha256值
        // Sends the same derived credentials as extracted; success refreshes the stored user
        // object and the device list, and failure changes no state.
        OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/admin/mobileLogin", params, new IResponse<YBUserEntity>() {
            @Override
            public void onSuccess(YBUserEntity ybUserEntity) {
                SPUtils.getInstance().put("pelbelia_local_user_object", new Gson().toJson(ybUserEntity));
                Messenger.getDefault().sendNoMsg("register_device_refresh");
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (deviceDisconnectPopup!=null && deviceDisconnectPopup.isShow()) return;
                if (configDevWiFiStep > 1)return;
            }
        });
    }

    /**
     * After one second on the main thread, sends command 0xe1/0x03/0x40 with {"language":1}; a
     * failure while sending closes any WaitDialog, so the user is not left waiting.
     */
    public void sendGetDevWiFiInfoToDev() {
        //延迟1秒后发送查询设备wifi连接状态命令
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("language", 1);
                    DeviceControl.getInstance().sendCmd(0xe1, 0x03, 0x40, jsonObject.toString().getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                    WaitDialog.dismiss();
                }
            }
        }, 1000);
    }

    /**
     * 手机连接设备热点后，创建和设备的websocket连接
     * @param activity
     * @param devIp 设备IP
     * @param myWifiSSID 配网wifi名称
     */
    public void createWebSocketForScanConnect(AppCompatActivity activity, String devIp, String myWifiSSID) {
        websocketRetryCount = 0;
        WebSocketHelper wsHelper = WebSocketHelper.getInstance();
        SocketListener socketListener = new SocketListener() {
            @Override
            public void onConnected() {
                LocalLogUtils.showInfoLog("connectDev-scan", "websocket连接成功" );
                websocketRetryCount = 0;
                // Step 2 marks the socket as up; the first request after that is for the device's
                // Wi-Fi list.
                configDevWiFiStep = 2;
                LocalLogUtils.showInfoLog("connectDev" , "2:手机连接到设备配网的wif热点,创建websocket连接成功");
                getDevWiFiList();
                if (deviceDisconnectPopup!=null&& deviceDisconnectPopup.isShow()) {
                    deviceDisconnectPopup.dismiss();
                }
                Messenger.getDefault().sendNoMsg("register_device_refresh");
            }

            @Override
            public void onDisconnected(int code, String reason, boolean remote) {
                LocalLogUtils.showInfoLog("connectDev-scan", "onDisconnected-code[" + code + "]-reason["+ reason+"]-remote["+ remote+"]" + ":"+websocketRetryCount);
                // At step 6 the credentials have already been sent, so a disconnect leads to the
                // failure popup with error 2000 instead of a retry.
                if (configDevWiFiStep == 6 ) {
                    handler.post(() -> wiFiSetFailedPopup(activity, myWifiSSID, 2000));
                    return;
                }
                if (configDevWiFiStep < 2) {
                    // The post-increment lets counts 0 to 29 retry, giving 30 reconnects one
                    // second apart; after that the listener stops trying.
                    if (websocketRetryCount++ < devCheckTimeout) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                wsHelper.reconnect("ws://" + devIp + "/local/web" , true);
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                // Only replies with command 0xe1, 0x03, 0x00 and a non-empty body are read;
                // anything else returns early.
                ProtocolDataBean protocolDataBean = DeviceControl.getInstance().dealReceiveMsg(message.getBytes());
                //只处理设备回传的[0xe1, 0x03, 0x00]
                if (protocolDataBean == null || protocolDataBean.getCMD() != 0xe1
                        || protocolDataBean.getDAT1() != 0x03 || protocolDataBean.getDAT2() != 0x00) {
                    return;
                }
                if (protocolDataBean.getArryDatablock() == null || protocolDataBean.getArryDatablock().length == 0) {
                    return;
                }
                String jsonStr = new String(protocolDataBean.getArryDatablock());
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    // A reply with "taoId" is handled after two seconds: an empty ID means the
                    // device is not bound, so the Wi-Fi list is requested; otherwise a logged-in
                    // user sees the bound-device popup.
                    if (object.has("taoId")) {
                        String devTAOID = object.getString("taoId");
                        handler.postDelayed(() -> {
                            LocalLogUtils.showInfoLog("connectDev", "2-1:获取设备绑定的TAO ID=[" + devTAOID + "]");
                            if (devTAOID.isEmpty()) {
                                getDevWiFiList();
                                return;
                            }

                            if (!checkLogin(activity)) return;
                            showPopupBindedTaoCloud(activity);
                        }, 2000);
                        return;
                    }
                    // A Wi-Fi status reply needs all six keys; one missing key makes the reply
                    // ignored rather than treated as a failure.
                    if (object.has("ssid")
                            && object.has("bssid")
                            && object.has("frequency") &&
                            object.has("imei") &&
                            object.has("ipAddress") &&
                            object.has("recode")
                    ) {
                        String recode = object.getString("recode");
                        // A recode of "0000" or "0" means success; the entity takes the reported
                        // SSID and IP plus the password the user typed, because the device does
                        // not send it back.
                        if (recode.equals("0000") || recode.equals("0")) {
                            DevWifiEntity devWifiEntity = new DevWifiEntity();
                            devWifiEntity.setSsid(object.getString("ssid"));
                            devWifiEntity.setIp(object.getString("ipAddress"));
                            devWifiEntity.setPassword(selectedPassword);
                            handler.post(() -> showWiFiSetSuccessAfterReset(activity, devWifiEntity, false));
                        } else {
                            handler.post(() -> wiFiSetFailedPopup(activity, myWifiSSID, 2000));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSendTimeout() {

            }
        };
        wsHelper.removeAllListener();
        wsHelper.addListener(new ConfigDevWiFiSocketListener(this, activity, myWifiSSID, wsHelper));
        wsHelper.reconnect("ws://" + devIp + "/local/web" , true);
        LocalLogUtils.showErrorLog("connectDev-scan", "配网中,开始和设备建立websocket创建连接--wsHelper.getWsUrl()=" + wsHelper.getWsUrl());
        SPUtils.getInstance().put("device_ip_pelbelia", devIp);
    }

    /**
     * Sends command 0xe1/0x03/0x43 with {"language":1} over the current socket; JSON errors are
     * only logged.
     */
    public void getDevWiFiList() {
        try {
            //获取设备端的wifi列表
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("language", 1);
            LocalLogUtils.showInfoLog("connectDev" , "发送获取设备端的wifi列表的命令[0XE1, 0x03, 0x43]");
            DeviceControl.getInstance().sendCmd(0xe1, 0x03, 0x43, jsonObject.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
            LocalLogUtils.showErrorLog("connectDev" , "发送获取设备端的wifi列表的命令[0XE1, 0x03, 0x43]失败");
        }
    }

    /**
     * Sends command 0xe1/0x03/0x01 with the user's id as bind_uid. Without a local user it shows
     * the login prompt and sends nothing.
     */
    public void getDevBindTAOId(AppCompatActivity activity) {
        try {
            //获取设备绑定的TAO ID
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("language", 1);
            UserEntity userEntity = LocalDataSourceImpl.getInstance().getUserInfo();
            if (userEntity == null) {
                checkLogin(activity);
                return;
            }
            jsonObject.put("bind_uid", userEntity.getId());
            LocalLogUtils.showInfoLog("connectDev" , "发送获取设备绑定的TAO_ID命令[0XE1, 0x03, 0x01]");
            DeviceControl.getInstance().sendCmd(0xe1, 0x03, 0x01, jsonObject.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
            LocalLogUtils.showErrorLog("connectDev" , "发送获取设备绑定的TAO_ID命令[0XE1, 0x03, 0x01]失败");
        }
    }

    /**
     * Ends the set-up socket and shows the failure popup. Error 2002 marks a failed device login:
     * the network is left as it is, and confirming retries the login to devIp. For other codes,
     * the network is reset and confirming starts a new scan.
     */
    public void wiFiSetFailedPopup(AppCompatActivity activity, String devName, int errorCode) {
        WebSocketHelper.getInstance().removeAllListener();
        WebSocketHelper.getInstance().disconnect();
        LocalLogUtils.showInfoLog("connectDev","设备配网失败，关闭APP内部wifi");
        if (wifiHelper!=null && errorCode != 2002) {
            wifiHelper.resetNetwork();
        }
        // If a failure popup is already showing, no second one is added; the socket and network
        // have already been reset above.
        if (setFailedPopup!=null&& setFailedPopup.isShow()) return;
        setFailedPopup = new SetDevWifiFailedPopup(activity, devName, errorCode, new SureParamCallBack() {
            @Override
            public void call(String s) {
                if (s.equals("confirm")) {
                    if (errorCode == 2002) {
                        LocalLogUtils.showInfoLog("connectDev","免密登录设备时，连接失败，继续重试,设备IP["+ devIp+"]");
                        loginDeviceWithoutPwd(activity, devIp);
                        return;
                    }
                    startScanCode(activity);
                }
                // These resets run on both confirm and cancel, so the next attempt always starts
                // with zero counters and step 0.
                wifiApConnecting = false;
                scanRetryCount = 0;
                broadcastCount = 0;
                configDevWiFiStep = 0;
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(setFailedPopup).show();
    }

    /**
     * Asks for the password of a secured network. A "cancel" result ends set-up; any other string
     * is taken as the password and stored with the network before the credentials go to the
     * device.
     */
    public void WifiPassPopup(AppCompatActivity activity, ScanResult scanResult) {
        WifiPassSettingPopup wifiPassSettingPopup = new WifiPassSettingPopup(activity, scanResult, new SureParamCallBack() {
            @Override
            public void call(String s) {
                if (s.equals("cancel")) {
                    LocalLogUtils.showInfoLog("connectDev","取消密码输入，退出配网状态，关闭APP内部wifi");
                    cancelDevNetworkConfig();
                    return;
                }
                selectedResult = scanResult;
                selectedPassword = s;
                sendWifiInfoToDev(activity, scanResult, s);
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter) .asCustom(wifiPassSettingPopup).show();
    }

    /**
     * Closes the wait dialog and shows the hotspot connection failure popup. Codes above 2 mean
     * the hotspot was already joined, so the whole set-up is cancelled and the network reset;
     * codes 0 to 2 only reset the step. Confirming starts the scan again.
     */
    public void showConnectDevWifiApFailedPopup(AppCompatActivity activity , String devName, int errorCode) {
        WaitDialog.dismiss();
        // Only one such popup at a time; a repeat call still closes the wait dialog first.
        if (connectFailedPopup != null && connectFailedPopup.isShow())return;

        if (errorCode > 2) {
            LocalLogUtils.showInfoLog("connectDev", "设备热点已连接,用户取消后续流程,关闭APP内部wifi");
            cancelDevNetworkConfig();
        } else {
            configDevWiFiStep = 0;
        }
        connectFailedPopup = new ConnectDevWifiApFailedPopup(activity, devName, errorCode, new SureCallBack() {
            @Override
            public void call() {
                // Listeners from the failed attempt are removed before scanning again.
                if (wifiHelper != null)
                    wifiHelper.removeAllListener();
                startScanCode(activity);
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(connectFailedPopup).show();
    }

    /**
     * Shows the success popup; confirming sets step 8 and moves the phone to the device's new
     * network through connectSelfWifi. With no entity, one is rebuilt from the saved Wi-Fi info,
     * the selected SSID and the typed password, but only when isOtherWifi is true.
     */
    public void wiFiSetSuccessPopup(AppCompatActivity activity, DevWifiEntity devWifiEntity, boolean isOtherWifi) {
        LocalLogUtils.showDebLog("connectDev",!isOtherWifi ? "设备配网成功，显示设备配网成功窗口" : "被动关闭热点websocket服务,主动切换wifi后广播收到设备，显示设备wifi配网成功");
        if (setSuccessPopup!=null&& setSuccessPopup.isShow()) return;
        if (devWifiEntity == null) {
            devWifiEntity = new DevWifiEntity();
            String wifiInfoKey = DeviceTypeManager.getCurrentWifiInfoKey();
            String devWifiJson = SPUtils.getInstance().getString(wifiInfoKey,"");
            // When the saved info is missing or isOtherWifi is false, the entity stays empty, so
            // the popup gets a null IP and connectSelfWifi returns at once.
            if (!TextUtils.isEmpty(devWifiJson) && isOtherWifi) {
                Gson gson = new Gson();
                WifiEntity wifiEntity = gson.fromJson(devWifiJson, WifiEntity.class);
                devWifiEntity.setSsid(selectedResult.SSID);
                devWifiEntity.setIp(wifiEntity.getNet());
                devWifiEntity.setPassword(selectedPassword);
                LocalLogUtils.showInfoLog("connectDev" , "8:广播搜索到设备,判断当前系统wifi和配网wifi是否一致,不一致切换手机系统wifi为["+ selectedResult.SSID+"]-密码[***"
                        +"]-设备IP["+ wifiEntity.getNet()+"]");
            } else {
                LocalLogUtils.showErrorLog("connectDev","获取设备广播到wiFi信息失败");
            }
        }
        // Copied into a final local so the anonymous callback can capture it after the
        // reassignment above.
        DevWifiEntity finalDevWifiEntity = devWifiEntity;
        setSuccessPopup = new WiFiSetSuccessPopup(activity, devWifiEntity.getIp(), new SureParamCallBack() {
            @Override
            public void call(String s) {
                LocalLogUtils.showInfoLog("connectDev","8:设备wifi配网成功,开始切换手机wifi[" + finalDevWifiEntity.getSsid()+"]-密码[***"
                        +"]-设备IP["+ finalDevWifiEntity.getIp()+"]");
                ConfigDevWiFiHelper.configDevWiFiStep = 8;
                connectSelfWifi(activity, finalDevWifiEntity.getSsid(), finalDevWifiEntity.getPassword(), finalDevWifiEntity.getIp());
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(setSuccessPopup).show();
    }

    /**
     * 关闭APP内部wifi，3秒后显示设备配网成功窗口
     */
    void showWiFiSetSuccessAfterReset(AppCompatActivity activity, DevWifiEntity devWifiEntity, boolean isOtherWifi) {
        // Resetting first takes the phone off the device hotspot; the three-second delay gives the
        // phone time to rejoin its usual network before the popup appears.
        if (wifiHelper != null) {
            wifiHelper.resetNetwork();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                WaitDialog.dismiss();
                wiFiSetSuccessPopup(activity, devWifiEntity, isOtherWifi);
            }
        }, 3000);
    }

    /**
     * 配网成功后，手机切换到同一WiFi模式下，采用wifi名称和对应IP进行比较
     * @param activity
     * @param ssid 配网对应的wifi
     * @param devIp
     */
    public void connectSelfWifi(AppCompatActivity activity, String ssid, String password, String devIp) {
        // Chooses how the phone reaches the device on the network it was given. Outside step 8 or
        // without an address: a known address opens the Wi-Fi settings; otherwise the same network
        // starts broadcasting, a hotspot is scanned again after five seconds, and any other
        // network opens the settings. At step 8 with an address: the same network logs in
        // directly; otherwise the user is asked to switch.
        if (ssid == null || password == null)return;
        // Stored before branching, so later retries and the 2002 path use this address.
        this.devIp = devIp;
        String currentWifiSSID = wifiHelper.getCurrentWifiSSID();
        boolean isSameWifi = currentWifiSSID.equals(ssid);
        LocalLogUtils.showDebLog("connectDev-scan", "判断系统wifi的ssid["+ currentWifiSSID+"]是否和配网ssid["+ ssid+"]是否一致,isSameWifi[" + isSameWifi +"] " +
                "-configDevWiFiStep[" + configDevWiFiStep+"]-mDevWifiIp["+ this.devIp +"]");
        // This branch covers a disconnect during set-up, where no success has been confirmed, or
        // no device address is known.
        if (configDevWiFiStep != 8 || devIp.isEmpty()) {
            // With an address but no confirmed success, the user is sent to the system Wi-Fi
            // settings under request code 22222.
            if (!devIp.isEmpty()) {
                LocalLogUtils.showInfoLog("connectDev-scan" , "8-2：22222-系统wifi和配网wifi不一致[" + ssid+"]，使用系统wifi切换网络,设备IP["+devIp+"]");
                openSystemWifiSetting(activity, 22222);
                return;
            }
            WaitDialog.show(activity, activity.getString(R.string.toast_bind_set_phone_wifi1, ssid)).setCancelable(true);
            // Without a device address, the phone on the same network looks for the device by
            // broadcasting.
            if (isSameWifi) { //系统设置和设备配置的是同一个网络，不需要切换系统wifi，直接发送广播命令
                LocalLogUtils.showInfoLog("connectDev", "配网期间,websocket被动断开,系统设置和设备配置的是同一个网络，不需要切换系统wifi,延迟5秒后开始发送广播命令");
                WaitDialog.dismiss();
                sendBroadcastForScanDev(activity);
            } else { //切换手机系统wifi网络，断开连接
                // For a hotspot, the phone cannot switch by itself, so the phone Wi-Fi list is
                // scanned again five seconds later.
                if (isPhoneAp(ssid)) {
                    phoneApConnecting = true;
                    LocalLogUtils.showInfoLog("connectDev", "配网期间,websocket被动断开,配网为手机热点,延迟5秒后重连设备的热点WiFi,创建websocket后再次发送查询设备wifi连接状态命令[0xe1,0x03,0x40]");
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scanPhoneWifiList(activity);
                        }
                    }, 5000);
                } else {
                    LocalLogUtils.showInfoLog("connectDev" , "33333-配网期间,websocket被动断开,打开系统wifi设置界面--configDevWiFiStep[" + configDevWiFiStep+"]");
                    openSystemWifiSetting(activity, 33333);
                }
            }
        } else {
            // Already on the right network, so the device login starts without the control socket.
            if (currentWifiSSID.equals(ssid)) {
                WaitDialog.show(activity, activity.getString(R.string.toast_bind_dev_and_phone_wifi_con)).setCancelable(false);
                LocalLogUtils.showInfoLog("connectDev-scan" , "8-1：手机wifi连接就是["+ ssid + "]，不需要切换网络,准备免密登录设备");
                loginDeviceForControl(activity, devIp, false);
            } else {
                // A phone hotspot, or a hotspot already being joined, gets the prompt asking
                // whether the phone is connected; any other network opens the system settings.
                if (!isPhoneAp(ssid) && !phoneApConnecting) {
                    LocalLogUtils.showInfoLog("connectDev-scan" , "8-2：22222-系统wifi和配网wifi不一致[" + ssid+"]，使用系统wifi切换网络,设备IP["+devIp+"]");
                    openSystemWifiSetting(activity, 22222);
                } else {
                    LocalLogUtils.showInfoLog("connectDev-scan" , "8-3：手机wifi连接是[" + ssid+"]，进一步判断是否手机热点");
                    showConnectPhoneApPopup(activity, ssid, devIp);
                }
            }
        }
    }

    /**
     * 系统wifi和配网wifi不一致时的弹框
     * @param activity
     * @param systemWifi
     */
    void showSystemWifiMismatchPopup(AppCompatActivity activity, String systemWifi, String selectedWifi, int requestCode) {
        // Answer "true" opens the Wi-Fi settings with the given request code; any other answer
        // cancels set-up and closes the wait dialog.
        BasePopupView basePopupView = new SystemWiFiMismatchPopup(activity, systemWifi, selectedWifi, new SureParamCallBack() {
            @Override
            public void call(String s) {
                if (s.equals("true")) {
                    getInstance().openSystemWifiSetting(activity, requestCode);
                } else {
                    LocalLogUtils.showInfoLog("connectDev" , "8-3：22222-系统wifi["+ systemWifi+"]和配网wifi["+ selectedWifi+"]不一致,用户取消切换，退出配网模式");
                    getInstance().cancelDevNetworkConfig(); //取消配网中的流程
                    WaitDialog.dismiss();
                }
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(basePopupView).show();
    }

    /**
     * The result comes back to the activity's onActivityResult under this request code; code 44444
     * opens the settings without the blocking wait dialog.
     */
    public void openSystemWifiSetting(AppCompatActivity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), requestCode);
        if (requestCode != 44444) {
            WaitDialog.show(activity, activity.getString(R.string.toast_bind_dev_and_phone_wifi_con)).setCancelable(false);
        }
    }

    /**
     * Set-up needs location permission to scan Wi-Fi, plus NEARBY_WIFI_DEVICES from API 33. It
     * begins only when every permission is granted and a location provider is on; a partial grant
     * does nothing.
     */
    public void requestLocationPermissionForWifiScan(AppCompatActivity activity) {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add("android.permission.NEARBY_WIFI_DEVICES");
        }
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions, boolean never) {
                // A permanent denial sends the user to the app's permission settings page; a
                // one-time denial only ends the request.
                if (never) {
                    XXPermissions.startPermissionActivity(activity, deniedPermissions);
                }
            }

            @Override
            public void onGranted(List<String> grantedPermissions, boolean all) {
                if (all) {
                    if (isLocationEnabled(activity)) {
                        startDeviceConfigProcess(activity);
                        return;
                    }
                    showLocationEnablePopup(activity);
                }
            }
        });
    }

    /**
     * Requires a login. The scan-permission explanation is shown until the user accepts it once,
     * and later calls go straight to the camera check.
     */
    public void startScanCode( AppCompatActivity activity) {
        if (!checkLogin(activity))return;
        if (!SPUtils.getInstance().getBoolean("TOKEN_PERMISSION_SCAN", false)) {
            showScanPermissionPopup(activity);
        } else {
            openScanView(activity);
        }
    }

    /**
     * 扫描手机wifi列表，超过重试次数则提示连接设备热点失败
     */
    public void scanPhoneWifiList(AppCompatActivity activity) {
        // Each call counts one attempt; calls 1 to 3 scan, and the fourth resets the count to 0
        // and shows the hotspot failure popup with code 1. A failed scan calls this again after
        // five seconds, so the limit ends the loop.
        LocalLogUtils.showInfoLog("connectDev" , "1-1:开始扫描手机wifi列表-getPhoneWifiList="+phoneWifiScanCount);
        phoneWifiScanCount++;
        if (phoneWifiScanCount > hotspotScanLimit) {
            phoneWifiScanCount = 0;
            showConnectDevWifiApFailedPopup(activity, scanCodeText, 1);
            return;
        }
        wifiHelper.startScan(new WifiHelper.WifiCallback() {
            @Override
            public void onScanResult(List<ScanResult> results) {
                LocalLogUtils.showInfoLog("connectDev" , results.size() + "");
                // Saved so isPhoneAp, the network list popup and the socket listener all see this
                // scan.
                scanResults = results;
                // When the scanned hotspot is present, device login starts at deviceHost() with
                // the control socket; five seconds later, the stored SSID and key are sent to the
                // device as a built ScanResult.
                if (isPhoneAp(scanCodeText)) {
                    loginDeviceForControl(activity, deviceHost(), true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String ssid = SPUtils.getInstance().getString("pelbelia_local_wifiinfo_ssid","");
                            String pwd = SPUtils.getInstance().getString("pelbelia_local_wifiinfo_key","");
                            LocalLogUtils.showInfoLog("connectDev" , "33332线程中-config-SSID["+ssid+"]");
                            // A missing stored SSID makes this null, so nothing is sent.
                            ScanResult newScanResult = createNewScanResult(ssid);
                            if (newScanResult != null) {
                                sendWifiInfoToDev(activity, newScanResult, pwd);
                            }
                        }
                    }, 5000);
                } else {
                    // Other results go on the main handler to ConfigDevWiFiHelper$6.
                    handler.post(() -> {
                        new ConfigDevWiFiHelper$6(ConfigDevWiFiHelper.this, activity).onScanResult(results);
                    });
                }
            }
            @Override
            public void onResult(boolean success) {
                handler.postDelayed(() -> {
                    scanPhoneWifiList(activity);
                }, 5000);
            }
        });
    }

    /**
     * Builds a ScanResult for an SSID with no scan entry. It carries the same fixed BSSID that
     * isPhoneAp checks and capabilities that include PSK. It returns null for an empty SSID or on
     * any build error.
     */
    public ScanResult createNewScanResult(String ssid) {
        if (ssid == null || ssid.isEmpty()) {
            LocalLogUtils.showErrorLog("connectDev-scan" , "SSID 为空，无法创建 ScanResult");
            return null;
        }
        ScanResult netScanResult;
        try {
            // ScanResult has a public constructor from API 30; below that, the hidden no-argument
            // constructor is reached by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11 及更高版本可直接创建
                netScanResult = new ScanResult();
            } else {
                // 对于低于 Android 11，使用反射
                Constructor<ScanResult> constructor = ScanResult.class.getDeclaredConstructor();
                constructor.setAccessible(true);
                netScanResult = constructor.newInstance();
            }
            netScanResult.SSID = ssid;
            netScanResult.BSSID = "11:22:33:44:22:11";
            netScanResult.capabilities = "[WPA2-PSK-CCMP][RSN-PSK-CCMP][V][ESS][SELFAP]";
            return netScanResult;
        } catch (Exception e) {
            LocalLogUtils.showErrorLog("connectDev-scan", "创建ScanResult失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * Shows the wait dialog and starts the broadcast loop after five seconds.
     */
    public void sendBroadcastForScanDev(AppCompatActivity activity ) {
        WaitDialog.show(activity, activity.getString(R.string.toast_bind_set_dev_wifi)).setCancelable(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                broadcastStarted = true;
                sendBroastCard(activity);
            }
        }, 5000);
    }

    /**
     * The broadcasting flag stops a second call from starting a second loop. Each run schedules
     * the next one three seconds later before sending, and on the 20th send the loop stops and
     * shows the failure popup with the selected SSID and error 2000.
     */
    public void sendBroastCard(AppCompatActivity activity) {
        if (broadcasting) return;
        broadcasting = true;
        broadcastRunnable = new Runnable() {
            @Override
            public void run() {
                if (broadcasting) {
                    // Scheduling before the send keeps the three-second rhythm; stopSendBroastCard
                    // removes that scheduled run.
                    handler.postDelayed(this, 3000);
                    broadcastCount++;
                    LocalLogUtils.showInfoLog("connectDev","发送广播命令第["+broadcastCount+"]次");
                    DeviceControl.getInstance().sendBroastCard(false);
                    //判断广播的次数，如果超过maxBroadcastCount次，发送提示
                    if (broadcastCount >= maxBroadcastCount) {
                        LocalLogUtils.showInfoLog("connectDev","发送广播命令超过最大次数["+maxBroadcastCount+"],停止广播,弹窗提示配网失败");
                        stopSendBroastCard();
                        WaitDialog.dismiss();
                        // Needs selectedResult, which is set when a network is chosen in the list
                        // or password popup.
                        wiFiSetFailedPopup(activity, selectedResult.SSID, 2000);
                    }
                }
            }
        };
        handler.post(broadcastRunnable);
    }

    /**
     * Clears the flag and the count, so the next sendBroastCard starts from zero, and removes any
     * pending run.
     */
    public void stopSendBroastCard() {
        broadcasting = false;
        broadcastCount = 0;
        if (handler != null && broadcastRunnable != null) {
            handler.removeCallbacks(broadcastRunnable);
        }
    }

    /**
     * Sets step 6, so a disconnect from now on counts as failure, then sends command
     * 0xe0/0x03/0x41 with the SSID and trimmed password through the timed send. pwd must not be
     * null; errors while building the JSON are ignored.
     */
    public void sendWifiInfoToDev(AppCompatActivity activity, ScanResult scanResult, String pwd) {
        if (scanResult.SSID != null) {
            configDevWiFiStep = 6;
            LocalLogUtils.showInfoLog("connectDev" , "6:下发wifi["+ scanResult.SSID +"],密码[***]给设备");
            WaitDialog.show(activity, activity.getString(R.string.toast_bind_set_dev_wifi)).setCancelable(false);
            try {
                //发送指令到设备端-wifi信息
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ssid", scanResult.SSID);
                jsonObject.put("password", pwd.trim());
                DeviceControl.getInstance().sendCmdWithTimeout(0xe0, 0x03, 0x41 ,jsonObject.toString().getBytes());
            } catch (Exception e) {
            }
        }
    }

    /**
     * 免密登录设备,创建设备的websocket通道
     * @param activity
     */
    public void loginDeviceForControl(AppCompatActivity activity, String devIp, boolean isNeedScreen) {
        // Step 9 marks the login as scheduled. All listeners are removed and any open socket is
        // closed, so set-up callbacks stop before the device is reached on its new network.
        ConfigDevWiFiHelper.configDevWiFiStep = 9;
        WebSocketHelper wsHelper = WebSocketHelper.getInstance();
        wsHelper.removeAllListener();
        if (wsHelper.isConnected()) wsHelper.disconnect();
        String connectedIp = wifiHelper != null ? wifiHelper.getIpAddress() : "0.0.0.0";
        // 根据网络状态动态调整延迟时间
        int delaySeconds = connectedIp.equals("0.0.0.0") ? 15 : 5;

        // 需要创建WebSocket时只延迟1秒
        delaySeconds = isNeedScreen ? 1 : delaySeconds;
        LocalLogUtils.showInfoLog("connectDev","9：系统wifi切换后,获取到的手机WiFi-IP[" + connectedIp+"]-如果是0.0.0.0，增加10s延迟再启动免密登录");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LocalLogUtils.showDebLog("connectDev-control","10：开始免密登录设备");
                // Step 10 means the login is running; the address is saved for later control
                // before the optional socket opens.
                configDevWiFiStep = 10;
                loginDeviceWithoutPwd(activity, devIp);
                SPUtils.getInstance().put("device_ip_pelbelia", devIp);
                if (isNeedScreen) {
                    createWebSocketForControl(activity, devIp);
                }

            }
        }, delaySeconds * 1000);
    }

    public void loginDeviceWithoutPwd(AppCompatActivity activity, String devIp) {
        // An empty address is only logged; the request is still sent.
        if (TextUtils.isEmpty(devIp)) {
            LocalLogUtils.showErrorLog("connectDev", "IP为空，无法发起免密登录HTTP请求！");
        }

        UserEntity userEntity = LocalDataSourceImpl.getInstance().getUserInfo();

        Map<String, Object> params = new HashMap<>();
        String username = "user:" + userEntity.getId();
        String password = "examplevendor" + username;
        params.put("username", username);
        params.put("password", BytesHexStrTranslate.sha256(password));
        String baseUrl = "http://"+devIp;
        OkHttpHelper.getInstance().doPostAsync(baseUrl + "/api/admin/mobileLogin", params, new IResponse<YBUserEntity>() {
            @Override
            public void onSuccess(YBUserEntity ybUserEntity) {
                // 处理登录成功的逻辑
                SPUtils.getInstance().put("pelbelia_local_user_object", new Gson().toJson(ybUserEntity));
                WaitDialog.dismiss();
                // Wi-Fi listeners are removed so no set-up callback fires after the device screen
                // opens.
                if (wifiHelper != null) {
                    wifiHelper.removeAllListener();
                }
                LocalLogUtils.showInfoLog("connectDev","10：登录成功，进入我的设备界面，判断设备未绑定状态则自动绑定");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isItem",false);
                Intent intent = new Intent(activity, ContainerActivity.class);
                intent.putExtra("fragment",MyDevicelFragment.class.getCanonicalName());
                intent.putExtra("bundle", bundle);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(ApiResponse response) {
                // 处理登录失败
                WaitDialog.dismiss();
                LocalLogUtils.showInfoLog("connectDev","登录设备失败[" + response.getMessage() +"]");
                ConfigDevWiFiHelper.this.devIp = devIp;
                wiFiSetFailedPopup(activity, response.getMessage(), 2002);
            }
        });
    }

    /**
     * Accepting saves the flag, so later scans skip this popup, and then goes to the camera
     * permission check.
     */
    void showScanPermissionPopup(AppCompatActivity activity) {

        ScanPermissionPopup scanPermissionPopup = new ScanPermissionPopup(activity, new SureCallBack() {
            @Override
            public void call() {
                SPUtils.getInstance().put("TOKEN_PERMISSION_SCAN", true);
                openScanView(activity);
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(scanPermissionPopup).show();
    }

    /**
     * 二维码扫描界面
     */
    private void openScanView(AppCompatActivity activity) {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.CAMERA");
        // A camera denial shows the rejection popup; full grant resets the step and hotspot flag,
        // sets TOKEN_SHOW_SCAN_VIEW, and opens the scanner with request code 11111, whose result
        // reaches the activity.
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions, boolean never) {
                PermissionUtils.showRejectPermissionPopup(activity, 1);
            }

            @Override
            public void onGranted(List<String> grantedPermissions, boolean all) {
                if (all) {
                    configDevWiFiStep = 0;
                    phoneApConnecting = false;
                    SPUtils.getInstance().put("TOKEN_SHOW_SCAN_VIEW", true);
                    ScanUtil.startScan(activity, 11111, new HmsScanAnalyzerOptions.Creator().create());
                }
            }
        });
    }

    /**
     * Answer "yes" starts the device login with the control socket after one second; any other
     * answer opens the Wi-Fi settings under request code 22222.
     */
    public void showConnectPhoneApPopup(AppCompatActivity activity, String ssid, String devIp) {
        PhoneAPPopup connectPhonePopup = new PhoneAPPopup(activity, ssid, new SureParamCallBack() {
            @Override
            public void call(String s) {
                if (s.equals("yes")) {
                    WaitDialog.show(activity, activity.getString(R.string.toast_bind_dev_and_phone_wifi_con)).setCancelable(false);
                    loginDeviceForControl(activity, devIp, true);
                } else {
                    LocalLogUtils.showInfoLog("connectDev" , "8-2：22222-系统wifi和配网wifi不一致[" + ssid+"]，使用系统wifi切换网络,设备IP["+devIp+"]");
                    openSystemWifiSetting(activity, 22222);
                }
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(connectPhonePopup).show();
    }

    /**
     * Drops the socket and resets the network at once; the counters and step are cleared one
     * second later, so callbacks fired by the disconnect still see the old step.
     */
    public void cancelDevNetworkConfig() {
        WebSocketHelper.getInstance().removeAllListener();
        WebSocketHelper.getInstance().disconnect();
        if (wifiHelper != null) {
            wifiHelper.resetNetwork();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                scanRetryCount = 0;
                broadcastCount = 0;
                wifiApConnecting = false;
                configDevWiFiStep = 0;
            }
        }, 1000);
    }

    public void showWifiListPopup(AppCompatActivity activity) {
        // Only one list popup is shown at a time, and any hotspot failure popup is closed first.
        if (wifiListPopup != null && wifiListPopup.isShow()) return;
        if (connectFailedPopup != null && connectFailedPopup.isShow()) {
            connectFailedPopup.dismiss();
        }
        Gson gson = new Gson();
        LocalLogUtils.showDebLog("connectDev","wifiList-1--"+gson.toJson(scanResults));
        // The list comes from the latest scan; cancelling it ends set-up and resets the network.
        wifiListPopup = new WifiListPopup(activity, scanResults, new SureCallBack() {
            @Override
            public void call() {
                LocalLogUtils.showInfoLog("connectDev","取消Wifi列表选择，退出配网模式,关闭APP内部wifi");
                cancelDevNetworkConfig();
            }
        });
        wifiListPopup.setOnWifiSelectedListener(new OnWifiSelectedListener() {
            @Override
            public void onWifiSelected(ScanResult scanResult) {
                wifiListPopup.dismiss();
                // Networks whose capabilities mention WEP, PSK or EAP ask for a password; others
                // are sent at once with an empty password.
                if (scanResult.capabilities != null && scanResult.capabilities.contains("WEP") ||
                        scanResult.capabilities.contains("PSK") || scanResult.capabilities.contains("EAP")) { //输入密码获取
                    LocalLogUtils.showDebLog("connectDev","选中wifi列表的wifi["+ scanResult.SSID+"],弹出密码输入窗口");
                    WifiPassPopup(activity, scanResult);
                } else { //不需要密码的wifi
                    selectedResult = scanResult;
                    selectedPassword = "";
                    sendWifiInfoToDev(activity, scanResult, "");
                }
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(true).popupAnimation(PopupAnimation.ScaleAlphaFromCenter) .asCustom(wifiListPopup).show();
    }

    /**
     * 开始配网流程：根据已保存的设备wifi信息确认设备类型，然后扫描手机wifi列表
     */
    public void startDeviceConfigProcess(AppCompatActivity activity) {
        // Resets counters, sets step 1 and shows the connecting dialog. It then matches
        // scanCodeText against the two saved device records to choose the device type, and always
        // continues with the phone Wi-Fi scan.
        scanRetryCount = 0;
        configDevWiFiStep = 1;
        wifiApConnecting = false;
        LocalLogUtils.showInfoLog("connectDev","-----------------------------------------------开始配网---------------------------------------------------------");
        LocalLogUtils.showInfoLog("connectDev","1:成功识别二维码,读取到wifi热点和密码信息["+scanCodeText+"/***]");
        WaitDialog.show(activity, activity.getString(R.string.toast_wifi_ap_connecting)).setCancelable(false);

        String pelbeliaJson = SPUtils.getInstance().getString("pelbelia_local_wifiinfo_pelbelia", "");
        String yunbaogoJson = SPUtils.getInstance().getString("pelbelia_local_wifiinfo_yunbaogo", "");

        LocalLogUtils.showDebLog("connectDev", "------------SPUtils------pelbeliaResult："+ pelbeliaJson +" yunbaogoResult:"+yunbaogoJson);

        boolean isFound = false;
        // 处理yunbao JSON
        if (!TextUtils.isEmpty(pelbeliaJson)) {
            Gson gson = new Gson();
            WifiEntity wifiEntity = gson.fromJson(pelbeliaJson, WifiEntity.class);
            // A record with no serial, or whose serial contains scanCodeText after its first seven
            // characters, selects this type; for "ABCDEFG123", the part matched is "123".
            if (wifiEntity.getSn() == null || wifiEntity.getSn().contains(scanCodeText.substring(7))) {
                DeviceTypeManager.setSelectedType("pelbelia");
                LocalLogUtils.showDebLog("connectDev", "------------扫码的是已绑云宝，继续配网");
                isFound = true;
            }
        }

        // 如果在yunbao中没有找到，则处理yunbaogo JSON
        if (!isFound && !TextUtils.isEmpty(yunbaogoJson)) {
            Gson gson = new Gson();
            WifiEntity wifiEntity = gson.fromJson(yunbaogoJson, WifiEntity.class);
            // Checked only when the first record did not match, so the first type wins if both
            // would.
            if (wifiEntity.getSn() == null || wifiEntity.getSn().contains(scanCodeText.substring(7))) {
                DeviceTypeManager.setSelectedType("yunbaogo");
                LocalLogUtils.showDebLog("connectDev", "------------扫码的是已绑云宝gO，继续配网");
                isFound = true;
            }
        }
        // With no match, the type stays as it was and set-up still goes on.
        if (!isFound) {
            LocalLogUtils.showDebLog("connectDev", "-----------扫码的是新设备，类型待确认，继续配网");
        }
        scanPhoneWifiList(activity);
    }

    /** The device's address on its own hotspot: the setting "device_host" (SharedPreferences "settings"). */
    static String deviceHost() {
        return SPUtils.getInstance("settings").getString("device_host", "127.0.0.1");
    }

    // The set-up's state, for its callbacks ($6 classes, ConfigDevWiFiSocketListener).
    static List<ScanResult> getScanResults(ConfigDevWiFiHelper h) { return h.scanResults; }
    /**
     * Replacing the list changes what isPhoneAp and the network list popup read next.
     */
    static void setScanResults(ConfigDevWiFiHelper h, List<ScanResult> list) { h.scanResults = list; }
    static List<ScanResult> getPhoneHotspotResults(ConfigDevWiFiHelper h) { return h.phoneHotspotResults; }
    /**
     * Lets callbacks read and reset the hotspot scan count that scanPhoneWifiList limits to three.
     */
    static int getPhoneWifiScanCount(ConfigDevWiFiHelper h) { return h.phoneWifiScanCount; }
    static void setPhoneWifiScanCount(ConfigDevWiFiHelper h, int count) { h.phoneWifiScanCount = count; }
    static int getScanRetryCount(ConfigDevWiFiHelper h) { return h.scanRetryCount; }
    static void setScanRetryCount(ConfigDevWiFiHelper h, int count) { h.scanRetryCount = count; }
    /**
     * The socket listener shares this count with the reconnect limit set by devCheckTimeout.
     */
    static int getWebsocketRetryCount(ConfigDevWiFiHelper h) { return h.websocketRetryCount; }
    static void setWebsocketRetryCount(ConfigDevWiFiHelper h, int count) { h.websocketRetryCount = count; }
    static boolean getWifiApConnecting(ConfigDevWiFiHelper h) { return h.wifiApConnecting; }
    static void setWifiApConnecting(ConfigDevWiFiHelper h, boolean connecting) { h.wifiApConnecting = connecting; }
    /**
     * Lets callbacks outside this class show the private bound-device popup.
     */
    static void showPopupBindedTaoCloudFor(ConfigDevWiFiHelper h, AppCompatActivity activity) { h.showPopupBindedTaoCloud(activity); }
}
