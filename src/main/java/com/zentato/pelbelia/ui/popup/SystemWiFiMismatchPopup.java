/*
 * Centered warning that the phone's current Wi-Fi differs from what the device expects; the
 * message names the current SSID. The SureParamCallBack receives the answer as a string: "true"
 * for confirm, and "false" for cancel or the back key.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * 系统Wi-Fi不匹配提示窗口
 */

public class SystemWiFiMismatchPopup extends CenterPopupView {

    private SureParamCallBack callback;
    private String deviceWifiName;
    private String systemWifiName;

    public SystemWiFiMismatchPopup(Context context, String deviceWifi24G, String currentWifiSSID, SureParamCallBack sureCallBack) {
        super(context);
        callback = sureCallBack;
        deviceWifiName = deviceWifi24G;
        systemWifiName = currentWifiSSID;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_system_wifi_mismatch;
    }

    @Override
    protected boolean onBackPressed() {
        // Back is reported as "false", like cancel, before the default back handling runs.
        callback.call("false");
        return super.onBackPressed();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTips = findViewById(R.id.txt_content);
        tvTips.setText(getContext().getString(R.string.my_device_bind_system_wifi_mismatch, systemWifiName));

        // 设置按钮点击事件
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            // For both buttons the callback runs before dismiss.
            callback.call("false");
            dismiss();
        });

        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            callback.call("true");
            dismiss();
        });
    }
}
