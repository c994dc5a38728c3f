/*
 * Explains why connecting to a device's Wi-Fi access point failed, choosing the message from an
 * error code and inserting the device name where the message takes it. Confirm runs the callback
 * and then closes the popup. Cancel only closes it.
 */
package com.zentato.pelbelia.ui.popup.devConnect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * 连接设备失败弹窗
 */
public class ConnectDevWifiApFailedPopup extends CenterPopupView {
    private SureCallBack callback;
    String devName;
    int errorCode;
    public ConnectDevWifiApFailedPopup(Context context, String devName,int errorCode, SureCallBack callback) {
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
    protected void onCreate() {
        super.onCreate();
        TextView tv_content = findViewById(R.id.tv_content);
        // Codes 1, 2 and 4 format devName into their messages and code 3 uses a fixed message. Any
        // other code leaves the content text unset.
        if (errorCode == 1) {
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_ap_failed_no_find,devName));
        }else if (errorCode == 2)
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_ap_failed_pwd_error,devName));
        else if (errorCode == 3)
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_ap_taoid_error));
        else if (errorCode == 4)
            tv_content.setText(getContext().getString(R.string.connect_dev_wifi_ap_error_timeout,devName));
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The callback carries no value, so the error code is not passed back to the caller.
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call();
                dismiss();
            }
        });
    }
}
