/*
 * Centered upgrade prompt with cancel and confirm buttons. Each button first dismisses the popup
 * and then notifies the optional OnUpgradeConfirmListener. The listener is attached through the
 * setter, so it can be set after construction but must be in place before a click to receive it.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * 设备升级提示Popup
 */
public class DeviceUpgradePopup extends CenterPopupView {

    public interface OnUpgradeConfirmListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Null until setOnUpgradeConfirmListener is called; while it is null, both buttons only close
     * the popup.
     */
    private OnUpgradeConfirmListener listener;

    public DeviceUpgradePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_device_upgrade;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setOnUpgradeConfirmListener(OnUpgradeConfirmListener listener) {
        this.listener = listener;
    }
}
