// Stands in for XPopup's com.lxj.xpopup.core.AttachPopupView (library not served here): a popup
// whose content is placed just below the view given to XPopup.Builder.atView (centered when none).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams getContentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    /**
     * The content always goes just below the anchor, at its left edge; the library moves it above
     * the anchor when there is too little room below.
     */
    @Override
    protected void placeContent(FrameLayout content) {
        View atView = popupInfo == null ? null : popupInfo.atView;
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        if (atView == null) {
            params.gravity = Gravity.CENTER;
            params.leftMargin = 0;
            params.topMargin = 0;
        } else {
            int[] anchor = new int[2];
            atView.getLocationInWindow(anchor);
            int[] self = new int[2];
            getLocationInWindow(self);
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = anchor[0] - self[0];
            params.topMargin = anchor[1] - self[1] + atView.getHeight();
        }
        content.setLayoutParams(params);
    }
}
