package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * Asks before the device is unbound from the account; confirming runs the callback.
 */
public class UnbindDevPopup extends CenterPopupView {
    private final SureCallBack callback;

    public UnbindDevPopup(@NonNull Context context, SureCallBack callback) {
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
        ((TextView) findViewById(R.id.title)).setText(R.string.public_unbind);
        ((TextView) findViewById(R.id.desc)).setText(R.string.my_device_unbind_tips);
        ((TextView) findViewById(R.id.btn_cancel)).setText(R.string.public_cancel);
        ((TextView) findViewById(R.id.btn_confirm)).setText(R.string.my_device_unbind_now);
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
