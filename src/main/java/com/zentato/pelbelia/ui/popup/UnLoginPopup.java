package com.zentato.pelbelia.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;

/**
 * Asks a signed-out user to log in; confirming runs the callback (the caller opens LoginActivity).
 */
public class UnLoginPopup extends ConfirmPopup {
    public UnLoginPopup(@NonNull Context context, SureCallBack callback) {
        super(context, callback, R.string.public_tips, R.string.login_unlogin_tips, R.string.login_login);
    }
}
