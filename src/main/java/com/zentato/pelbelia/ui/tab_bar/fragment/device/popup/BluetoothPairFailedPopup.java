/*
 * Centered dialog that shows a pairing-failure message and reports how it was closed. The ok
 * button reports "true" before dismissing and the back key reports "false". The message is the
 * only content set from code.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

@SuppressLint("ViewConstructor")
public class BluetoothPairFailedPopup extends CenterPopupView {

    private String deviceName;
    private SureParamCallBack callback;
    private int type;
    private String message;

    public BluetoothPairFailedPopup(@NonNull Context context, int type, String deviceName, String message, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
        this.type = type;
        this.deviceName = deviceName;
        this.message = message;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bluetooth_pair_fail;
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
        TextView btnOk = findViewById(R.id.btn_ok);
        // A null message leaves the text view empty, because TextView.setText treats null as empty
        // text.
        txtContent.setText(message);

        // The callback runs before dismiss here, unlike the cloud-binding result dialogs, which
        // dismiss first.
        btnOk.setOnClickListener(v -> {
            callback.call("true");
            dismiss();
        });
    }

}
