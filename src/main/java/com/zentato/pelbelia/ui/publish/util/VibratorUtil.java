/*
 * Wraps the system Vibrator service for one-shot pulses, patterned pulses and cancelling. Both
 * vibrate methods return the service, or null when it is unavailable, so the caller can pass the
 * result to cancel to stop a repeating pattern.
 */
package com.zentato.pelbelia.ui.publish.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;

/**
 * Description:<Vibrator震动工具类><br>
 */

public class VibratorUtil {

    /**
     * 判断设备是否有震动设备
     *
     * @return true 有震动设备，false 没有震动设备
     */
    public static boolean hasVibrator(Context context) {
        // getSystemService can return null, which is reported the same as having no vibrator.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator != null && vibrator.hasVibrator();
    }

    /**
     * 需要判断设备是否有震动器
     *
     * @param milliseconds 只震动一次，毫秒返回，设备不支持震动，返回null
     */
    @SuppressLint("MissingPermission")
    public static Vibrator vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            vibrator.vibrate(milliseconds);
        // The instance is returned even when the device has no vibrator hardware, since only a
        // null service is checked.
        return vibrator;
    }

    /**
     * 根据 pattern 的节奏重复震动
     *
     * @param pattern  震动节奏(亮、暗)
     * @param isRepeat 是否重复震动
     * @return 设备不支持震动，返回null
     */
    @SuppressLint("MissingPermission")
    public static Vibrator vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            vibrator.vibrate(pattern, isRepeat ? 1 : -1);
        return vibrator;
    }

    /**
     * 如果你启动了震动，在程序结束或者不需要的时候请关闭它
     *
     * @param vibrator vibrator
     */
    @SuppressLint("MissingPermission")
    public static void cancel(Vibrator vibrator) {
        // Accepts the possibly null result of vibrate, so a failed vibrate call can be cancelled
        // without a check.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
