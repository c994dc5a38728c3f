// Stands in for XPopup's com.lxj.xpopup.util.XPopupUtils (library not served here): the helpers the
// app calls (a short toast) and the sizes the popups measure with.
package com.lxj.xpopup.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

public class XPopupUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
