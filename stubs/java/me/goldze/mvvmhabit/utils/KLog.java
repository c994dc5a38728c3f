// Stands in for MVVMHabit (me.goldze.mvvmhabit): a switchable log. KLog.init(false) silences it.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/**
 * Passes each message to android.util.Log as String.valueOf(msg), unless init(false) was the last
 * switch.
 */
public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static volatile boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (showLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (showLog) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        if (showLog) Log.e(tag, String.valueOf(msg));
    }
}
