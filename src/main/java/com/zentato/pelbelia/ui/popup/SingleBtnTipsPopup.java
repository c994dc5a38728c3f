/*
 * Centered tip dialog with a title, a message and one button, whose texts are given at
 * construction. The button dismisses the popup and then notifies an optional OnConfirmListener.
 * setOnConfirmListener returns the popup, so it can be chained before the popup is shown.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;

/**
 * 只有一个按钮的提示弹窗，点击按钮后关闭弹窗
 */
public class SingleBtnTipsPopup extends CenterPopupView {
    /**
     * Title, content and button text are applied once in onCreate and cannot change after
     * construction.
     */
    private final String title;
    private final String content;
    private final String buttonText;

    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public SingleBtnTipsPopup(Context context, String title, String content, String buttonText) {
        super(context);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_single_btn_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvOk = findViewById(R.id.btn_ok);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvOk.setText(buttonText);

        tvOk.setOnClickListener(v -> {
            dismiss();
            // Without a listener, the button only closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public SingleBtnTipsPopup setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
