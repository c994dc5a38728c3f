package com.zentato.pelbelia.ui.tab_bar.fragment.task;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * Explains automatic phone backup before it is turned on; "open" calls back, "cancel" only closes.
 */
public class PhoneBackupPopup extends CenterPopupView {
    private final SureCallBack callBack;

    public PhoneBackupPopup(@NonNull Activity activity, SureCallBack callBack) {
        super(activity);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_phone_backup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            callBack.call();
        });
    }
}
