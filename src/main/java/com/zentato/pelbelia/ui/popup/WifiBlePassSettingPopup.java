/*
 * Asks for the password of a scanned Wi-Fi network and passes the result to the callback. Confirm
 * requires a non-blank password only when the scan result reports an encryption value. For an open
 * network, it clears the field and passes an empty string. Cancel passes the literal string
 * "cancel" instead of a password.
 */
package com.zentato.pelbelia.ui.popup;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.CustomScanResult;
import com.zentato.pelbelia.utils.ToastUtils;

/**
 * 连接相关弹窗
 */
public class WifiBlePassSettingPopup extends CenterPopupView {

    private SureParamCallBack callback;
    AppCompatActivity activity;
    CustomScanResult scanResult;
    /**
     * Kept as a field because the confirm handler reads it and may clear it.
     */
    private EditText et_password;

    public WifiBlePassSettingPopup(AppCompatActivity activity, CustomScanResult scanResult,SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        this.scanResult = scanResult;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.wifi_pass_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_password = findViewById(R.id.et_password);
        et_password.setSelection(et_password.getText().length());

        TextView tv_wifiname = findViewById(R.id.tv_wifiname);
        tv_wifiname.setText(scanResult.getSsid());

        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives "cancel" before the popup closes.
                callback.call("cancel");
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("connectDev", "判断是否需要输入密码：" + scanResult.getEncryption());
                // A null or empty encryption value marks an open network; any non-empty value,
                // such as "WPA2", requires a password.
                if (scanResult.getEncryption() != null && scanResult.getEncryption().length() > 0) {
                    // This check uses the trimmed text, so whitespace alone counts as empty here.
                    if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                        ToastUtils.showShort(getContext().getString(R.string.home_bind_phone_wlan_pwd));
                        return;
                    }
                } else {
                    Log.i("connectDev", "不需要输入密码");
                    // Clears any typed text, so the callback below receives "" for an open
                    // network.
                    et_password.setText("");
                }
                // For a secured network this is the trimmed password, e.g. " pass123 " becomes
                // "pass123".
                callback.call(et_password.getText().toString().trim());
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
