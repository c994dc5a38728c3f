/*
 * Static front for login, token refresh and account-info fetch. Each call looks up the auth
 * service from BroadcastApiServiceManager and forwards to it, or skips the call when the service
 * is absent.
 */
package com.bytedance.android.openlive.broadcast.api;

import android.app.Activity;

import com.bytedance.android.openlive.broadcast.DouyinBroadcastCallback;
import com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiServiceManager;

public class DouyinBroadcastAuth {

    public static void login(Activity activity, boolean showSwitchAccountBtn, boolean needRefreshLogin, boolean needBackgroudAuth, DouyinBroadcastCallback callback) {
        IBroadcastAuth auth = getBroadcastAuth(callback);
        if (auth != null) {
            auth.login(activity, showSwitchAccountBtn, needRefreshLogin, needBackgroudAuth, callback);
        }
    }

    public static void refreshToken(DouyinBroadcastCallback callback) {
        IBroadcastAuth auth = getBroadcastAuth(callback);
        if (auth != null) {
            auth.refreshToken(callback);
        }
    }

    public static void fetchAccountInfo(DouyinBroadcastCallback callback) {
        IBroadcastAuth auth = getBroadcastAuth(callback);
        if (auth != null) {
            auth.fetchAccountInfo(callback);
        }
    }


    /**
     * When the service is missing, a non-null callback gets onFailed with code 4 and the caller
     * then skips its call. With a null callback, the request is dropped with no notice.
     */
    private static IBroadcastAuth getBroadcastAuth(DouyinBroadcastCallback callback) {
        IBroadcastAuth auth = BroadcastApiServiceManager.getBroadcastAuth();
        if (auth == null && callback != null) {
            callback.onFailed(4, "BroadcastAuthService is null");
        }
        return auth;
    }

}
