// Stands in for MVVMHabit (me.goldze.mvvmhabit): dp/px conversions by the display density.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
