/*
 * Confirmation popup for buying one data package. It shows the package capacity as text, closes on
 * cancel, and on confirm runs the caller's callback and then closes. The package entry and the
 * callback are kept from construction and read only in onCreate, once the layout exists.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.vip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.PelbeliaOrderEntity;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.utils.FileSizeUtils;

import java.text.DecimalFormat;

public class OrderPopup   extends CenterPopupView {

    private SureCallBack callback;
    private PelbeliaOrderEntity.DataDTO dto;

    public OrderPopup(@NonNull Context context, PelbeliaOrderEntity.DataDTO dto, SureCallBack callBack) {
        super(context);
        this.callback = callBack;
        this.dto = dto;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_data_pack_order;
    }

    protected void onCreate() {
        super.onCreate();
        //初始化弹窗中的布局

        TextView text = findViewById(R.id.textContent);
        // A DecimalFormat of "#" has no fraction digits, so the size is shown without decimals
        // before it goes into the vip_pack_info string.
        text.setText(getActivity().getString(R.string.vip_pack_info, FileSizeUtils.FormatDiskSize(dto.getCapacity(), new DecimalFormat("#"))));
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only this button reaches the callback, so ordering happens only on an explicit confirm
        // and never on cancel.
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 执行下单操作
                callback.call();
                dismiss();
            }
        });
    }
}
