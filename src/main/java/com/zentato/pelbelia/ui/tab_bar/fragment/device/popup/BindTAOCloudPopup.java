/*
 * Asks the user to confirm a cloud binding and fills the prompt with the id of the locally stored
 * user. Confirm invokes the no-argument callback and then dismisses. Cancel only dismisses, so the
 * caller gets no signal when the user cancels.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.ui.popup.SureCallBack;

@SuppressLint("ViewConstructor")
public class BindTAOCloudPopup extends CenterPopupView {

    private SureCallBack callback;

    public BindTAOCloudPopup(@NonNull Context context, SureCallBack callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bind_taoid;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        UserEntity userEntity = LocalDataSourceImpl.getInstance().getUserInfo();
        // With no stored user the text view keeps whatever its layout defines. Concatenating the
        // id with "" passes it as a String format argument whatever its type.
        if (userEntity != null) {
            ((TextView) findViewById(R.id.txt_content)).setText(getContext().getString(R.string.my_device_bind_tao_cloud_tip,userEntity.getId()+""));
        }
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            callback.call();
            dismiss();
        });
    }

}
