/*
 * Shows a fixed centered success dialog, built from its layout resource, whose only button
 * dismisses it and then reports an empty string to the caller.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.popup;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

@SuppressLint("ViewConstructor")
public class BindTAOCloudSuccessPopup extends CenterPopupView {

    private String message;
    private SureParamCallBack callback;
    AppCompatActivity activity;

    public BindTAOCloudSuccessPopup(@NonNull AppCompatActivity activity, String message, SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_tao_cloud_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Only this button reports to the caller; closing the popup any other way does not call
        // the callback.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            callback.call("");
        });
    }

}
