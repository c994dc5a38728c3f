/*
 * Reports why setting the device's Wi-Fi failed, picking the message from an error code in the
 * 1000 and 2000 ranges. The callback hears from both buttons and from the back key before the
 * popup closes. For code 2002 the confirm button is relabelled as a retry, though it still sends
 * "confirm".
 */
package com.zentato.pelbelia.ui.popup.devConnect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

/**
 * 设置设备wifi失败提示
 */
public class SetDevWifiFailedPopup extends CenterPopupView {
    /**
     * The callback receives "cancel" from both the cancel button and onBackPressed(), and "confirm" from the
     * confirm button. Callers cannot tell the two cancel paths apart.
     */
    private SureParamCallBack callback;
    String devName;
    /**
     * Codes 1000–1003 and 2000–2004 are recognised. Any other value leaves the content text unset
     * and the confirm label unchanged.
     */
    int errorCode;
    public SetDevWifiFailedPopup(Context context, String devName, int errorCode, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
        this.devName = devName;
        this.errorCode = errorCode;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_connect_dev_wifi_ap_failed;
    }

    @Override
    protected boolean onBackPressed() {
        // Sends the same "cancel" as the cancel button, then returns the result of super.onBackPressed().
        callback.call("cancel");
        return super.onBackPressed();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_content = findViewById(R.id.tv_content);
        // Kept in a local because code 2002 relabels it and the click listener below is set on it.
        TextView btn_confirm = findViewById(R.id.btn_confirm);
        // The checks are separate ifs rather than else-ifs. Because the codes are distinct, at
        // most one of them sets the text.
        if (errorCode == 1000) {
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_set_failed_1000));
        }
        if (errorCode == 1001) {
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_set_failed_1001));
        }
        if (errorCode == 1002) {
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_set_failed_1002));
        }
        if (errorCode == 1003) {
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_set_failed_1003));
        }
        if (errorCode == 2000) {
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_set_failed_2000));
        }
        if (errorCode == 2001) {
            // Only 2001 and 2002 format devName into their messages.
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_set_failed_2001,devName));
        }
        if (errorCode == 2002) {
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_set_failed_2002,devName));
            // The retry label changes only the text. The button still sends "confirm", so the
            // caller decides what retrying means.
            btn_confirm.setText(getContext().getString(R.string.public_try_again));
        }
        if (errorCode == 2003) {
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_set_failed_2003));
        }
        if (errorCode == 2004) {
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_set_failed_2004));
        }
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call("cancel");
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call("confirm");
                dismiss();
            }
        });
    }
}
