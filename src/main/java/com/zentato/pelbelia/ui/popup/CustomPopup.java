/*
 * Minimal centered popup that shows the activity_pop layout with no behavior or callbacks of its
 * own; onCreate only defers to the base class.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

public class CustomPopup extends CenterPopupView {

    public CustomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
