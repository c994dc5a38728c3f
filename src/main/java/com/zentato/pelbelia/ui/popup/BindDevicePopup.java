package com.zentato.pelbelia.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;

/**
 * Offers to bind a device when the account has none; confirming runs the callback (the caller starts the set-up).
 */
public class BindDevicePopup extends ConfirmPopup {
    public BindDevicePopup(@NonNull Context context, SureCallBack callback) {
        super(context, callback, R.string.home_add_device, R.string.home_bind_pelbelia_tips, R.string.public_bind);
    }
}
