/*
 * Keeps an environment and a channel string in static fields; update sets both, and each getter
 * returns null until update first runs.
 */
package com.bytedance.android.dy.sdk.api.http;

public class DSHttpManager {

    private static String env;
    private static String channel;

    public static void update(String env, String channel) {
        DSHttpManager.env = env;
        DSHttpManager.channel = channel;
    }

    public static String getEnv() {
        return env;
    }

    public static String getChannel() {
        return channel;
    }
}
