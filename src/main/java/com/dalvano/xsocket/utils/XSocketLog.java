/*
 * Static logger gated by a global flag that is off by default; when on, it writes to Android Log
 * under the fixed XSocket tag, with the given tag prefixed to the message.
 */
package com.dalvano.xsocket.utils;

import android.util.Log;

public class XSocketLog {
    public static boolean enabled = false;

    public static void d(String tag, Object msg) {
        if (enabled)
            Log.d("XSocket", tag + " " + msg.toString());
    }

    public static void debug(boolean enabled) {
        XSocketLog.enabled = enabled;
    }

    public static void e(String tag, Object msg) {
        if (enabled)
            Log.e("XSocket", tag + " " + msg.toString());
    }
}
