package com.zentato.pelbelia.utils;

/**
 * The app's toasts (short and long), shown from any thread through MVVMHabit's toast helper.
 */
public class ToastUtils {

    public static void showShort(CharSequence text) {
        me.goldze.mvvmhabit.utils.ToastUtils.showShort(text);
    }

    public static void showShortToast(CharSequence text) {
        me.goldze.mvvmhabit.utils.ToastUtils.showShort(text);
    }

    public static void showLongToast(CharSequence text) {
        me.goldze.mvvmhabit.utils.ToastUtils.showLong(text);
    }
}
