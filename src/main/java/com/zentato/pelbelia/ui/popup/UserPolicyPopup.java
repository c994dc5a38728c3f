/*
 * Shows the user-policy text with the privacy-policy phrase turned into a tappable link, and asks
 * the user to accept. Confirm runs the callback and closes. Cancel closes the popup, finishes the
 * host activity and ends the process. The link opens UserPolicyActivity with a language-dependent
 * address in the "type" extra.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.login.UserPolicyActivity;
import com.zentato.pelbelia.utils.LanguageUtils;

public class UserPolicyPopup extends CenterPopupView {

    private SureCallBack callback;

    public UserPolicyPopup(Context context, SureCallBack callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Makes the first occurrence of the login_privacy string within the given text clickable, or
     * shows the text plain if it does not occur. E.g. content "Read the Privacy Policy" with
     * phrase "Privacy Policy" gives a span from 9 to 23.
     */
    protected void bindPrivacyContent(int loginPrivacyContentId) {
        String privacyContent = getContext().getResources().getString(loginPrivacyContentId);
        String findString = getContext().getString(R.string.login_privacy);
        SpannableString spannableString = new SpannableString(privacyContent);
        int startPosition = privacyContent.indexOf(findString);
        int endPosition = startPosition + findString.length();
        // indexOf gives -1 when the phrase is missing, and that case skips the span.
        if (startPosition >= 0 && endPosition >= 0) {
            // Chinese gets one address and every other language another, chosen each time the text
            // is bound.
            MyClickableSpan clickableSpan = new MyClickableSpan(LanguageUtils.isChinese() ? "https://policy.example/cn/privacyPolicy" : "https://policy.example/en/privacyPolicy");
            spannableString.setSpan(clickableSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView txt_privacy_bind = (TextView) findViewById(R.id.content);
        txt_privacy_bind.setText(spannableString);
        // Without LinkMovementMethod the span is drawn, but taps do not reach its onClick.
        txt_privacy_bind.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_user_ploicy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Declining finishes the activity, then System.exit(0) ends the whole process.
                getActivity().finish();
                System.exit(0);
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the popup closes.
                callback.call();
                dismiss();
            }
        });
    }

    /**
     * An inner class, so it can call the popup's getActivity() when tapped.
     */
    class MyClickableSpan extends ClickableSpan {
        private String url;

        public MyClickableSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), UserPolicyActivity.class);
            // The address is passed under the "type" extra.
            intent.putExtra("type", url);
            getActivity().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in opaque green with no underline, overriding the default link
            // styling applied by super.
            ds.setARGB(255, 90, 180, 70);
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The linked content is rebuilt after the superclass step each time onShow() runs.
        bindPrivacyContent(R.string.user_privacy_content);
    }
}
