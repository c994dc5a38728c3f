package com.zentato.pelbelia.ui.popup.devConnect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

/**
 * Tells that the device was bound to the account; the callback gets "open" (open the device's
 * page) or "copy" (copy its address).
 */
public class AutoBindDevSuccessPopup extends CenterPopupView {
    private final SureParamCallBack callback;

    public AutoBindDevSuccessPopup(@NonNull Context context, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_auto_bind_dev_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_open).setOnClickListener(v -> {
            dismiss();
            callback.call("open");
        });
        findViewById(R.id.btn_copy).setOnClickListener(v -> {
            dismiss();
            callback.call("copy");
        });
    }
}
