/*
 * Tells the user a device is already bound and, depending on type, offers either a go-to-unbind
 * action or a plain acknowledgement. Type 1 shows the ll_type1 group and relabels the confirm
 * button to unbind. Any other type shows ll_type0 and hides cancel. Confirm reports "true" and the
 * back key reports "false", while cancel and ok only dismiss without calling back.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

@SuppressLint("ViewConstructor")
public class BindedTAOCloudPopup extends CenterPopupView {

    private SureParamCallBack callback;
    private int type;

    public BindedTAOCloudPopup(@NonNull Context context, int type, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_binded_tao_cloud;
    }

    // Closing with the back key reports "false" to the caller
    @Override
    protected boolean onBackPressed() {
        callback.call("false");
        return super.onBackPressed();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView txtContent = findViewById(R.id.txt_content);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnOk = findViewById(R.id.btn_ok);
        LinearLayout llType1 = findViewById(R.id.ll_type1);
        LinearLayout llType0 = findViewById(R.id.ll_type0);
        // The tip text is set from a string resource on every create, replacing whatever the
        // layout holds.
        txtContent.setText(getContext().getString(R.string.device_manage_binded_tip));

        // Type 0 and type 2 both take the else branch: ll_type0 is visible, ll_type1 is gone and
        // cancel is hidden.
        if (type == 1){
            btnConfirm.setText(getContext().getString(R.string.device_manage_goto_unbind));
            llType0.setVisibility(View.GONE);
            llType1.setVisibility(View.VISIBLE);
        }else {
            btnCancel.setVisibility(View.GONE);
            llType0.setVisibility(View.VISIBLE);
            llType1.setVisibility(View.GONE);
        }
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        // The callback runs before dismiss, so the caller receives "true" while the popup is still
        // showing.
        btnConfirm.setOnClickListener(v -> {
            callback.call("true");
            dismiss();
        });

        btnOk.setOnClickListener(v -> {
            dismiss();
        });
    }

}
