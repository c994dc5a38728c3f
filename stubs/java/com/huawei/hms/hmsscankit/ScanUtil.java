// Stands in for Huawei scan kit's com.huawei.hms.hmsscankit.ScanUtil (SDK not served here): there is
// no camera scanner in this build, so startScan answers the activity's onActivityResult (posted to
// the main thread) with the code text a run or a test has set through setScanResult: RESULT_OK and
// an HmsScan under ScanUtil.RESULT, or RESULT_CANCELED when none is set.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.lang.reflect.Method;

public class ScanUtil {
    /** The Intent extra holding the HmsScan. */
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;

    private static volatile String scanResult;

    /** Sets the code text that the following scans read (null: scans are cancelled). */
    public static void setScanResult(String codeText) {
        scanResult = codeText;
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        final String text = scanResult;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Intent data = null;
            int resultCode = Activity.RESULT_CANCELED;
            if (text != null) {
                data = new Intent().putExtra(RESULT, new HmsScan(text));
                resultCode = Activity.RESULT_OK;
            }
            deliver(activity, requestCode, resultCode, data);
        });
        return SUCCESS;
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the scan result", e);
        }
    }
}
