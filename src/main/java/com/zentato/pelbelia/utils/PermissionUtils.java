package com.zentato.pelbelia.utils;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.Permissions.RejectPermissionPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;

import java.util.ArrayList;

/**
 * The permission popups: why a refused permission is needed (type 1 camera, 2 album, 3 location,
 * 4 Bluetooth; confirming opens the app's permission settings), and why the media permission is
 * asked before the system asks.
 */
public class PermissionUtils {

    public static void showRejectPermissionPopup(Activity activity, int type) {
        RejectPermissionPopup popup = new RejectPermissionPopup(activity, type, new SureCallBack() {
            @Override
            public void call() {
                XXPermissions.startPermissionActivity(activity, new ArrayList<>());
            }
        });
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup).show();
    }

    public static void showMediaPermissionPopup(Activity activity, SureCallBack callBack) {
        new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asConfirm(activity.getString(R.string.permission_tao_title), activity.getString(R.string.permissions_media),
                        activity.getString(R.string.public_cancel), activity.getString(R.string.public_confirm),
                        callBack::call, null, false).show();
    }
}
