package com.zentato.pelbelia.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;

/**
 * Asks before logging out; confirming runs the callback (the caller clears the account).
 */
public class LogoutPopup extends ConfirmPopup {
    public LogoutPopup(@NonNull Context context, SureCallBack callback) {
        super(context, callback, R.string.me_logout, R.string.me_logout_tip, R.string.public_confirm);
    }
}
