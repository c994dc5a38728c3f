/*
 * Bottom sheet of actions for one Bluetooth device, titled with its name, where type picks which
 * action rows appear. Each action row reports its own key string (disconnect, connect, paired,
 * ignore) to the callback and then dismisses. The close icon dismisses without calling back. Rows
 * are wired before their visibility is set, so hidden rows keep their listeners but, being GONE,
 * cannot be tapped.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

@SuppressLint("ViewConstructor")
public class BluetoothConnectPopup extends BottomPopupView {

    private int type;
    private String deviceName;
    private SureParamCallBack callback;

    /**
     * Type is only read in onCreate. Values other than 0, 1 and 2 leave all four rows as the
     * layout defines them.
     */
    public BluetoothConnectPopup(@NonNull Context context, int type, String deviceName, SureParamCallBack callback) {
        super(context);
        this.type = type;
        this.callback = callback;
        this.deviceName = deviceName;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bluetooth_connect;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llDisconnect = findViewById(R.id.ll_disconnect);
        LinearLayout llConnect = findViewById(R.id.ll_connect);
        LinearLayout llPaired = findViewById(R.id.ll_paired);
        LinearLayout llIgnore = findViewById(R.id.ll_ignore);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView txtName = findViewById(R.id.txtName);

        txtName.setText(deviceName);
        llDisconnect.setOnClickListener(v -> {
            callback.call("disconnect");
            dismiss();
        });
        llConnect.setOnClickListener(v -> {
            callback.call("connect");
            dismiss();
        });
        llPaired.setOnClickListener(v -> {
            callback.call("paired");
            dismiss();
        });
        llIgnore.setOnClickListener(v -> {
            callback.call("ignore");
            dismiss();
        });
        // Closing with the icon gives the caller no callback at all.
        ivClose.setOnClickListener(v -> dismiss());

        // Type 0 offers disconnect and ignore, type 1 offers connect and ignore, and type 2 offers
        // only paired. Connect and disconnect are therefore never shown together for a known type.
        if (type == 0){
            llDisconnect.setVisibility(View.VISIBLE);
            llConnect.setVisibility(View.GONE);
            llPaired.setVisibility(View.GONE);
            llIgnore.setVisibility(View.VISIBLE);
        }else if (type == 1){
            llDisconnect.setVisibility(View.GONE);
            llConnect.setVisibility(View.VISIBLE);
            llPaired.setVisibility(View.GONE);
            llIgnore.setVisibility(View.VISIBLE);
        }else if (type == 2){
            llDisconnect.setVisibility(View.GONE);
            llConnect.setVisibility(View.GONE);
            llPaired.setVisibility(View.VISIBLE);
            llIgnore.setVisibility(View.GONE);
        }
    }

}
