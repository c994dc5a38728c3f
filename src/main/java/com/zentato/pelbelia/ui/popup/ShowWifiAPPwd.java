/*
 * Centered dialog showing a device's hotspot password from a DevWifiAPEntity, with the device name
 * in its title. Both the confirm button and the close icon call the SureParamCallBack with an
 * empty string and then dismiss. The caller therefore gets the same result whichever way the user
 * leaves.
 */
package com.zentato.pelbelia.ui.popup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.DevWifiAPEntity;

public class ShowWifiAPPwd extends CenterPopupView {

    /**
     * Must be non-null when onCreate runs; its hotspo_pass field is shown as it is.
     */
    DevWifiAPEntity entity;
    AppCompatActivity activity;
    private SureParamCallBack callback;
    private String deviceName;

    public ShowWifiAPPwd(AppCompatActivity activity, String deviceName,
                         DevWifiAPEntity entity, SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.entity = entity;
        this.deviceName = deviceName;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_show_wifi_ap_pwd;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView deviceNameView = findViewById(R.id.tv_dev_name);
        deviceNameView.setText(getContext().getString(R.string.my_device_info_wifi_ap_pwd_set_title, deviceName));

        TextView txtVerifyCode = findViewById(R.id.txtVerifyCode);
        txtVerifyCode.setText(entity.hotspo_pass);

        TextView btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty argument carries no data; the call only reports that the dialog was
                // closed. The callback is required.
                callback.call("");
                dismiss();
            }
        });

        View iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call as confirm, so closing with the icon is reported in the same way.
                callback.call("");
                dismiss();
            }
        });
    }

}
