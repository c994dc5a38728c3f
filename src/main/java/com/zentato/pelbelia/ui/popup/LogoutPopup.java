package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * Asks before logging out; confirming runs the callback (the caller clears the account).
 */
public class LogoutPopup extends CenterPopupView {
    private final SureCallBack callback;

    public LogoutPopup(@NonNull Context context, SureCallBack callback) {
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
        ((TextView) findViewById(R.id.title)).setText(R.string.me_logout);
        ((TextView) findViewById(R.id.desc)).setText(R.string.me_logout_tip);
        ((TextView) findViewById(R.id.btn_cancel)).setText(R.string.public_cancel);
        ((TextView) findViewById(R.id.btn_confirm)).setText(R.string.public_confirm);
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
