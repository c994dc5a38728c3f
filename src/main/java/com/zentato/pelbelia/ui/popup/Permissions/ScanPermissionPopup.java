package com.zentato.pelbelia.ui.popup.Permissions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.ConfirmPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * Explains why scanning needs the camera before the system asks; confirming runs the callback.
 */
public class ScanPermissionPopup extends ConfirmPopup {
    public ScanPermissionPopup(@NonNull Context context, SureCallBack callback) {
        super(context, callback, R.string.permission_tao_title, R.string.permission_camera, R.string.public_confirm);
    }
}
