// Stand-in for com.bytedance.android.dy.sdk.api.log.DYLogger of the Douyin SDK (not served here):
// debug lines are written only after openDebugMode(); errors always.
package com.bytedance.android.dy.sdk.api.log;

import android.util.Log;

public class DYLogger {

    private static final String TAG = "DYLogger";
    private static volatile boolean debug;

    public static void openDebugMode() {
        debug = true;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(TAG, tag + " " + msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
