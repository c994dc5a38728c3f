/*
 * Generic confirm dialog whose title, message and both button labels come from the constructor and
 * are applied once in onCreate. Each button first calls the matching SureCancelCallBack method,
 * cancel or sure, and then dismisses the popup.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

public class CommonPopup extends CenterPopupView {
    private SureCancelCallBack callback;
    String title;
    /**
     * A CharSequence rather than a String, so styled text such as a Spanned keeps its formatting
     * in the message view.
     */
    CharSequence message;
    String cancelText;
    String confirmText;
    public CommonPopup(@NonNull Context context,SureCancelCallBack callback,String title,CharSequence message,String cancelText,String confirmText) {
        super(context);
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.title);
        TextView tvMessage = findViewById(R.id.desc);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        tvTitle.setText(title);
        tvMessage.setText(message);
        btnCancel.setText(cancelText);
        btnConfirm.setText(confirmText);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it sees the popup still showing. It must
                // not be null, because it is called without a check.
                callback.cancel();
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.sure();
                dismiss();
            }
        });
    }
}
