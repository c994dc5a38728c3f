// Stands in for MVVMHabit (me.goldze.mvvmhabit): holds the application context for the utilities
// (SPUtils, ToastUtils); BaseApplication sets it.
package me.goldze.mvvmhabit.utils;

import android.annotation.SuppressLint;
import android.content.Context;

public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(context) was not called: the Application must extend BaseApplication");
        }
        return context;
    }
}
