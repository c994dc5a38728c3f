/*
 * Shows a centered confirmation dialog whose message is a localized string formatted with the
 * given text, with that text colored inside the message. The cancel button reports "cancel" and
 * the confirm button reports "ok" to the callback, each before dismissing the dialog. onCreate
 * wires both buttons and then calls setupContent, which builds the styled message in the inflated
 * layout.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.popup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

public class RegisterConfirmPopup extends CenterPopupView {
    private String text;
    private SureParamCallBack callback;
    public RegisterConfirmPopup(@NonNull Context context, String text, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
        this.text = text;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_face_video_register_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call("cancel");
                RegisterConfirmPopup.this.dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call("ok");
                RegisterConfirmPopup.this.dismiss();
            }
        });
        // Runs after super.onCreate so that findViewById can reach txt_content in the inflated
        // layout.
        setupContent();
    }

    protected void setupContent(){
        String fullText = getContext().getString(R.string.face_video_register_confirm,text);

        SpannableString spannableString = new SpannableString(fullText);
        // indexOf finds only the first occurrence. For the message "Register user42?" and the text
        // "user42", start is 9 and end is 15. If the text is absent, start is -1 and no span is
        // set. text must not be null, or indexOf throws.
        int start = fullText.indexOf(text);
        int end = start + text.length();
        if (start >= 0 && end >= 0) {
            ClickableSpan clickableSpan = new MyClickableSpan();
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 设置TextView的文本内容
        TextView txtContent = (TextView) findViewById(R.id.txt_content);
        // ClickableSpan reacts to taps only when the TextView uses LinkMovementMethod, which is
        // set right after the text.
        txtContent.setText(spannableString);
        // 设置TextView支持点击事件
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Used for its drawing only: it paints its range in opaque RGB(90, 180, 70) and turns off the
     * underline that ClickableSpan draws by default.
     */
    class MyClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setARGB(255, 90, 180, 70);
            paint.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
        }
    }


}
