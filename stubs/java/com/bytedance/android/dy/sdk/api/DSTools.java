// Stand-in for com.bytedance.android.dy.sdk.api.DSTools of the Douyin SDK (not served here): the
// application it was started with, a main-thread handler and lenient number parsing.
package com.bytedance.android.dy.sdk.api;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class DSTools {

    private static Application application;
    private static Handler mainHandler;

    public static void init(Application app) {
        if (app != null) {
            application = app;
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** 0 for null or text that is not a whole number. */
    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
