// Stand-in for com.bytedance.sdk.open.aweme.utils.LogUtils of the Douyin open SDK (not served
// here): the SDK's logger.
package com.bytedance.sdk.open.aweme.utils;

import android.util.Log;

public class LogUtils {

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
