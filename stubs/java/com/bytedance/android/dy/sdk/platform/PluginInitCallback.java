// Stand-in for com.bytedance.android.dy.sdk.platform.PluginInitCallback of the Douyin SDK (not
// served here): the outcome of loading a plugin.
package com.bytedance.android.dy.sdk.platform;

public interface PluginInitCallback {
    void onPluginInitSuccess();

    void onPluginInitFailed(String message);
}
