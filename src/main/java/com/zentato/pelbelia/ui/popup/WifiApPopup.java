/*
 * Shows the given hotspot SSID and asks for its password. Confirm closes the popup and hands the
 * trimmed password to the callback; cancel only closes, with no callback.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.utils.ToastUtils;

/**
 * 云宝热点配网弹窗
 */
public class WifiApPopup extends CenterPopupView {

    private String ssid;
    private SureParamCallBack callback;

    public WifiApPopup(Context context, String ssid,SureParamCallBack callback) {
        super(context);
        this.ssid = ssid;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.wifi_ap_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_ssid = findViewById(R.id.tv_ssid);
        EditText et_password = findViewById(R.id.et_password);
        // Places the cursor at the end of whatever text the field holds when created.
        et_password.setSelection(et_password.getText().length());
        tv_ssid.setText(ssid);
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or whitespace-only password shows a toast and keeps the popup open;
                // unlike WifiBlePassSettingPopup, this popup has no open-network case.
                if (TextUtils.isEmpty(et_password.getText().toString().trim())){
                    ToastUtils.showShort(getContext().getString(R.string.home_bind_pelbelia_hotspots_pwd_null));
                }else {

                    dismiss();
                    // The password is trimmed, so leading or trailing spaces are dropped, e.g. "
                    // abc " becomes "abc"; the popup is dismissed before this call.
                    callback.call(et_password.getText().toString().trim());
                }
            }
        });
    }
}
