// Stands in for XPopup's com.lxj.xpopup.core.CenterPopupView (library not served here): a popup
// whose content sits in the middle of the screen, at most 86% of the screen wide unless the popup
// sets its own getMaxWidth().
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
    }
}
