package com.zentato.pelbelia.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;

/**
 * Asks before the device is unbound from the account; confirming runs the callback.
 */
public class UnbindDevPopup extends ConfirmPopup {
    public UnbindDevPopup(@NonNull Context context, SureCallBack callback) {
        super(context, callback, R.string.public_unbind, R.string.my_device_unbind_tips, R.string.my_device_unbind_now);
    }
}
