/*
 * Reuses the registration confirm popup and changes only its message, which becomes the failure
 * text formatted with the email; the buttons and callback come from the parent.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

/**
 * The confirm popup's shape for a failed face registration: "cancel" closes, "ok" registers again.
 */
public class RegisterFailPopup extends RegisterConfirmPopup {
    private final String email;

    public RegisterFailPopup(@NonNull Context context, String email, SureParamCallBack callback) {
        super(context, email, callback);
        // Kept in this class because setupContent needs it to format the message.
        this.email = email;
    }

    @Override
    protected void setupContent() {
        ((TextView) findViewById(R.id.txt_content)).setText(getContext().getString(R.string.face_video_register_failed, email));
    }
}
