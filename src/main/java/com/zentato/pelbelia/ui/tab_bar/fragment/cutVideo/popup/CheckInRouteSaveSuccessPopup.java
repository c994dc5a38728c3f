/*
 * Centered dialog reporting that a check-in route was saved; its single confirm button runs the
 * optional callback and then closes the dialog.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureCallBack;

public class CheckInRouteSaveSuccessPopup extends CenterPopupView {

    private final SureCallBack callback;

    public CheckInRouteSaveSuccessPopup(Context context, SureCallBack callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_checkin_route_save_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, and a null callback just closes the popup.
                if (callback != null) {
                    callback.call();
                }
                dismiss();
            }
        });
    }
}
