package com.bytedance.android.openlive.broadcast;

import com.bytedance.android.dy.sdk.api.DSApiVersion;

/**
 * versionCode is final and fixed at 1316. Init sends it as both host version tags. Init fails with
 * code 0 unless appId is non-empty and the config's application is set.
 */
@DSApiVersion(312)
public class DouyinBroadcastParams {

    // 版本号，用于当前 Plugin 与插件版本号的对齐
    public final int versionCode = 1316;
    // 合作方id
    public String appId = null;
    // 合作方名称
    public String appName = null;
    // 是否开启调试模式
    public boolean isDebug = false;
    // 设置应用APP切换后台时是否暂停开播，默认 true
    public boolean pauseWhenAppBackground = true;
    /**
     * 是否初始化时自动拉取插件资源，如果为 false，需要业务方自行进行插件加载
     */
    public boolean autoFetchPlugin = true;

    /**
     * 本地插件依赖path
     */
    public String pluginPath = null;

    /**
     * 是否不用 OAId
     */
    @Deprecated
    public boolean disableOAId = true;

    /**
     * 是否不用Android Id 设备号
     */
    @Deprecated
    public boolean disableAndroidId = true;

    public DouyinBroadcastParams() {
    }
}
