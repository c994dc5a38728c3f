/*
 * Static entry point that builds a SelectMultPageFilterPopup and shows it through XPopup as a
 * centred scale-and-fade dialog. The dialog stays open when the user taps outside it, and it
 * neither opens the soft keyboard nor focuses an edit field.
 */
package com.zentato.pelbelia.ui.popup.selectfile;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;
import java.util.Map;

public final class SelectMultPageFilterDialog {

    private SelectMultPageFilterDialog() {
    }

    /**
     * Passes a null extension map, so only type filtering is requested.
     */
    public static void show(Activity activity, List<String> allowedTypes, boolean multiSelect, SelectMultPageFilterCallback callback) {
        show(activity, allowedTypes, null, multiSelect, callback);
    }

    public static void show(Activity activity, List<String> allowedTypes, Map<String, List<String>> extensionFilters, boolean multiSelect, SelectMultPageFilterCallback callback) {
        // With a null activity nothing is shown and the callback is never called.
        if (activity == null) return;
        SelectMultPageFilterPopup popup = new SelectMultPageFilterPopup(activity, allowedTypes, extensionFilters, multiSelect, callback);
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }
}
