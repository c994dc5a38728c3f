/*
 * Keeps the caller's SureCallBack from construction until the confirm button is tapped. The base
 * class inflates the layout named by getImplLayoutId, and the buttons are wired afterwards in
 * onCreate.
 */
package com.zentato.pelbelia.ui.file.album.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * Centered confirmation before the selected album items are deleted; confirm calls back, cancel
 * only closes.
 */
public class DeleteItemPopup extends CenterPopupView {
    private final SureCallBack callBack;

    public DeleteItemPopup(@NonNull Activity activity, SureCallBack callBack) {
        super(activity);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_delete_item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // findViewById only finds these views after super.onCreate has inflated the layout.
        TextView content = findViewById(R.id.txt_content);
        content.setText(getContext().getString(R.string.home_image_delete_tips));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller's action starts while the popup
                // is still showing.
                callBack.call();
                dismiss();
            }
        });
    }
}
