package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * Offers to bind a device when the account has none; confirming runs the callback (the caller starts the set-up).
 */
public class BindDevicePopup extends CenterPopupView {
    private final SureCallBack callback;

    public BindDevicePopup(@NonNull Context context, SureCallBack callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.title)).setText(R.string.home_add_device);
        ((TextView) findViewById(R.id.desc)).setText(R.string.home_bind_pelbelia_tips);
        ((TextView) findViewById(R.id.btn_cancel)).setText(R.string.public_cancel);
        ((TextView) findViewById(R.id.btn_confirm)).setText(R.string.public_bind);
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.call();
            }
        });
    }
}
