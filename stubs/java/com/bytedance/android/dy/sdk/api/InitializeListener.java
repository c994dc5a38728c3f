// Stand-in for com.bytedance.android.dy.sdk.api.InitializeListener of the Douyin SDK (not served
// here): the outcome of the video SDK's initialisation.
package com.bytedance.android.dy.sdk.api;

public interface InitializeListener {
    void onInitializeFinished(boolean succeed, String tag, String message);
}
