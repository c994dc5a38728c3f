package com.zentato.pelbelia.ui.tab_bar.fragment.stream.popup;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamCameraActivity;

/**
 * Asks before a running stream is closed; confirming runs the callback. In a landscape stream the
 * dialog keeps to the width it has in portrait, so it does not stretch across the screen.
 */
public class StreamClosePopup extends CenterPopupView {
    private final int ori;
    private final SureCallBack callback;

    public StreamClosePopup(@NonNull Activity activity, int ori, SureCallBack callback) {
        super(activity);
        this.ori = ori;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_stream_close;
    }

    @Override
    protected int getMaxWidth() {
        if (ori == StreamCameraActivity.ORI_LANDSCAPE) {
            return (int) (getResources().getDisplayMetrics().heightPixels * 0.86f);
        }
        return super.getMaxWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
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
