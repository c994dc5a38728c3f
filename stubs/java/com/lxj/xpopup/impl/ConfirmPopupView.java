// Stands in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView (library not served here): a centered
// popup with a title, a message and cancel/confirm buttons, built in code (no layout resource).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Lays out a white rounded card holding a bold title (hidden when empty), a grey message and a
 * right-aligned row with a cancel button and a green confirm button; each button calls its
 * listener, if one is set, and then dismisses.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final boolean isHideCancel;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_cancel;
    public TextView tv_confirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.isHideCancel = isHideCancel;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected View createImplView(ViewGroup parent) {
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(XPopupUtils.dp2px(context, 10));
        root.setBackground(bg);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_title = new TextView(context);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setTextSize(18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        root.addView(tv_title);

        tv_content = new TextView(context);
        tv_content.setTextColor(Color.DKGRAY);
        tv_content.setTextSize(15);
        tv_content.setPadding(0, pad / 2, 0, pad / 2);
        tv_content.setText(content);
        root.addView(tv_content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        // An empty text falls back to a fixed English "Cancel" here, while XPopup falls back to
        // its localized string resource.
        tv_cancel = button(context, TextUtils.isEmpty(cancelText) ? "Cancel" : cancelText, Color.GRAY);
        tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        tv_cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        tv_confirm = button(context, TextUtils.isEmpty(confirmText) ? "OK" : confirmText, 0xFF2E7D32);
        tv_confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(tv_cancel);
        buttons.addView(tv_confirm);
        root.addView(buttons);
        return root;
    }

    private TextView button(Context context, CharSequence text, int color) {
        TextView view = new TextView(context);
        int pad = XPopupUtils.dp2px(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(15);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }
}
