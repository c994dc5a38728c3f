/*
 * Contract for the auth service behind DouyinBroadcastAuth. It has direct getters for the token,
 * account info and authorization state, callback-based login, token refresh and account fetch, and
 * quitLogin.
 */
package com.bytedance.android.openlive.broadcast.api;

import android.app.Activity;

import com.bytedance.android.openlive.broadcast.DouyinBroadcastCallback;
import com.bytedance.android.openlive.broadcast.api.model.AccountInfoResp;
import com.bytedance.android.openlive.broadcast.api.model.Token;

public interface IBroadcastAuth {

    int USER_UNAUTHORIZED = 4019002;

    Token getAccessToken();

    AccountInfoResp getAccountInfo();

    boolean isAuthorized();

    void login(Activity activity, boolean showSwitchAccountBtn, boolean needRefreshLogin, boolean needBackgroudAuth, DouyinBroadcastCallback callback);

    void refreshToken(DouyinBroadcastCallback callback);

    void fetchAccountInfo(DouyinBroadcastCallback callback);

    void quitLogin();

}
