package com.zentato.pelbelia.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.entity.YBUserEntity;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.Call;

/**
 * The device's HTTP side: its address (getPrefix), the token of its logged-in user (getToken),
 * and the calls to it, which HttpUtils carries out (one OkHttpClient for both).
 */
public class OkHttpHelper {
    private static final OkHttpHelper instance = new OkHttpHelper();

    public interface DownloadCallback {
        void onSuccess(String localPath);

        void onFailure(String error);

        void onProgress(int percent);

        void onProgressStr(long bytesWritten);

        void onCancel();
    }

    public static OkHttpHelper getInstance() {
        return instance;
    }

    /** "http://" + the device's address (the last one the app reached it at), or null when there is none. */
    public static String getPrefix() {
        String ip = SPUtils.getInstance().getString("device_ip_pelbelia", "");
        if (TextUtils.isEmpty(ip)) {
            WifiEntity wifi = new Gson().fromJson(SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), ""), WifiEntity.class);
            if (wifi == null || TextUtils.isEmpty(wifi.getNet())) return null;
            ip = wifi.getNet();
        }
        return "http://" + ip;
    }

    /** The token of the device's user (stored after /api/admin/mobileLogin), or null. */
    public static String getToken() {
        YBUserEntity user = new Gson().fromJson(SPUtils.getInstance().getString("pelbelia_local_user_object", ""), YBUserEntity.class);
        return user == null ? null : user.getToken();
    }

    public <T> void doGetAsync(String url, IResponse<T> callback) {
        HttpUtils.getInstance().doGetAsync(url, callback);
    }

    public <T> void doPostAsync(String url, Map<String, ?> params, IResponse<T> callback) {
        HttpUtils.getInstance().doPostJsonAsync(url, params == null ? null : new HashMap<String, Object>(params), callback);
    }

    public static Call downloadFile(String url, String localPath, DownloadCallback callback) {
        return HttpUtils.getInstance().downloadAsync(url, getToken(), localPath, callback);
    }
}
