/*
 * Shows a centered XPopup dialog built from the registration success layout. Tapping its confirm
 * button reports "ok" to the callback and then dismisses the dialog.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

public class RegisteSuccessPopup extends CenterPopupView {
    private String text;
    private SureParamCallBack callback;
    public RegisteSuccessPopup(@NonNull Context context, String text, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
        this.text = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_face_video_registe_success;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss and must not be null, because the constructor
                // stores it without a check and it is first used here, on tap.
                callback.call("ok");
                RegisteSuccessPopup.this.dismiss();
            }
        });
    }
}
