/*
 * Bundles the Application, init params, init-result callback and three optional delegates for the
 * init entry point. prepare copies the delegates, plus a params-init callback, into callbackMap
 * under fixed keys; that map is passed on with params.
 */
package com.bytedance.android.openlive.broadcast;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class DouyinBroadcastConfig {

    // 初始化参数
    public final DouyinBroadcastParams params = new DouyinBroadcastParams();
    // Application
    public Application application = null;
    // 其他业务方回调Callback
    public final Map<String, Object> callbackMap = new HashMap<>();
    // 初始化回调
    public DouyinBroadcastCallback sdkInitCallback = null;
    // 互动命令分发
    public DouyinBroadcastDelegate interactionCommandDelegate = null;
    // 开播配置
    public DouyinBroadcastDelegate broadcastDelegate = null;
    // H5鉴权服务
    public DouyinBroadcastDelegate authInfoDelegate = null;

    /**
     * Copies the delegate fields as they are at call time, so set them first. Null delegates are
     * stored as null values, and a repeat call overwrites the same four keys.
     */
    public void prepare(DouyinBroadcastCallback paramsInitCallback) {
        callbackMap.put("paramsInit", paramsInitCallback);
        callbackMap.put("interactionCommandDelegate", interactionCommandDelegate);
        callbackMap.put("broadcastDelegate", broadcastDelegate);
        callbackMap.put("authInfoDelegate", authInfoDelegate);
    }
}
