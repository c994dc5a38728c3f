/*
 * Tells the user the device is already bound, reusing the connect-failure layout and its message
 * text. Confirm runs the callback and then closes the popup. Cancel only closes it.
 */
package com.zentato.pelbelia.ui.popup.devConnect;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * 设备已绑定弹窗
 */
public class DevBindedPopup extends CenterPopupView {
    private SureCallBack callback;
    String devName;
    public DevBindedPopup(Context context, String devName, SureCallBack callback) {
        super(context);
        this.callback = callback;
        this.devName = devName;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_connect_dev_wifi_ap_failed;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_content = findViewById(R.id.tv_content);
        // This is the same string resource the failure popup shows for error code 3, given here
        // with no format arguments.
        tv_content.setText(getContext().getString(R.string.connect_dev_wifi_ap_taoid_error));
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss(), while the popup is still shown.
                callback.call();
                dismiss();
            }
        });
    }
}
