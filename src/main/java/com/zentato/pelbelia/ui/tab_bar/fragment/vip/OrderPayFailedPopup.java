package com.zentato.pelbelia.ui.tab_bar.fragment.vip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * Tells that the payment failed; confirming runs the callback.
 */
public class OrderPayFailedPopup extends CenterPopupView {
    private final SureCallBack callback;

    public OrderPayFailedPopup(@NonNull Context context, SureCallBack callback) {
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
        ((TextView) findViewById(R.id.title)).setText(R.string.vip_payment_failed);
        ((TextView) findViewById(R.id.desc)).setText(R.string.vip_payment_failed_tips);
        ((TextView) findViewById(R.id.btn_cancel)).setText(R.string.public_cancel);
        ((TextView) findViewById(R.id.btn_confirm)).setText(R.string.vip_pay_again);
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
