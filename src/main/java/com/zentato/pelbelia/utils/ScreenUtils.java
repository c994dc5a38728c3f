package com.zentato.pelbelia.utils;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtils {
    /** dp to pixels on this screen, rounded. */
    public static int dip2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
