/*
 * Centered success dialog with a single confirm button. Confirm dismisses the popup and then calls
 * the SureParamCallBack with an empty string. The callback must be non-null, since it is not
 * checked.
 */
package com.zentato.pelbelia.ui.popup;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * 成功提示弹窗
 */
public class SucessPopup extends CenterPopupView {

    AppCompatActivity activity;
    private SureParamCallBack callback;
    private String message;

    public SucessPopup(AppCompatActivity activity, String sucessMessage, SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.message = sucessMessage;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sucess_pelbelia_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Unlike in ShowWifiAPPwd, the callback here runs after dismiss.
                callback.call("");
            }
        });
    }
}
