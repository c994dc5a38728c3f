// Stand-in for com.bytedance.android.dy.sdk.internal.live.AwemeLiveEntrance of the Douyin SDK (not
// served here): records whether live initialised and hands out the live-room service after it did.
package com.bytedance.android.dy.sdk.internal.live;

import com.bytedance.android.live.base.api.IOuterLiveRoomService;

public class AwemeLiveEntrance {

    public interface LiveSdkInitialCallback {
        void onInitSuccess();

        void onInitFailed(String tag, String msg);
    }

    private volatile IOuterLiveRoomService service;
    private volatile String lastError;

    public void onLiveInitialized(boolean success, String tag, String msg) {
        if (success) {
            service = new IOuterLiveRoomService() {
            };
            lastError = null;
        } else {
            service = null;
            lastError = tag + " " + msg;
        }
    }

    /** Null until live has initialised. */
    public IOuterLiveRoomService getLiveOuterRoomService() {
        return service;
    }

    public String getLastError() {
        return lastError;
    }
}
