/*
 * Shows a centered dialog explaining that a permission was refused, picking its message from an
 * integer type given to the constructor. Only the confirm button reaches the caller: it runs the
 * callback and then closes the dialog, while cancel just closes it.
 */
package com.zentato.pelbelia.ui.popup.Permissions;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

public class RejectPermissionPopup extends CenterPopupView {
    private SureCallBack callback;
    /**
     * Type 3 selects the network-location message and 4 the Bluetooth message; any other value
     * leaves the content text unset.
     */
    private int permissionType;//1：camera  2：相册

    public RejectPermissionPopup(Context context, int type, SureCallBack callback) {
        super(context);
        this.callback = callback;
        this.permissionType = type;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_reject_permission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_content = findViewById(R.id.tvContent);
        if (permissionType == 1) {
            tv_content.setText(getContext().getString(R.string.permission_reject_camera));
        } else if (permissionType == 2) {
            tv_content.setText(getContext().getString(R.string.permission_reject_album));
        }else if (permissionType == 3){
            tv_content.setText(getContext().getString(R.string.permission_reject_net_location));
        }else if (permissionType == 4){
            tv_content.setText(getContext().getString(R.string.permission_reject_bluetooth));
        }
        // Cancel dismisses without calling back, so the caller hears nothing when the user
        // declines.
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss(), while the popup is still showing.
                callback.call();
                dismiss();
            }
        });
    }
}
