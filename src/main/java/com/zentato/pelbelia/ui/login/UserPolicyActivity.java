/*
 * Reads a page address from the type extra, chooses the toolbar title by whether the address
 * contains privacy, and loads it in the WebView. The plain WebViewClient keeps link navigation
 * inside the view instead of handing it to a browser.
 */
package com.zentato.pelbelia.ui.login;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentUserPolicyBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Shows the privacy policy or the user agreement: the page whose address comes as the "type" extra.
 */
public class UserPolicyActivity extends BaseActivity<FragmentUserPolicyBinding, UserPolicyViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_user_policy;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("type");
        // A missing extra gives the user agreement title and leaves the page blank.
        viewModel.setTitleText(getString(url != null && url.contains("privacy") ? R.string.login_privacy : R.string.login_user_agreement));
        binding.wvContent.setWebViewClient(new WebViewClient());
        if (url != null) {
            binding.wvContent.loadUrl(url);
        }
    }
}
