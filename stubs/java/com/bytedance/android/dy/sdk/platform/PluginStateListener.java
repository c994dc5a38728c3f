// Stand-in for com.bytedance.android.dy.sdk.platform.PluginStateListener of the Douyin SDK (not
// served here): hears when a plugin is ready.
package com.bytedance.android.dy.sdk.platform;

public interface PluginStateListener {
    void onPluginLoaded(String packageName, boolean success);
}
