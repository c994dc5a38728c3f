/*
 * Shows the entry screen for face video. initData prepares the view model and toolbar, colours the
 * status bar and opens the face policy popup at once. It then renders a sentence in tvRole in
 * which one phrase is a tappable link. Tapping that phrase reopens the same popup through the view
 * model, so the popup appears both on arrival and on demand.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentFaceVideoMainBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceVideoMainViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class FaceVideoMainFragment extends BaseFragment<FragmentFaceVideoMainBinding, FaceVideoMainViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_face_video_main;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();

        // fitsSystemWindows(true) pads the layout below the status bar, which is white with dark
        // icons so they stay visible.
        ImmersionBar
                .with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        viewModel.showFacePolicyPopup();

        showPolicy();
    }


    protected void showPolicy() {
        String fullText = getContext().getString(R.string.face_policy_read);
        String linkText = getContext().getString(R.string.face_video_read_policy);
        SpannableString spannableString = new SpannableString(fullText);
        // indexOf gives -1 when the link phrase is not inside the full sentence, and the check
        // below then sets no span, so the sentence shows as plain text. Example: a 20-character
        // sentence with an 8-character link starting at index 12 gives the span [12, 20).
        int startIndex = fullText.indexOf(linkText);
        int endIndex = startIndex + linkText.length();
        // 确保找到链接文本的位置
        if (startIndex >= 0 && endIndex >= 0) {
            // EXCLUSIVE_EXCLUSIVE keeps characters later inserted at either edge of the phrase out
            // of the link.
            spannableString.setSpan(new MyClickableSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 设置SpannableString到TextView
        binding.tvRole.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps on to a ClickableSpan, so the
        // link would not respond.
        binding.tvRole.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * An inner, non-static class, so onClick can reach the fragment's viewModel.
     */
    class MyClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            viewModel.showFacePolicyPopup();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super first applies the TextView's own link colour and underline; the calls after it
            // override both, giving opaque RGB(90, 180, 70) text.
            super.updateDrawState(ds);
            ds.setARGB(255, 90, 180, 70);
            ds.setUnderlineText(false); // 去掉下划线
        }
    }

}
