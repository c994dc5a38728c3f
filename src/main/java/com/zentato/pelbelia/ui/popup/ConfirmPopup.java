/*
 * Shows a centered yes/no dialog through XPopup's CenterPopupView. Subclasses pass a callback and
 * three string ids to the constructor. onCreate writes them into popup_comom and wires the two
 * buttons. The ids are only held until onCreate runs, so the texts are applied when the view is
 * built.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * A question with "cancel" and "confirm": cancel only closes, confirm closes and runs the callback. On
 * popup_comom the texts are given (title, message, confirm button); a layout of its own brings them.
 */
public abstract class ConfirmPopup extends CenterPopupView {
    private final SureCallBack callback;
    private final int[] texts;

    protected ConfirmPopup(@NonNull Context context, SureCallBack callback, @StringRes int... texts) {
        super(context);
        this.callback = callback;
        this.texts = texts;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_comom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Only exactly three ids are applied, in the order title, message, confirm label. With any
        // other count the layout's own texts stay, and the cancel label is not set either.
        if (texts.length == 3) {
            ((TextView) findViewById(R.id.title)).setText(texts[0]);
            ((TextView) findViewById(R.id.desc)).setText(texts[1]);
            ((TextView) findViewById(R.id.btn_cancel)).setText(R.string.public_cancel);
            ((TextView) findViewById(R.id.btn_confirm)).setText(texts[2]);
        }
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
                // Runs after dismiss has been asked for, each time confirm is tapped.
                callback.call();
            }
        });
    }
}
