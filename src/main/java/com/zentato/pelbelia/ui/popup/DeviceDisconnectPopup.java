/*
 * Centered dialog telling the user that a device is offline, with a tip text taken from string
 * resources and cancel and confirm buttons. Confirm runs the caller's SureCallBack and then closes
 * the dialog; cancel only closes it. It also reads the user JSON that GetWifiAPPasswdPopup saves
 * after a successful login.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.YBUserEntity;

import me.goldze.mvvmhabit.utils.SPUtils;

public class DeviceDisconnectPopup extends CenterPopupView {

    /**
     * Required, because the confirm button calls it without a null check.
     */
    private SureCallBack callBack;

    public DeviceDisconnectPopup(Context context, SureCallBack sureCallBack) {
        super(context);
        callBack = sureCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.device_disconnect_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTips = findViewById(R.id.tv_content);
        String pelbelia_local_user_object = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
        // Parses the saved user JSON; the null check below covers a stored value that yields no
        // object.
        YBUserEntity ybUserEntity = new Gson().fromJson(pelbelia_local_user_object, YBUserEntity.class);
        if (ybUserEntity != null) {
            ybUserEntity.getNicename();
        }
        String content = getContext().getString(R.string.home_bind_pelbelia_offline1);
        tvTips.setText(content);

        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The callback runs before dismiss, so it executes while the dialog is still on
            // screen.
            callBack.call();
            dismiss();
        });
    }
}
