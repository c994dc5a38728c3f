/*
 * A centred tip popup with one button and fixed title and message strings about the missing
 * keyboard. The button dismisses the popup first and then runs the callback.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * Tells that no keyboard is attached to the device; the one button closes it and runs the callback.
 */
public class KeyboardDisconnectPopup extends CenterPopupView {
    /**
     * Run only from the button's click handler; closing the popup any other way does not call it.
     */
    private final SureCallBack callback;

    public KeyboardDisconnectPopup(@NonNull Context context, SureCallBack callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_single_btn_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.kb_popup_disconnect_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.kb_popup_disconnect_content);
        findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.call();
            }
        });
    }
}
