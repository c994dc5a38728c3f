package com.zentato.pelbelia.ui.tab_bar.fragment.task;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.ConfirmPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * Explains automatic phone backup before it is turned on; "open" calls back, "cancel" only closes.
 */
public class PhoneBackupPopup extends ConfirmPopup {
    public PhoneBackupPopup(@NonNull Activity activity, SureCallBack callBack) {
        super(activity, callBack);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_phone_backup;
    }
}
