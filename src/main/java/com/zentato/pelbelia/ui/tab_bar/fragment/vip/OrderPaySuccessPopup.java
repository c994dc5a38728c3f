/*
 * Centered popup shown after a payment succeeds; its confirm button runs the callback given at
 * construction and then closes the popup.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.vip;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

public class OrderPaySuccessPopup  extends CenterPopupView {


    private SureCallBack callback;



    public OrderPaySuccessPopup(@NonNull Context context, SureCallBack callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.poput_data_pack_order_success;
    }

    protected void onCreate() {
        super.onCreate();
        //初始化弹窗中的布局
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so whatever it starts, such as the delayed
                // device refresh, is already under way when the popup closes.
                callback.call();
                dismiss();
            }
        });
    }
}
