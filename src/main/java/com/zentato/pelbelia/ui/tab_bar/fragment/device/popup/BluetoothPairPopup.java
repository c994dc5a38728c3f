/*
 * Centered pairing prompt that names the device and, for type 0, also shows a pairing code.
 * Confirm reports "true" and then dismisses. The back key reports "false", and cancel dismisses
 * without calling back.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

@SuppressLint("ViewConstructor")
public class BluetoothPairPopup extends CenterPopupView {

    private String deviceName;
    private String code;
    private SureParamCallBack callback;
    private int type;

    public BluetoothPairPopup(@NonNull Context context, int type, String deviceName, String code, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
        this.type = type;
        this.deviceName = deviceName;
        this.code = code;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bluetooth_pair;
    }

    // Closing with the back key reports "false" to the caller
    @Override
    protected boolean onBackPressed() {
        callback.call("false");
        return super.onBackPressed();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView txtContent = findViewById(R.id.txt_content);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView txtCode = findViewById(R.id.txt_code);
        // The device name is passed as the format argument of the pair-content string resource.
        txtContent.setText(getContext().getString(R.string.my_device_ble_tip_pair_content,deviceName));

        // Any type other than 0, for example 1, hides the code view, so the code argument is not
        // shown.
        if (type == 0){
            txtCode.setVisibility(View.VISIBLE);
            txtCode.setText(code);
        }else {
            txtCode.setVisibility(View.GONE);
        }

        // Cancel gives no callback, unlike the back key, which reports "false".
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        btnConfirm.setOnClickListener(v -> {
            callback.call("true");
            dismiss();
        });
    }

}
