/*
 * Shows a centered failure dialog with a message from the caller and reports the user's choice
 * through one string callback. The confirm button reports an empty string and the help link
 * reports "help". Both dismiss the popup before calling back.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.popup;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

@SuppressLint("ViewConstructor")
public class BindTAOCloudFailedPopup extends CenterPopupView {

    private String message;
    private SureParamCallBack callback;
    AppCompatActivity activity;

    /**
     * The message and callback are only stored here and are read in onCreate, after the library
     * has inflated the layout from getImplLayoutId.
     */
    public BindTAOCloudFailedPopup(@NonNull AppCompatActivity activity, String message, SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_tao_cloud_failed;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ((TextView) findViewById(R.id.tv_msg)).setText(message);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            callback.call("");
        });
        findViewById(R.id.tv_help).setOnClickListener(v -> {
            dismiss();
            callback.call("help");
        });
    }

}
