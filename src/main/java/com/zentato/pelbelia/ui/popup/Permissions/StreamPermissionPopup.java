package com.zentato.pelbelia.ui.popup.Permissions;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * Explains why streaming needs the camera and the microphone before the system asks; confirming runs the callback.
 */
public class StreamPermissionPopup extends CenterPopupView {
    private final SureCallBack callback;

    public StreamPermissionPopup(@NonNull Context context, SureCallBack callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.title)).setText(R.string.permission_tao_title);
        ((TextView) findViewById(R.id.desc)).setText(R.string.permission_stream);
        ((TextView) findViewById(R.id.btn_cancel)).setText(R.string.public_cancel);
        ((TextView) findViewById(R.id.btn_confirm)).setText(R.string.public_confirm);
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.call();
            }
        });
    }
}
