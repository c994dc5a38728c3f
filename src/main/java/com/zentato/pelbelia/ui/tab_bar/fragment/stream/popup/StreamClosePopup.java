package com.zentato.pelbelia.ui.tab_bar.fragment.stream.popup;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.ConfirmPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamCameraActivity;

/**
 * Asks before a running stream is closed; confirming runs the callback. In a landscape stream the
 * dialog keeps to the width it has in portrait, so it does not stretch across the screen.
 */
public class StreamClosePopup extends ConfirmPopup {
    private final int ori;

    public StreamClosePopup(@NonNull Activity activity, int ori, SureCallBack callback) {
        super(activity, callback);
        this.ori = ori;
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
}
