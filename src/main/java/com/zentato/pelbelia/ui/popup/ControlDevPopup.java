/*
 * Confirmation dialog that reports the user's choice to a SureParamCallBack as the string "true"
 * or "false" and then dismisses itself. In tip mode the title and content are replaced by tip
 * texts and the cancel button is hidden, so only "true" can be reported.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

public class ControlDevPopup extends CenterPopupView {
    private SureParamCallBack callback;
    private boolean tipMode;

    public ControlDevPopup(@NonNull Context context, boolean tipMode, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
        this.tipMode = tipMode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_control_dev;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Outside tip mode, the layout's own title and content texts stay as they are.
        if (tipMode) {
            ((TextView) findViewById(R.id.txt_title)).setText(R.string.public_tips);
            ((TextView) findViewById(R.id.txt_content)).setText(R.string.my_device_control_dev_tips1);
            findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is passed as text rather than as a boolean.
                callback.call("false");
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call("true");
                dismiss();
            }
        });
    }
}
