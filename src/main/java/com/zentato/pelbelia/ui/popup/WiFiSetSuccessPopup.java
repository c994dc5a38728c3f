/*
 * Shows a centered popup whose only action, confirm, closes it and then passes an empty string to
 * the callback.
 */
package com.zentato.pelbelia.ui.popup;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * 配网小弹窗
 */
public class WiFiSetSuccessPopup extends CenterPopupView {

    private SureParamCallBack callback;
    AppCompatActivity activity;
    String message;

    public WiFiSetSuccessPopup(AppCompatActivity activity, String message, SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        this.message = message;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popub_wifi_set_success;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss starts before the callback runs, the reverse of the order in the
                // template and verify-code popups.
                dismiss();
                // The empty string carries no data; the caller only learns that the user
                // confirmed.
                callback.call("");
            }
        });

    }
}
