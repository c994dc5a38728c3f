// Stand-in for com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils of the Douyin SDK (not
// served here), the loader of the SDK's plugins. The plugins' work is done by the stand-ins in
// this tree (e.g. openlive.broadcast.stub.dsapi), so a plugin counts as present once it has been
// fetched (or loaded from a given local path); checking a plugin that was never fetched fails.
package com.bytedance.android.dy.sdk.platform;

import android.app.Application;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ZeusPlatformUtils {

    public static boolean hasInitZeus = false;

    private static Application application;
    private static final Map<String, String> customTags = new HashMap<>();
    private static final Set<String> fetchedPlugins = new HashSet<>();

    public static synchronized void addCustomTag(String key, String value) {
        customTags.put(key, value);
    }

    public static synchronized Map<String, String> getCustomTags() {
        return new HashMap<>(customTags);
    }

    public static void initZeus(Application app) {
        application = app;
        hasInitZeus = true;
    }

    public static void initZeus(Application app, boolean autoFetchPlugin, String pluginPackage) {
        initZeus(app);
        if (autoFetchPlugin) {
            fetchPlugin(pluginPackage);
        }
    }

    public static synchronized void fetchPlugin(String pluginPackage) {
        if (hasInitZeus && !TextUtils.isEmpty(pluginPackage)) {
            fetchedPlugins.add(pluginPackage);
        }
    }

    public static void checkPluginState(String pluginPackage, PluginInitCallback callback) {
        boolean present;
        synchronized (ZeusPlatformUtils.class) {
            present = fetchedPlugins.contains(pluginPackage);
        }
        if (present) {
            callback.onPluginInitSuccess();
        } else {
            callback.onPluginInitFailed("plugin not fetched: " + pluginPackage);
        }
    }

    public static void checkLocalPluginState(String pluginPackage, String pluginPath, PluginInitCallback callback) {
        if (!hasInitZeus || TextUtils.isEmpty(pluginPath)) {
            callback.onPluginInitFailed("no local plugin path for " + pluginPackage);
            return;
        }
        synchronized (ZeusPlatformUtils.class) {
            fetchedPlugins.add(pluginPackage);
        }
        callback.onPluginInitSuccess();
    }

    public static synchronized boolean isPluginReady(String pluginPackage) {
        return fetchedPlugins.contains(pluginPackage);
    }

    public static Application getApplication() {
        return application;
    }
}
