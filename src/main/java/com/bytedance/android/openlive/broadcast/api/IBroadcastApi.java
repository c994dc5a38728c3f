package com.bytedance.android.openlive.broadcast.api;

import android.app.Activity;

import com.bytedance.android.openlive.broadcast.DouyinBroadcastBridge;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastParams;
import com.bytedance.android.openlive.broadcast.api.model.CamType;
import com.bytedance.android.openlive.broadcast.api.model.LiveAngle;

import java.util.Map;

import org.json.JSONObject;

/**
 * Obtained through BroadcastApiServiceManager.getBroadcastApi(). A null result makes init fail
 * with code 1004. init receives callbackMap with the keys paramsInit, interactionCommandDelegate,
 * broadcastDelegate and authInfoDelegate.
 */
public interface IBroadcastApi {
    /**
     * 初始化开播SDK
     * @param params 初始化抖音开播所需参数
     * @param callbackMap 接入方需要透传给H5的一些回调
     */
    void init(DouyinBroadcastParams params, Map<String, Object> callbackMap);

    /**
     * 发起开播
     * @param activity activity 对象
     * @param isLandspaceActivity 当前页面是否为横屏页面
     * @param hostInfo 当前主播相关信息
     * @param liveAngle 开播模式，横屏|竖屏
     * @param camType 相机前后置
     * @param broadcastBridge 开播页面的一些事件接入方需要监听
     */
    void startBroadcastWithDialog(Activity activity, boolean isLandspaceActivity,  Map<String,String> hostInfo, LiveAngle liveAngle, CamType camType, DouyinBroadcastBridge broadcastBridge);

    //正式开播后,推流暂停
    void pauseBroadcast();

    //正式开播后,推流重新开启
    void resumeBroadcast();

    //正式开播后,关闭开播
    void turnOffBroadcast();

    /**
     * Takes the name and params of a DouyinBroadcastEvent, e.g. H2D_AICommentaryIsOpen with
     * commentary_is_open "1".
     */
    void sendEvent(String eventName,JSONObject params);
}
