package com.zentato.pelbelia.utils;

import android.text.TextUtils;

import me.goldze.mvvmhabit.utils.SPUtils;

public class DeviceTypeManager {

    private static final String KEY_SELECTED_TYPE = "SELECTED_DEVICE_TYPE";
    // 设备类型常量（名称 pelbelia-xxx-1 对应 yunbaogo）
    private static final String TYPE_YUNBAOGO = "yunbaogo";
    private static final String TYPE_PELBELIA   = "pelbelia";

    /** 根据当前选择的类型返回正确的 wifiinfo key */
    public static String getCurrentWifiInfoKey() {
        // The key depends on the stored type, so changing the selection changes which stored entry
        // is read.
        return getWifiInfoKey(getSelectedType());
    }

    /** 根据当前选择的类型返回正确的 devuuid key */
    public static String getCurrentDevUuidKey() {
        return getDevUuidKey(getSelectedType());
    }

    /** 获取 devuuid 的 SP key */
    public static String getDevUuidKey(String deviceType) {
        // Every type other than yunbaogo, including "unknown", maps to the pelbelia key.
        if (TYPE_YUNBAOGO.equals(deviceType)) {
            return "TOKEN_CONTROL_DEV_UUID_YUNBAOGO";
        }
        return "TOKEN_CONTROL_DEV_UUID_PELBELIA";
    }

    /**
     * 从设备名称判断设备类型
     * @param devName 设备名称
     * @return "yunbaogo" | "pelbelia" | "unknown"
     */
    public static String getDeviceType(String devName) {
        if (TextUtils.isEmpty(devName)) return "unknown";
        // Matching ignores case. The "-1" suffix is checked first because the second pattern also
        // matches those names. At least one character must follow the prefix, so a bare "pelbelia"
        // is unknown.
        String lower = devName.toLowerCase();
        if (lower.matches("^pelbelia.+-1$")) return TYPE_YUNBAOGO;
        if (lower.matches("^pelbelia.+$"))   return TYPE_PELBELIA;
        return "unknown";
    }

    /** 获取当前选择的设备类型，默认 pelbelia */
    public static String getSelectedType() {
        // Stays pelbelia until setSelectedType is first called.
        return SPUtils.getInstance().getString(KEY_SELECTED_TYPE, TYPE_PELBELIA);
    }

    /** 根据设备类型返回对应的 local_wifiinfo SP key */
    public static String getWifiInfoKey(String deviceType) {
        if (TYPE_YUNBAOGO.equals(deviceType)) {
            return "pelbelia_local_wifiinfo_yunbaogo";
        }
        return "pelbelia_local_wifiinfo_pelbelia";
    }

    /**
     * 检查设备名称是否与当前选择的类型匹配
     * @return true = 匹配，false = 不匹配
     */
    public static boolean isTypeMatch(String devName) {
        // A name of unknown type never matches unless "unknown" itself was stored as the
        // selection.
        return getDeviceType(devName).equals(getSelectedType());
    }

    /** 保存用户选择的设备类型 */
    public static void setSelectedType(String type) {
        // The value is stored as given and is not checked against the known types.
        SPUtils.getInstance().put(KEY_SELECTED_TYPE, type);
    }
}
