/*
 * Asks for the password of one scanned Wi-Fi network, showing its SSID, and hands the result to a
 * SureParamCallBack as a single string. Cancel sends "cancel". Confirm sends the trimmed password,
 * or an empty string when the network's capabilities name none of WEP, PSK or EAP. In both cases
 * the popup then dismisses itself.
 */
package com.zentato.pelbelia.ui.popup;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.utils.ToastUtils;

public class WifiPassSettingPopup extends CenterPopupView {
    AppCompatActivity context;
    private EditText passwordEdit;
    ScanResult scanResult;
    /**
     * Receives either the literal "cancel" or the trimmed password text, and the caller can tell
     * them apart only by that value.
     */
    private SureParamCallBack callback;

    public WifiPassSettingPopup(AppCompatActivity context, ScanResult scanResult, SureParamCallBack callback) {
        super(context);
        this.context = context;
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
        //首先找到EditText
        passwordEdit = findViewById(R.id.et_password);
        //然后设置光标移到最后
        passwordEdit.setSelection(passwordEdit.getText().length());
        TextView wifiName = findViewById(R.id.tv_wifiname);
        wifiName.setText(scanResult.SSID);
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call("cancel");
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("connectDev", "判断是否需要输入密码：" + scanResult.capabilities);
                String capabilities = scanResult.capabilities;
                // When the capabilities string contains WEP, PSK or EAP, an empty field shows a
                // toast and returns without calling back or dismissing, so the user can try again.
                if (capabilities != null && capabilities.contains("WEP") || scanResult.capabilities.contains("PSK") || scanResult.capabilities.contains("EAP")) {
                    if (TextUtils.isEmpty(passwordEdit.getText())) {
                        ToastUtils.showShort(getContext().getString(R.string.home_bind_phone_wlan_pwd));
                        return;
                    }
                }else {
                    Log.i("connectDev", "不需要输入密码");
                    // Clearing the field makes the callback below receive an empty string for an
                    // open network, even if text was typed.
                    passwordEdit.setText("");
                }

                // trim() removes surrounding spaces, so a field holding only spaces passes the
                // emptiness check above but sends "" here.
                callback.call(passwordEdit.getText().toString().trim());
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
