// Stand-in for com.bytedance.android.openlive.broadcast.stub.dsapi.BroadcastApiServiceManager of
// the Douyin live broadcast SDK (not served here): once init() has run (the SDK's service load),
// it hands out the sign-in service and the live service of this machine (BroadcastAuthService,
// BroadcastApiService), and gives BroadcastJsonUtil its JSON reader (Gson), as the loaded plugin
// does; before that both are null.
package com.bytedance.android.openlive.broadcast.stub.dsapi;

import com.bytedance.android.dy.sdk.api.service.BroadcastJsonUtil;
import com.bytedance.android.openlive.broadcast.api.IBroadcastApi;
import com.bytedance.android.openlive.broadcast.api.IBroadcastAuth;
import com.google.gson.Gson;

public class BroadcastApiServiceManager {

    private static final Gson GSON = new Gson();

    private static BroadcastAuthService authService;
    private static BroadcastApiService apiService;

    public static synchronized void init() {
        if (authService == null) {
            authService = new BroadcastAuthService();
            apiService = new BroadcastApiService(authService);
        }
        BroadcastJsonUtil.setProvider(new BroadcastJsonUtil.Provider() {
            @Override
            public <T> T fromJson(Object json, Class<T> classOfT) {
                if (json == null) {
                    return null;
                }
                try {
                    return GSON.fromJson(json.toString(), classOfT);
                } catch (RuntimeException e) {
                    return null;
                }
            }
        });
    }

    public static synchronized IBroadcastApi getBroadcastApi() {
        return apiService;
    }

    public static synchronized IBroadcastAuth getBroadcastAuth() {
        return authService;
    }

    /** The live service with its state (test hook); null before init(). */
    public static synchronized BroadcastApiService getApiService() {
        return apiService;
    }

    /** The sign-in service with its state (test hook); null before init(). */
    public static synchronized BroadcastAuthService getAuthService() {
        return authService;
    }
}
