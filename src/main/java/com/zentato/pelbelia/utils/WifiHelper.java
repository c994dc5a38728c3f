/*
 * Joins a Wi-Fi network, scans for access points and reports the device's own hotspot state, using
 * WifiManager and ConnectivityManager. Joining uses a NetworkSpecifier request on API 29+ and an
 * added WifiConfiguration plus a state-change receiver on older versions. Connect and scan share
 * one stored WifiCallback, which each public entry point replaces. A scan registers a broadcast
 * receiver and also polls on a main-looper Handler; whichever first sets scanFinished delivers the
 * results. Hotspot queries go through hidden WifiManager members by reflection, with
 * network-interface and fallback paths, and return null, false or -1 when a path fails; destroy()
 * undoes the receivers, pending polls, network request and process binding.
 */
package com.zentato.pelbelia.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Wi-Fi 连接、扫描以及热点状态相关的工具类
 */
public class WifiHelper {



    /**
     * Used to register and unregister both receivers and for the permission and location checks; a
     * receiver has to be unregistered on the same context it was registered on.
     */
    private final Context context;

    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;
    /**
     * The live callback of the current API 29+ network request; non-null means a request is
     * registered, and resetNetwork() unregisters it and sets this back to null.
     */
    ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Main-looper handler for scan polling; set to null by handleScanResults,
     * unregisterWifiReceiver and destroy so a pending poll is cancelled once.
     */
    private Handler handler;
    private Runnable scanRetryRunnable;
    /**
     * Single listener shared by connect and scan results; the main-thread posts compare against
     * this field, so replacing or clearing it drops results that are already queued.
     */
    private WifiCallback callback;
    private BroadcastReceiver wifiReceiver;
    private BroadcastReceiver connectionReceiver;
    /**
     * Network id returned by addNetwork on the legacy path, -1 until then; the connection receiver
     * compares the current connection's id against it.
     */
    private int targetNetId = -1;
    /**
     * Makes success be reported at most once per connect attempt; connectToWifi resets it.
     */
    private boolean connected = false;
    /**
     * Set once results have been delivered by either the broadcast or the poll, so the other path
     * does nothing; startWifiScan resets it.
     */
    private boolean scanFinished = false;
    /**
     * Counts poll runs; the tenth run delivers whatever it has, even an empty list.
     */
    private int scanRetryCount = 0;


    /**
     * {@link ConnectivityManager} requires a context.
     */
    public WifiHelper(Context context) {
        // WifiManager is taken from the application context while ConnectivityManager comes from
        // the context passed in.
        this.context = context;
        //创建wifimanager和connectivity
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 清理非ASCII字符的辅助方法
     */
    private String cleanNonAscii(String text) {
        // Null gives an empty string rather than null, so callers can compare the result directly.
        if (text == null) {
            return "";
        }

        // Each char above 0x7F is dropped rather than replaced; for example "abé1" becomes "ab1".
        StringBuilder cleaned = new StringBuilder();
        for (char c : text.toCharArray()) {
            // 只保留ASCII字符（0-127）
            if (c <= 0x7F) {
                cleaned.append(c);
            }
        }
        return cleaned.toString();
    }

    private void connectWifiAndroid10Plus(String SSID, String password) {

        try {
            // 清理密码，移除非ASCII字符
            String cleanedPassword = cleanNonAscii(password);
            // Only a warning is logged; the stripped passphrase is still used, so the key sent
            // differs from the one supplied.
            if (!cleanedPassword.equals(password)) {
                Log.w("WifiHelper", "Password contained non-ASCII characters and was cleaned");
            }
            // 使用 NetworkSpecifier
            WifiNetworkSpecifier wifiNetworkSpecifier = new WifiNetworkSpecifier.Builder().setSsid(SSID).setWpa2Passphrase(cleanedPassword).build();

            // The request is limited to Wi-Fi transport and to the SSID and WPA2 passphrase in the
            // specifier.
            NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).setNetworkSpecifier(wifiNetworkSpecifier).build();

            // Unregisters any earlier request and process binding before networkCallback is
            // overwritten, so only one request stays registered.
            resetNetwork();
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Binding the process routes this app's sockets over the joined network even
                    // when it has no internet; the IP and gateway are then read from WifiManager
                    // and only logged.
                    super.onAvailable(network);

                    //将进程绑定到该网络
                    connectivityManager.bindProcessToNetwork(network);


                    String ip = getIpAddress();
                    String gatewayIp = getGatewayIp();
                    LocalLogUtils.showDebLog("connectDev", "app内部连接wifi后获取到的IP: " + ip);
                    LocalLogUtils.showDebLog("connectDev", "app内部连接wifi后获取到的Gateway IP: " + gatewayIp);


                    // The connected flag keeps a repeated onAvailable from reporting success
                    // twice.
                    if (callback != null && !connected) {
                        connected = true;
                        WifiCallback cb = callback;
                        // Dropped if destroy(), removeAllListener() or a new attempt replaced
                        // the callback meanwhile.
                        new Handler(Looper.getMainLooper()).post(() -> { if (callback == cb) cb.onResult(true); });
                    }
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    // Unlike onAvailable, this has no connected guard and reports failure whenever
                    // a callback is set.
                    if (callback != null) {
                        WifiCallback cb = callback;
                        // Dropped if destroy(), removeAllListener() or a new attempt replaced
                        // the callback meanwhile.
                        new Handler(Looper.getMainLooper()).post(() -> { if (callback == cb) cb.onResult(false); });
                    }
                }
            };
            // The request stays registered until resetNetwork() unregisters networkCallback.
            connectivityManager.requestNetwork(networkRequest, networkCallback);

        } catch (IllegalArgumentException e) {
            // Covers an IllegalArgumentException from building the specifier or request, such as a
            // passphrase the builder rejects; failure is posted to the main thread with the same
            // staleness check as the callback paths.
            Log.e("WifiHelper", "Failed to connect to WiFi: " + e.getMessage());
            if (callback != null) {
                WifiCallback cb = callback;
                new Handler(Looper.getMainLooper()).post(() -> { if (callback == cb) cb.onResult(false); });
            }
        }
    }

    private void connectWifiLegacy(String SSID, String password) {
        // WifiConfiguration expects text SSIDs and keys wrapped in double quotes, so "Home" is
        // stored as "\"Home\"".
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.SSID = String.format("\"%s\"", SSID);
        wifiConfig.preSharedKey = String.format("\"%s\"", password);

        // addNetwork returns -1 on failure; that case reports false directly on the calling thread
        // instead of posting.
        int netId = wifiManager.addNetwork(wifiConfig);
        if (netId != -1) {
            // disconnect, then enableNetwork with true to disable the other saved networks, then
            // reconnect to push the device onto the new network.
            wifiManager.disconnect();
            wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();
            // Success is only known from a later NETWORK_STATE_CHANGED broadcast. The receiver
            // unregisters itself once connected to this network.
            targetNetId = netId;
            registerConnectionReceiver();
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * 将整数 IPv4 转为点分十进制字符串
     */
    private String formatIp(int ipAddress) {
        return String.format(Locale.US, "%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff));
    }

    /**
     * 使用反射获取热点已连接设备数量
     *
     */
    private int getConnectedDevicesCount() {
        // Calls the hidden getWifiApConnectedStations by reflection; any exception returns -1
        // (unknown), a null list returns 0, otherwise the list size.
        try {
            // 尝试获取已连接的客户端信息
            java.lang.reflect.Method method = wifiManager.getClass().getDeclaredMethod("getWifiApConnectedStations");
            method.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<Object> connectedStations = (List<Object>) method.invoke(wifiManager);

            if (connectedStations != null) {
                return connectedStations.size();
            }
        } catch (Exception e) {
            // 某些设备可能不支持此方法
            return -1; // 返回-1表示无法获取
        }
        return 0;
    }

    /**
     * 获取热点配置
     */
    @SuppressLint("DiscouragedPrivateApi")
    private WifiConfiguration getHotspotConfiguration() {
        // Calls the hidden getWifiApConfiguration by reflection and returns null after logging on
        // any failure.
        try {
            Method getWifiApConfigurationMethod = wifiManager.getClass().getDeclaredMethod("getWifiApConfiguration");
            getWifiApConfigurationMethod.setAccessible(true);
            return (WifiConfiguration) getWifiApConfigurationMethod.invoke(wifiManager);
        } catch (Exception e) {
            LocalLogUtils.showErrorLog("WifiHelper", "获取热点配置失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * 通过NetworkInterface获取热点IP
     * 直接通过网络接口获取，不依赖异步回调
     */
    private String getHotspotIpByNetworkInterface() {
        // Walks every interface and matches its lower-cased name by substring against the list, so
        // "swlan0" already matches the "wlan0" entry; the first up, non-loopback IPv4 address that
        // passes isValidHotspotIp is returned, otherwise null.
        try {
            // 常见的热点接口名称
            String[] apInterfaceNames = {"ap0", "wlan0", "wlan1", "softap0", "swlan0", "tiwlan0"};

            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                String interfaceName = networkInterface.getName().toLowerCase();
                // Every interface name is logged at error level, not only the matching ones.
                LocalLogUtils.showErrorLog("WifiHelper", "interfaceName=" + interfaceName);
                // 检查是否是热点接口
                for (String apInterface : apInterfaceNames) {
                    if (interfaceName.contains(apInterface.toLowerCase())) {
                        // 接口必须是启用的
                        if (networkInterface.isUp()) {
                            Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                            while (addresses.hasMoreElements()) {
                                InetAddress address = addresses.nextElement();
                                // 只关注 IPv4 地址，排除回环地址
                                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                    String ip = address.getHostAddress();
                                    if (ip != null && isValidHotspotIp(ip)) {
                                        LocalLogUtils.showInfoLog("WifiHelper", "找到热点接口 " + interfaceName + ", IP: " + ip);
                                        return ip;
                                    }
                                }
                            }
                        }
                        // After the first matching name, the remaining names are skipped for this
                        // interface and the loop moves to the next interface, whether or not an
                        // address was found.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LocalLogUtils.showErrorLog("WifiHelper", "通过NetworkInterface获取热点IP失败: " + e.getMessage());
        }
        return null;
    }

    /**
     * 通过反射获取热点IP（作为备用）
     */
    @SuppressLint("DiscouragedPrivateApi")
    private String getHotspotIpByReflection() {
        // Tries two sources in order, the ipAddress field of the hidden hotspot configuration and
        // then the hidden getWifiApIpAddress; a failure in either is ignored, a value of 0 counts
        // as not set, and null is returned when neither gives an address.
        try {
            Method getWifiApConfigurationMethod = wifiManager.getClass()
                    .getDeclaredMethod("getWifiApConfiguration");
            getWifiApConfigurationMethod.setAccessible(true);
            WifiConfiguration config = (WifiConfiguration) getWifiApConfigurationMethod.invoke(wifiManager);

            if (config != null) {
                try {
                    Field ipField = config.getClass().getDeclaredField("ipAddress");
                    ipField.setAccessible(true);
                    int ipAddress = ipField.getInt(config);
                    if (ipAddress != 0) {
                        return formatIp(ipAddress);
                    }
                } catch (Exception ignored) {
                }
            }

            // 尝试直接获取热点IP
            try {
                Method getWifiApIpAddressMethod = wifiManager.getClass()
                        .getDeclaredMethod("getWifiApIpAddress");
                getWifiApIpAddressMethod.setAccessible(true);
                Object result = getWifiApIpAddressMethod.invoke(wifiManager);
                if (result instanceof Integer && (Integer) result != 0) {
                    return formatIp((Integer) result);
                }
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            LocalLogUtils.showErrorLog("WifiHelper", "通过反射获取热点IP失败: " + e.getMessage());
        }
        return null;
    }

    /**
     * 获取安全类型
     */
    private String getSecurityType(WifiConfiguration config) {
        // WPA2 is checked first, so a configuration allowing both WPA2 and WPA reports "WPA2";
        // none of the three key-management bits gives "Unknown".
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA2_PSK)) {
            return "WPA2";
        } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return "WPA";
        } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
            return "Open";
        } else {
            return "Unknown";
        }
    }

    /**
     * Runs from the scan-results broadcast; the scanFinished check makes it a no-op once the poll
     * or an earlier broadcast has delivered.
     */
    private void handleScanResults() {
        if (scanFinished) return;
        scanFinished = true;

        // 取消延迟任务
        if (handler != null) {
            // Cancels the pending poll so it cannot deliver a second list.
            handler.removeCallbacks(scanRetryRunnable);
            handler = null;
        }

        List<ScanResult> results = wifiManager.getScanResults();
        List<ScanResult> filteredResults = new ArrayList<>();
        // Entries whose SSID is null or empty are dropped, the same filter the poll applies.
        for (ScanResult result : results) {
            String ssid = result.SSID;
            if (ssid != null && !ssid.isEmpty()) {
                filteredResults.add(result);
            }
        }
        if (callback != null) {
            callback.onScanResult(filteredResults);
        }
    }

    /**
     * 检查字符串是否只包含ASCII字符
     */
    private boolean isAscii(String str) {
        // Null returns false, while an empty string returns true.
        if (str == null) {
            return false;
        }

        for (char c : str.toCharArray()) {
            if (c > 0x7F) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通过系统属性检查热点是否开启
     */
    private boolean isHotspotEnabledBySystemProperty() {
        // Reads the init.svc.hostapd system property through the hidden SystemProperties.get with
        // "stopped" as default; true only for exactly "running", and false on any reflection
        // failure.
        try {
            // 使用SystemProperties类获取系统属性
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
            getMethod.setAccessible(true);

            // 检查热点服务状态
            String hostapdState = (String) getMethod.invoke(null, "init.svc.hostapd", "stopped");
            return "running".equals(hostapdState);

        } catch (Exception e) {
            LocalLogUtils.showErrorLog("WifiHelper", "通过系统属性获取热点状态失败: " + e.getMessage());
            return false;
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    private boolean isHotspotEnabledLegacy() {
        // Reads the hidden mService field and calls its isApOn; only a missing service or an
        // exception falls through to the system property, while a false answer from isApOn is
        // returned as is.
        try {
            Field field = wifiManager.getClass().getDeclaredField("mService");
            field.setAccessible(true);
            Object wifiService = field.get(wifiManager);
            if (wifiService != null) {
                Method method = wifiService.getClass().getDeclaredMethod("isApOn");
                method.setAccessible(true);
                return (boolean) method.invoke(wifiService);
            }
        } catch (Exception e) {
            LocalLogUtils.showErrorLog("WifiHelper", "传统方法获取热点状态失败: " + e.getMessage());
        }

        // 通过系统属性（备用方案）
        return isHotspotEnabledBySystemProperty();
    }

    /**
     * 使用反射来访问隐藏的API方法
     */
    @SuppressLint("DiscouragedPrivateApi")
    private boolean isHotspotEnabledReflection() {
        // Calls the hidden isWifiApEnabled; only the three listed reflection exceptions trigger
        // the fallback, which counts the hotspot as on when its configuration can be read and is
        // non-null, while other exceptions reach isHotspotEnabled.
        try {
            // 直接使用反射访问隐藏的 isWifiApEnabled 方法
            Method method = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (boolean) method.invoke(wifiManager);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LocalLogUtils.showErrorLog("WifiHelper", "反射获取热点状态失败: " + e.getMessage());

            // 备用方案：尝试获取热点配置
            try {
                Method getConfigMethod = wifiManager.getClass().getDeclaredMethod("getWifiApConfiguration");
                getConfigMethod.setAccessible(true);
                WifiConfiguration config = (WifiConfiguration) getConfigMethod.invoke(wifiManager);
                return config != null;
            } catch (Exception ex) {
                LocalLogUtils.showErrorLog("WifiHelper", "备用方法获取热点状态失败: " + ex.getMessage());
                return false;
            }
        }
    }

    /**
     * 检查位置服务是否开启
     */
    private boolean isLocationEnabled() {
        // Location counts as enabled when either the GPS or the network provider is on.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 验证是否为有效的热点IP地址
     */
    private boolean isValidHotspotIp(String ip) {
        if (ip == null || ip.isEmpty()) {
            return false;
        }
        // 常见的热点IP段
        return ip.startsWith("192.168.") || ip.startsWith("10.") || ip.startsWith("172.");
    }

    /**
     * The permission, Wi-Fi and location checks below are only logged and never stop the scan.
     */
    private void startWifiScan() {
        scanFinished = false;
        registerWifiReceiver();


        // 检查WiFi是否开启
        boolean wifiEnabled = wifiManager.isWifiEnabled();
        Log.d("WifiHelper", "WiFi enabled: " + wifiEnabled);
        if (!wifiEnabled) {
            Log.w("WifiHelper", "WiFi is disabled!");
        }

        // 检查权限
        boolean hasLocation = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        Log.d("WifiHelper", "Has ACCESS_FINE_LOCATION permission: " + hasLocation);

        // Android 13 以下无需该权限，视为已授予
        boolean hasNearby = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.NEARBY_WIFI_DEVICES) == PackageManager.PERMISSION_GRANTED;
        Log.d("WifiHelper", "Has NEARBY_WIFI_DEVICES permission: " + hasNearby);

        // 检查位置服务是否开启
        boolean locationEnabled = isLocationEnabled();
        Log.d("WifiHelper", "Location enabled: " + locationEnabled);

        // The return value of startScan is only logged; delivery depends on the broadcast or the
        // poll below.
        boolean scanStarted = wifiManager.startScan();
        Log.d("WifiHelper", "startScan() returned: " + scanStarted);

        // 重试机制：每500ms重试一次，最多重试10次，或者获取到结果就立即返回
        handler = new Handler(Looper.getMainLooper());
        scanRetryCount = 0;
        scanRetryRunnable = () -> {
            if (!scanFinished) {
                scanRetryCount++;
                Log.d("WifiHelper", "========== Scan retry count: " + scanRetryCount + " ==========");
                Log.d("WifiHelper", "WiFi enabled: " + wifiManager.isWifiEnabled());

                // 重试一次startScan，看看能不能触发
                boolean retryResult = wifiManager.startScan();
                Log.d("WifiHelper", "startScan() retry returned: " + retryResult);

                List<ScanResult> results = wifiManager.getScanResults();
                Log.d("WifiHelper", "getScanResults() size: " + (results != null ? results.size() : 0));

                List<ScanResult> filteredResults = new ArrayList<>();
                if (results != null) {
                    for (ScanResult result : results) {
                        String ssid = result.SSID;
                        if (ssid != null && !ssid.isEmpty()) {
                            filteredResults.add(result);
                            Log.d("WifiHelper", "Found SSID: " + result.SSID);
                        }
                    }
                }
                Log.d("WifiHelper", "Filtered results size: " + filteredResults.size());

                // 如果获取到结果就立即返回
                if (filteredResults.size() > 0 || scanRetryCount >= 10) {
                    // Setting the flag makes a later scan broadcast a no-op in handleScanResults.
                    scanFinished = true;
                    Log.d("WifiHelper", "Scan finished, total results: " + filteredResults.size());
                    if (callback != null) {
                        callback.onScanResult(filteredResults);
                    }
                    return;
                }
                // 没有结果，继续重试
                Log.d("WifiHelper", "No results yet, retrying in 500ms...");
                handler.postDelayed(scanRetryRunnable, 500);
            }
        };
        // 第一次主动扫描后延迟600ms检查
        handler.postDelayed(scanRetryRunnable, 600);
    }

    /**
     * Any previous connection receiver is unregistered first so repeated legacy connects keep only
     * one registered.
     */
    private void registerConnectionReceiver() {
        if (connectionReceiver != null) {
            context.unregisterReceiver(connectionReceiver);
        }
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Success needs a connected NetworkInfo and the current connection's id matching
                // targetNetId; no failure is reported from here, so the receiver stays registered
                // until a match, the next legacy connect, or destroy().
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null && networkInfo.isConnected() && !connected
                        && wifiManager.getConnectionInfo().getNetworkId() == targetNetId) {
                    connected = true;
                    if (callback != null) {
                        callback.onResult(true);
                    }
                    // After reporting, the receiver unregisters itself and clears the field so
                    // destroy() does not unregister it a second time.
                    context.unregisterReceiver(this);
                    connectionReceiver = null;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(connectionReceiver, intentFilter);
    }

    /**
     * 注册WiFi扫描结果广播接收器（类中持有引用，便于销毁时注销）
     */
    private void registerWifiReceiver() {
        // This also cancels any pending poll and sets handler to null; startWifiScan creates the
        // new handler only after this call.
        unregisterWifiReceiver();
        wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                    handleScanResults();
                } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                    int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                    // When Wi-Fi turns on, a new scan is started; its results come back through
                    // the scan-results action handled above.
                    if (state == WifiManager.WIFI_STATE_ENABLED) {
                        wifiManager.startScan();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // 明确指定接收器导出标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 需要指定RECEIVER_EXPORTED或RECEIVER_NOT_EXPORTED
            context.registerReceiver(wifiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Android 12及以下版本注册方式保持不变
            context.registerReceiver(wifiReceiver, filter);
        }
    }

    /**
     * The callback is replaced and connected reset before the null check, so even an early return
     * drops any results queued for the previous callback.
     */
    public void connectToWifi(String SSID, String password, WifiCallback callback) {
        this.callback = callback;
        connected = false;
        //context should not be null
        if (context == null) {
            return;
        }
        //android 10以上使用networkspecifier进行连接
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWifiAndroid10Plus(SSID, password);
        } else {
            connectWifiLegacy(SSID, password);
        }
    }

    /**
     * 释放资源，比如在onDestroy中调用
     */
    public void destroy() {
        // Cancels polling, unregisters both receivers, drops the callback so queued main-thread
        // results are discarded, and only then tears down the network request.
        if (handler != null) {
            handler.removeCallbacks(scanRetryRunnable);
            handler = null;
        }


        //如果广播接收器不为空，则释放
        if (wifiReceiver != null) {
            try {
                // An IllegalArgumentException here is logged and wifiReceiver is still cleared a
                // few lines below.
                context.unregisterReceiver(wifiReceiver);
                wifiReceiver = null;
            } catch (IllegalArgumentException e) {
                Log.e("WifiHelper", "Failed to unregister wifi receiver: " + e.getMessage());
            }
        }

        if (connectionReceiver != null) {
            context.unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }

        wifiReceiver = null;
        callback = null;
        // Unregisters the network request and undoes the process binding.
        resetNetwork();

    }

    /**
     * 断开当前连接的WiFi热点
     * 根据Android版本自动使用相应的方法
     */
    public void disconnectWifi() {
        // On API 29+ this only removes the process binding; the network request and
        // networkCallback stay registered, whereas resetNetwork() removes both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上：解除进程的网络绑定
            connectivityManager.bindProcessToNetwork(null);
        } else {
            // Android 9 及以下：使用 WifiManager
            wifiManager.disconnect();
        }


    }

    /**
     * 获取当前网络类型（WiFi、移动数据、以太网、其他或无网络）
     *
     * @param context 上下文
     * @return 网络类型字符串："WIFI"、"MOBILE"、"ETHERNET"、"OTHER" 或 "No Network"
     */
    public String getCurrentNetworkType(Context context) {
        // Uses the ConnectivityManager of the context passed in, not the stored one; transports
        // are checked Wi-Fi first, so a network with several transports reports the first match.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "No Network";
        }

        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return "No Network";
        }

        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            return "No Network";
        }

        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        } else {
            return "OTHER";
        }
    }

    /**
     * 获取当前连接的WiFi名称（去掉两端引号），无连接信息时返回null
     */
    public String getCurrentWifiSSID() {
        String ssid;

        // Quotes are stripped only when present at both ends: "\"Home\"" becomes "Home", while an
        // unquoted value is returned unchanged.
        if (wifiManager.getConnectionInfo() != null) {
            ssid = wifiManager.getConnectionInfo().getSSID();
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            return ssid;
        }
        return null;
    }

    public String getGatewayIp() {

        if (wifiManager != null) {
            try {
                DhcpInfo dhcp = wifiManager.getDhcpInfo();
                if (dhcp != null) {
                    return formatIp(dhcp.gateway);
                }
            } catch (Exception e) {
                Log.e("WifiHelper", "Failed to get gateway IP: " + e.getMessage());
            }
        }
        return null;

    }

    /**
     * 获取当前热点IP地址
     * @return 热点IP地址，若获取失败则返回null
     */
    public String getHotspotIpAddress() {
        // Checks that the hotspot is on, then tries the interface scan, then reflection, returning
        // the first non-empty address or null.
        try {

            // 首先检查热点是否开启
            if (!isHotspotEnabled()) {
                LocalLogUtils.showInfoLog("WifiHelper", "热点未开启，无法获取热点IP");
                return null;
            }

            String hotspotIp = null;

            // 优先方法：通过NetworkInterface获取
            hotspotIp = getHotspotIpByNetworkInterface();
            if (hotspotIp != null && !hotspotIp.isEmpty()) {
                LocalLogUtils.showInfoLog("WifiHelper", "通过NetworkInterface获取到热点IP: " + hotspotIp);
                return hotspotIp;
            }

            // 备用方法：通过反射获取
            hotspotIp = getHotspotIpByReflection();
            if (hotspotIp != null && !hotspotIp.isEmpty()) {
                LocalLogUtils.showInfoLog("WifiHelper", "通过反射获取到热点IP: " + hotspotIp);
                return hotspotIp;
            }

            return null;
        } catch (Exception e) {
            LocalLogUtils.showErrorLog("WifiHelper", "获取热点IP失败: " + e.getMessage());
            Log.e("WifiHelper", "Failed to get hotspot IP", e);
            return null;
        }
    }

    /**
     * 获取设备当前开启的wifi热点状态、wifi名称、密码、当前手机已连接spot设备数量
     *
     * @return HotspotStatus 包含热点所有相关信息的对象
     */
    public HotspotStatus getHotspotStatus() {
        // Fields keep their constructor defaults when the hotspot is off or the configuration is
        // null; hotspotIp becomes null rather than "" when no address is found.
        HotspotStatus hotspotStatus = new HotspotStatus();

        try {
            // 检查热点是否开启
            hotspotStatus.isEnabled = isHotspotEnabled();

            if (hotspotStatus.isEnabled) {
                // 获取热点配置信息
                WifiConfiguration config = getHotspotConfiguration();
                if (config != null) {
                    hotspotStatus.ssid = config.SSID;
                    hotspotStatus.password = config.preSharedKey;
                    hotspotStatus.securityType = getSecurityType(config);
                }

                // 获取热点IP地址
                hotspotStatus.hotspotIp = getHotspotIpAddress();

                // 获取已连接设备数量
                hotspotStatus.connectedDevices = getConnectedDevicesCount();
            }

            LocalLogUtils.showInfoLog("WifiHelper", "热点状态: " + hotspotStatus.toString());

        } catch (Exception e) {
            LocalLogUtils.showErrorLog("WifiHelper", "获取热点详细状态失败: " + e.getMessage());
            // On an unexpected exception the fields already filled in are kept and the message is
            // recorded here.
            hotspotStatus.errorMessage = e.getMessage();
        }

        return hotspotStatus;
    }

    public String getIpAddress() {
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        return String.format(Locale.US, "%d.%d.%d.%d",
                (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff), (ipAddress >> 24 & 0xff)
        );
    }

    /**
     * 检查热点是否开启
     */
    public boolean isHotspotEnabled() {
        // Catches what isHotspotEnabledReflection lets through, such as a null result being
        // unboxed to boolean, and returns false.
        try {
            return isHotspotEnabledReflection();
        } catch (Exception e) {
            LocalLogUtils.showErrorLog("WifiHelper", "检查热点状态失败: " + e.getMessage());
            Log.e("WifiHelper", "Failed to check hotspot status", e);
            return false;
        }
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * 移除放在此处的wifi回调监听，在后续必要时手动结束监听后，调用此方法避免内存泄漏
     */
    public void removeAllListener() {
        // Only clears the callback; receivers, polling and any network request stay in place until
        // destroy() or resetNetwork().
        if (callback != null) {
            callback = null;
        }
    }

    /**
     * A no-op when no request is registered; clearing the field makes a second call return early
     * instead of unregistering the same callback again.
     */
    public void resetNetwork() {
        if (connectivityManager == null || networkCallback == null) return;
        LocalLogUtils.showInfoLog("connectDev", "解除APP内部WiFi");
        connectivityManager.unregisterNetworkCallback(networkCallback);
        connectivityManager.bindProcessToNetwork(null);
        networkCallback = null;
    }

    /**
     * Replaces the shared callback, so a connect in progress reports its result to this callback.
     */
    public void startScan(WifiCallback callback) {
        this.callback = callback;
        startWifiScan();
    }

    /**
     * 在需要的时机手动释放广播
     */
    public void unregisterWifiReceiver() {
        // Cancels polling before unregistering, and each step is skipped when already cleared, so
        // repeated calls do nothing further.
        if (handler != null) {
            handler.removeCallbacks(scanRetryRunnable);
            handler = null;
        }
        if (wifiReceiver != null) {
            context.unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }

    }

    /**
     * 自定义的wifi回调
     */
    public interface WifiCallback {
        /**
         * On API 29+ this is posted to the main looper; the legacy paths call it directly, from
         * the caller for an addNetwork failure and from the broadcast for success.
         */
        void onResult(boolean success);

        /**
         * Holds only entries with a non-empty SSID and can be empty when the tenth poll finds
         * nothing.
         */
        void onScanResult(List<ScanResult> scanResults);
    }

    /**
     * 热点状态信息封装类
     */
    public static class HotspotStatus {
        public boolean isEnabled; // 热点是否开启
        public String ssid; // 热点名称
        public String password; // 热点密码
        public String securityType; // 安全类型 (WPA/WPA2/Open)
        public int connectedDevices; // 已连接设备数量
        public String hotspotIp; // 热点IP地址
        public String errorMessage; // 错误信息

        public HotspotStatus() {
            this.isEnabled = false;
            this.ssid = "";
            this.password = "";
            this.securityType = "";
            // -1 marks the device count as unknown, the same value a reflection failure gives.
            this.connectedDevices = -1;
            this.hotspotIp = "";
            this.errorMessage = "";
        }

        @Override
        public String toString() {
            // A non-empty password is masked as "****", so the status log in getHotspotStatus
            // never prints the key; the SSID and IP are printed as stored.
            return "HotspotStatus{" + "isEnabled=" + isEnabled + ", ssid='" + ssid + '\'' + ", password='" + (password == null || password.isEmpty() ? "" : "****") + '\'' + ", securityType='" + securityType + '\'' + ", connectedDevices=" + connectedDevices + ", hotspotIp='" + hotspotIp + '\'' + ", errorMessage='" + errorMessage + '\'' + '}';
        }
    }
}
