/*
 * Asks whether the device should connect through the phone's hotspot, with the device name
 * inserted into the prompt. The answer goes to a SureParamCallBack as the string "yes" or "no",
 * and the popup then closes itself.
 */
package com.zentato.pelbelia.ui.popup.devConnect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

/**
 * 设备连接手机热点提示
 */
public class PhoneAPPopup extends CenterPopupView {
    private SureParamCallBack callback;
    String devName;
    public PhoneAPPopup(Context context, String devName, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
        this.devName = devName;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_phone_ap;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(getContext().getString(R.string.connect_dev_wifi_phone_ap,devName));
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports "no" instead of closing silently, so both buttons give the caller
                // an answer.
                callback.call("no");
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call("yes");
                dismiss();
            }
        });
    }
}
