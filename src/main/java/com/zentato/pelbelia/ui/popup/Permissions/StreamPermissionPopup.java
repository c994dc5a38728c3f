package com.zentato.pelbelia.ui.popup.Permissions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.ConfirmPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * Explains why streaming needs the camera and the microphone before the system asks; confirming runs the callback.
 */
public class StreamPermissionPopup extends ConfirmPopup {
    public StreamPermissionPopup(@NonNull Context context, SureCallBack callback) {
        super(context, callback, R.string.permission_tao_title, R.string.permission_stream, R.string.public_confirm);
    }
}
