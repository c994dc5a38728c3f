/*
 * Opens SelectMultPageFilterOneClickPopup with the same XPopup settings as
 * SelectMultPageFilterDialog. The overloads fill in defaults and funnel into the last one: no
 * extension filters, camera id 0, start timestamp 0 and a null music set. That last overload
 * builds the popup with every argument and shows it.
 */
package com.zentato.pelbelia.ui.popup.selectfile;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SelectMultPageFilterOneClickDialog {

    private SelectMultPageFilterOneClickDialog() {
    }

    /**
     * Passes defaults: no extension filters, camera id 0, start timestamp 0 and no music set.
     */
    public static void show(Activity activity, List<String> allowedTypes, boolean multiSelect, SelectMultPageFilterCallback callback) {
        show(activity, allowedTypes, null, multiSelect, 0, 0L, null, callback);
    }

    /**
     * Keeps the extension filters but zeroes the one-click camera and timestamp.
     */
    public static void show(Activity activity, List<String> allowedTypes, Map<String, List<String>> extensionFilters, boolean multiSelect, SelectMultPageFilterCallback callback) {
        show(activity, allowedTypes, extensionFilters, multiSelect, 0, 0L, null, callback);
    }
    /**
     * Sets the camera id and start time in seconds, with no extension filters or music set.
     */
    public static void show(Activity activity, List<String> allowedTypes, boolean multiSelect,
                            int oneClickCameraId, long oneClickStartTimestampSeconds, SelectMultPageFilterCallback callback) {
        show(activity, allowedTypes, null, multiSelect, oneClickCameraId, oneClickStartTimestampSeconds, null, callback);
    }

    /**
     * Same as the camera overload but also passes allMusicData through to the popup.
     */
    public static void show(Activity activity, List<String> allowedTypes, boolean multiSelect,
                            int oneClickCameraId, long oneClickStartTimestampSeconds,
                            Set<String> allMusicData,
                            SelectMultPageFilterCallback callback) {
        show(activity, allowedTypes, null, multiSelect, oneClickCameraId, oneClickStartTimestampSeconds, allMusicData, callback);
    }

    public static void show(Activity activity, List<String> allowedTypes, Map<String, List<String>> extensionFilters, boolean multiSelect,
                            int oneClickCameraId, long oneClickStartTimestampSeconds,
                            Set<String> allMusicData,
                            SelectMultPageFilterCallback callback) {
        // With a null activity nothing is shown and the callback is never called.
        if (activity == null) return;
        SelectMultPageFilterOneClickPopup popup = new SelectMultPageFilterOneClickPopup(
                activity,
                allowedTypes,
                extensionFilters,
                multiSelect,
                oneClickCameraId,
                oneClickStartTimestampSeconds,
                allMusicData,
                callback
        );
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }
}
