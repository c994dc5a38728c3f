/*
 * Holds string constants used across the app as names for settings, stored values and event
 * tokens; the class has no state or behaviour. Each constant is a compile-time string, and no two
 * constants here share a value, so a new constant needs a value not already used to stay distinct.
 */
package me.goldze.mvvmhabit.bean;

/**
 * Describe: 这是app的配置文件
 */

public class SettingParam {
    //设置面板显示
    public static final String PARAMS_KEYBOARD_SHOW = "params_keyboard_show";
    /**
     * For these keys the value equals the constant name; renaming the field changes nothing at
     * runtime, but editing the string makes it a different key.
     */
    public static final String SELECTED_DEVICE_TYPE = "SELECTED_DEVICE_TYPE";
    public static final String DOUYIN_EXECT_PARAM = "DOUYIN_EXECT_PARAM";
    public static final String DOUYIN_TYPE_PORTRAIT_LANDSCAPE = "DOUYIN_TYPE_PORTRAIT_LANDSCAPE";
    public static final String DOUYIN_DEVICE_UUID = "DOUYIN_DEVICE_UUID";
    /**
     * Unlike the other values these two end in a hyphen, so text appended to them keeps that
     * separator.
     */
    public static final String STREAMZ = "streamz-";
    public static final String PELBELIA = "pelbelia-";

    public static final String PELBELIA_LOCAL_USER_OBJECT = "pelbelia_local_user_object";
    public static final String PELBELIA_LOCAL_ACCOUNT = "pelbelia_local_account";
    public static final String PELBELIA_LOCAL_PASSWORD = "pelbelia_local_password";

    /**
     * The base Wi-Fi key and its PELBELIA and YUNBAOGO variants are three distinct keys, not one
     * shared entry.
     */
    public static final String PELBELIA_LOCAL_WIFIINFO = "pelbelia_local_wifiinfo";
    public static final String PELBELIA_LOCAL_WIFIINFO_PELBELIA = "pelbelia_local_wifiinfo_pelbelia";
    public static final String PELBELIA_LOCAL_WIFIINFO_YUNBAOGO = "pelbelia_local_wifiinfo_yunbaogo";

    public static final String REFRESH_ASYNC_DATA = "refresh_async_data";
    /**
     * The two socket names have different values, so a match on one never matches the other.
     */
    public static final String WBSOCKET = "wbsocket";
    public static final String WBLOCALSOCKET = "wblocalsocket";
    public static final String ASYNC_DATA = "async_data";

    public static final String BLE_DEVICE_CONNECTED = "ble_device_connected";
    public static final String SHOW_DEVICE_TIP = "show_device_tip";
    public static final String REGISTER_DEVICE_REFRESH = "register_device_refresh";
    public static final String REGISTER_SEARCH_DATA = "register_search_data";
    public static final String SHOW_DEVICE_POPUP = "show_device_popup";


    public static final String DEVICE_BOARD_LIST = "device_board_list";
    public static final String DEVICE_IP_PELBELIA = "device_ip_pelbelia";
    public static final String REFRESH_IP_UDP_PELBELIA = "refresh_ip_udp_pelbelia";

    /**
     * String comparison is case-sensitive, so the lower-case first value and the upper-case second
     * value must be matched exactly as written.
     */
    public static final String ACTION_BACK_TO_CUT_TEMPLATE = "action_back_to_cut_template";
    public static final String ACTION_BACK_TO_CUTVIDEOCHENCKINFRAGMENT = "ACTION_BACK_TO_CUTVIDEOCHENCKINFRAGMENT";

    /**
     * Every TOKEN_ constant uses its own field name as its value, so token strings stay unique as
     * long as field names do.
     */
    public static final String TOKEN_SHOW_SCAN_VIEW = "TOKEN_SHOW_SCAN_VIEW";
    public static final String TOKEN_START_SCAN_CODE = "TOKEN_START_SCAN_CODE";
    public static final String TOKEN_ALBUM_ITEM_UN_SEL_ALL = "TOKEN_ALBUM_ITEM_UN_SEL_ALL";
    public static final String TOKEN_ALBUM_ITEM_SEL_CLICK = "TOKEN_ALBUM_ITEM_SEL_CLICK";
    public static final String TOKEN_SHOW_PHONE_NET_ERROR = "TOKEN_SHOW_PHONE_NET_ERROR";
    public static final String TOKEN_PHONE_WIFI_CONNECT = "TOKEN_PHONE_WIFI_CONNECT";
    public static final String TOKEN_CONNECT_DEVICE = "TOKEN_CONNECT_DEVICE";

    /**
     * The plain, PELBELIA and YUNBAOGO UUID tokens are separate keys; a value under one is not seen
     * under the others.
     */
    public static final String TOKEN_CONTROL_DEV_UUID = "TOKEN_CONTROL_DEV_UUID";
    public static final String TOKEN_CONTROL_DEV_UUID_PELBELIA = "TOKEN_CONTROL_DEV_UUID_PELBELIA";
    public static final String TOKEN_CONTROL_DEV_UUID_YUNBAOGO = "TOKEN_CONTROL_DEV_UUID_YUNBAOGO";
    public static final String TOKEN_CONTROL_DEV_NAME = "TOKEN_CONTROL_DEV_NAME";
    public static final String TOKEN_REFRESH_BANNER = "TOKEN_REFRESH_BANNER";
    public static final String TOKEN_ALBUM_ITEM_LONG_CLICK = "TOKEN_ALBUM_ITEM_LONG_CLICK";
    public static final String TOKEN_BIND_DEV_NUM = "TOKEN_BIND_DEV_NUM";
    public static final String TOKEN_BIND_DEV_LIST = "TOKEN_BIND_DEV_LIST";


    public static final String TOKEN_PERMISSION_SCAN = "TOKEN_PERMISSION_SCAN";
    public static final String TOKEN_PERMISSION_BACKUP = "TOKEN_PERMISSION_BACKUP";
    public static final String TOKEN_PERMISSION_STREAM = "TOKEN_PERMISSION_STREAM";
}
