// Stand-in for com.bytedance.android.dy.sdk.api.SdkInitConfig of the Douyin SDK (not served
// here): start-up settings of the Douyin SDK.
package com.bytedance.android.dy.sdk.api;

import android.app.Application;

public class SdkInitConfig {
    public Application application;
    /** Initialise live even when the live plugin asks to be started on demand only. */
    public boolean forceInitLive;
}
