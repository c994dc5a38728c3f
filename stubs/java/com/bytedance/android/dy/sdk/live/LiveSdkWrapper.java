// Stand-in for com.bytedance.android.dy.sdk.live.LiveSdkWrapper of the Douyin SDK (not served
// here): starts the live part; it needs the application of the config.
package com.bytedance.android.dy.sdk.live;

import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.internal.live.AwemeLiveEntrance;

public class LiveSdkWrapper {

    private boolean initialized;

    public void init(SdkInitConfig config, AwemeLiveEntrance.LiveSdkInitialCallback callback) {
        if (config == null || config.application == null) {
            callback.onInitFailed("live", "application is null");
            return;
        }
        initialized = true;
        callback.onInitSuccess();
    }

    public boolean isInitialized() {
        return initialized;
    }
}
