// Stand-in for com.bytedance.android.dy.sdk.api.DSToast of the Douyin SDK (not served here): a
// toast over the application given to DSTools.init, shown on the main thread.
package com.bytedance.android.dy.sdk.api;

import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

public class DSToast {

    public static void show(String message, int duration) {
        final Application app = DSTools.getApplication();
        if (app == null || message == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, duration).show();
        } else {
            DSTools.getMainHandler().post(() -> Toast.makeText(app, message, duration).show());
        }
    }
}
