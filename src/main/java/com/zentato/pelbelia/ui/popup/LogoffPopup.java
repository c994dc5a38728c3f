package com.zentato.pelbelia.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;

/**
 * Asks before deregistering the account; confirming runs the callback (the caller opens the deregistration page).
 */
public class LogoffPopup extends ConfirmPopup {
    public LogoffPopup(@NonNull Context context, SureCallBack callback) {
        super(context, callback, R.string.user_logoff_title, R.string.user_logoff_tips, R.string.user_logoff_confirm);
    }
}
