/*
 * Exposes the broadcast features as static calls for host code. Login, token refresh, account
 * fetching and initialization go straight to DouyinBroadcastAuth or DouyinBroadcastInit. The other
 * calls look up an IBroadcastApi or IBroadcastAuth from BroadcastApiServiceManager on every call.
 * When that lookup returns null, the call does nothing and the getters fall back to null or false,
 * so callers must treat those results as unavailable rather than as answers. Every
 * startBroadcastWithDialog and startGameBroadcastWithDialog overload ends in the same service
 * method; they differ only in the game flag and in which arguments are passed as null.
 */
package com.bytedance.android.openlive.broadcast;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.android.dy.sdk.api.DSApiVersion;
import com.bytedance.android.openlive.broadcast.api.DouyinBroadcastAuth;
import com.bytedance.android.openlive.broadcast.api.DouyinBroadcastInit;
import com.bytedance.android.openlive.broadcast.api.IBroadcastApi;
import com.bytedance.android.openlive.broadcast.api.IBroadcastAuth;
import com.bytedance.android.openlive.broadcast.api.model.AccountInfoResp;
import com.bytedance.android.openlive.broadcast.api.model.CamType;
import com.bytedance.android.openlive.broadcast.api.model.LiveAngle;
import com.bytedance.android.openlive.broadcast.api.model.Token;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiServiceManager;

import java.util.Map;

import org.json.JSONObject;

/**
 * 直播公共能力模块间接口
 */
@DSApiVersion(312)
public class DouyinBroadcastApi {

    public static final String BROADCAST_PLUGIN_PACKAGE_NAME = "com.byted.broadcast.lite";

    public static void fetchAccountInfo(DouyinBroadcastCallback callback) {
        DouyinBroadcastAuth.fetchAccountInfo(callback);
    }

    /**
     * Null here can also mean the auth service is not available yet.
     */
    @Nullable
    public static Token getAccessToken() {
        IBroadcastAuth broadcastAuth = BroadcastApiServiceManager.getBroadcastAuth();
        if (broadcastAuth != null) {
            return broadcastAuth.getAccessToken();
        }
        return null;
    }

    @Nullable
    public static AccountInfoResp getAccountInfo() {
        IBroadcastAuth broadcastAuth = BroadcastApiServiceManager.getBroadcastAuth();
        if (broadcastAuth != null) {
            return broadcastAuth.getAccountInfo();
        }
        return null;
    }

    public static void init(@NonNull DouyinBroadcastConfig ctx) {
        DouyinBroadcastInit.init(ctx);
    }

    /**
     * Returns false, not an error, when the auth service is unavailable, so false alone does not
     * prove the user is logged out.
     */
    public static boolean isAuthorized() {
        IBroadcastAuth broadcastAuth = BroadcastApiServiceManager.getBroadcastAuth();
        if (broadcastAuth != null) {
            return broadcastAuth.isAuthorized();
        }
        return false;
    }

    /**
     * Both flags come from DouyinBroadcastInit. BroadcastLoadingDialog.show reads the ready flag
     * to skip the dialog.
     */
    public static boolean isBroadcastLoading() {
        return DouyinBroadcastInit.isLoading();
    }

    public static boolean isBroadcastReady() {
        return DouyinBroadcastInit.isReady();
    }

    /**
     * Shortest login overload: every extra option is passed as false.
     */
    public static void login(@NonNull Activity activity, @NonNull DouyinBroadcastCallback callback) {
        DouyinBroadcastAuth.login(activity, false, false, false, callback);
    }

    public static void pauseBroadcast() {
        IBroadcastApi broadcastApi = BroadcastApiServiceManager.getBroadcastApi();
        if (broadcastApi != null) {
            broadcastApi.pauseBroadcast();
        }
    }

    public static void quitLogin() {
        IBroadcastAuth broadcastAuth = BroadcastApiServiceManager.getBroadcastAuth();
        if (broadcastAuth != null) {
            broadcastAuth.quitLogin();
        }
    }

    public static void refreshToken(@NonNull DouyinBroadcastCallback callback) {
        DouyinBroadcastAuth.refreshToken(callback);
    }

    public static void resumeBroadcast() {
        IBroadcastApi broadcastApi = BroadcastApiServiceManager.getBroadcastApi();
        if (broadcastApi != null) {
            broadcastApi.resumeBroadcast();
        }
    }

    /**
     * A null event is ignored. Otherwise its name and params go to the string overload, which does
     * nothing if the API service is missing.
     */
    public static void sendEvent(DouyinBroadcastEvent event) {
        if (event == null) {
            return;
        }
        sendEvent(event.getEventName(), event.getParams());
    }

    /**
     * Has no effect when broadcasting is already ready or when the activity is null, finishing or
     * destroyed.
     */
    public static void showBroadcastInitLoading(Activity activity) {
        BroadcastLoadingDialog.show(activity);
    }

    /**
     * Non-game start: the game flag is false and no game info is sent.
     */
    public static void startBroadcastWithDialog(Activity context, @NonNull LiveAngle liveAngle, @NonNull CamType camType, DouyinBroadcastBridge cb) {
        IBroadcastApi broadcastApi = BroadcastApiServiceManager.getBroadcastApi();
        if (broadcastApi != null) {
            broadcastApi.startBroadcastWithDialog(context, false, null, liveAngle, camType, cb);
        }
    }

    /**
     * Game start: the flag is true, and game info, angle and camera type are all passed as null.
     */
    public static void startGameBroadcastWithDialog(Activity context, DouyinBroadcastBridge cb) {
        IBroadcastApi broadcastApi = BroadcastApiServiceManager.getBroadcastApi();
        if (broadcastApi != null) {
            broadcastApi.startBroadcastWithDialog(context, true, null, null, null, cb);
        }
    }

    public static void turnOffBroadcast() {
        IBroadcastApi broadcastApi = BroadcastApiServiceManager.getBroadcastApi();
        if (broadcastApi != null) {
            broadcastApi.turnOffBroadcast();
        }
    }

    /**
     * The last login option is fixed to false; the first two come from the caller.
     */
    public static void login(@NonNull Activity activity, boolean supportAuth, boolean supportIdentityAuth, @NonNull DouyinBroadcastCallback callback) {
        DouyinBroadcastAuth.login(activity, supportAuth, supportIdentityAuth, false, callback);
    }

    public static void sendEvent(String eventName, JSONObject params) {
        IBroadcastApi broadcastApi = BroadcastApiServiceManager.getBroadcastApi();
        if (broadcastApi != null) {
            broadcastApi.sendEvent(eventName, params);
        }
    }

    /**
     * Like the shorter non-game overload, but forwards a game info map supplied by the caller.
     */
    public static void startBroadcastWithDialog(Activity context, Map<String, String> gameInfo, LiveAngle liveAngle, CamType camType, DouyinBroadcastBridge cb) {
        IBroadcastApi broadcastApi = BroadcastApiServiceManager.getBroadcastApi();
        if (broadcastApi != null) {
            broadcastApi.startBroadcastWithDialog(context, false, gameInfo, liveAngle, camType, cb);
        }
    }

    /**
     * Game start that carries a map of game info; angle and camera type are still null.
     */
    public static void startGameBroadcastWithDialog(Activity activity, Map<String,String> map, DouyinBroadcastBridge cb) {
        IBroadcastApi broadcastApi = BroadcastApiServiceManager.getBroadcastApi();
        if (broadcastApi != null) {
            broadcastApi.startBroadcastWithDialog(activity, true, map, null, null, cb);
        }
    }

    /**
     * Passes all four options through unchanged. The shorter overloads call the same
     * DouyinBroadcastAuth.login with fixed false values.
     */
    public static void login(@NonNull Activity activity, boolean supportAuth, boolean supportIdentityAuth, boolean supportWxAuth, @NonNull DouyinBroadcastCallback callback) {
        DouyinBroadcastAuth.login(activity, supportAuth, supportIdentityAuth, supportWxAuth, callback);
    }

    /**
     * @param camType         直播流类型
     * @param douyinBroadcastBridge 直播的回调事件处理器
     */
    public static void startBroadcastWithDialog(Activity context, boolean isGameBroadcast, Map<String, String> gameInfo, LiveAngle liveAngle, CamType camType,
                                                @Nullable DouyinBroadcastBridge douyinBroadcastBridge) {
        // General form in which the caller chooses the game flag; the annotation allows a null
        // bridge.
        IBroadcastApi broadcastApi = BroadcastApiServiceManager.getBroadcastApi();
        if (broadcastApi != null) {
            broadcastApi.startBroadcastWithDialog(context, isGameBroadcast, gameInfo, liveAngle, camType, douyinBroadcastBridge);
        }
    }

}
