// Stand-in for the Douyin live broadcast SDK's sign-in service (IBroadcastAuth; not served here).
// Signing in stands for the user's consent on the Douyin authorisation page: it grants an access
// token for this machine's Douyin account (open id, nickname, avatar), unless a test or run has set
// that the user refuses. Results come on the main thread. The token lives in memory until
// quitLogin(); revokeToken() makes the server side refuse it, as an expired token.
package com.bytedance.android.openlive.broadcast.stub.dsapi;

import android.app.Activity;

import com.bytedance.android.dy.sdk.api.DSTools;
import com.bytedance.android.openlive.broadcast.DouyinBroadcastCallback;
import com.bytedance.android.openlive.broadcast.api.IBroadcastAuth;
import com.bytedance.android.openlive.broadcast.api.model.AccountInfoResp;
import com.bytedance.android.openlive.broadcast.api.model.Token;

import java.util.UUID;

public class BroadcastAuthService implements IBroadcastAuth {

    public static final int ERROR_CANCELLED = -2;
    public static final int ERROR_NO_ACTIVITY = -1;

    private Token token;
    private boolean tokenRevoked;
    private AccountInfoResp accountInfo;
    private boolean userConsents = true;
    private String openId = "open_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    private String nickName = "Douyin User";
    private String avatarThumb;
    private int loginCount;

    @Override
    public synchronized Token getAccessToken() {
        return token;
    }

    @Override
    public synchronized AccountInfoResp getAccountInfo() {
        return accountInfo;
    }

    @Override
    public synchronized boolean isAuthorized() {
        return token != null;
    }

    @Override
    public void login(Activity activity, boolean showSwitchAccountBtn, boolean needRefreshLogin,
                      boolean needBackgroudAuth, DouyinBroadcastCallback callback) {
        DSTools.getMainHandler().post(() -> {
            int code = 0;
            String msg = null;
            synchronized (this) {
                if (token != null && !tokenRevoked && !needRefreshLogin) {
                    // already signed in: nothing to ask
                } else if (activity == null || activity.isFinishing()) {
                    code = ERROR_NO_ACTIVITY;
                    msg = "no activity to show the authorization page";
                } else if (!userConsents) {
                    code = ERROR_CANCELLED;
                    msg = "the user cancelled the authorization";
                } else {
                    token = newToken();
                    tokenRevoked = false;
                    loginCount++;
                }
            }
            if (callback != null) {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void refreshToken(DouyinBroadcastCallback callback) {
        DSTools.getMainHandler().post(() -> {
            boolean ok;
            synchronized (this) {
                ok = token != null;
                if (ok) {
                    token = newToken();
                    tokenRevoked = false;
                }
            }
            if (callback != null) {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(USER_UNAUTHORIZED, "user unauthorized");
                }
            }
        });
    }

    @Override
    public void fetchAccountInfo(DouyinBroadcastCallback callback) {
        DSTools.getMainHandler().post(() -> {
            boolean ok;
            synchronized (this) {
                ok = isTokenValid();
                if (ok) {
                    accountInfo = new AccountInfoResp(nickName, avatarThumb);
                }
            }
            if (callback != null) {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(USER_UNAUTHORIZED, "user unauthorized");
                }
            }
        });
    }

    @Override
    public synchronized void quitLogin() {
        token = null;
        tokenRevoked = false;
        accountInfo = null;
    }

    /** True when signed in with a token the server still accepts. */
    public synchronized boolean isTokenValid() {
        return token != null && !tokenRevoked;
    }

    // ---- test/run hooks ----

    /** Whether the user grants the authorization when asked (default true). */
    public synchronized void setUserConsents(boolean consents) {
        userConsents = consents;
    }

    /** The Douyin account that signs in here. */
    public synchronized void setAccount(String openId, String nickName, String avatarThumb) {
        this.openId = openId;
        this.nickName = nickName;
        this.avatarThumb = avatarThumb;
    }

    /** The server stops accepting the current token (as when it expires). */
    public synchronized void revokeToken() {
        tokenRevoked = true;
    }

    public synchronized int getLoginCount() {
        return loginCount;
    }

    private Token newToken() {
        return new Token("act." + UUID.randomUUID().toString().replace("-", ""), openId);
    }
}
