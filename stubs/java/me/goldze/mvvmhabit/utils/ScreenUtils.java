// Stands in for MVVMHabit (me.goldze.mvvmhabit): the screen size in pixels.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
