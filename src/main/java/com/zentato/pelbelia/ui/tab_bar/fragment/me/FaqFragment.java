/*
 * Shows an FAQ page in a WebView, picking the Chinese or English address by the device language.
 * initData sets up the toolbar and status bar, enables JavaScript and DOM storage, and keeps link
 * navigation inside the WebView. It also shows a wait dialog, which is dismissed when a page load
 * finishes. onDestroy empties and tears down the WebView before the base class finishes.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentFaqBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.FaqViewModel;
import com.zentato.pelbelia.utils.LanguageUtils;

import me.goldze.mvvmhabit.base.BaseFragment;

public class FaqFragment extends BaseFragment<FragmentFaqBinding, FaqViewModel> {

    /**
     * Loaded when LanguageUtils.isChinese() is true; TYPE_EN_FAQ is used otherwise.
     */
    public static final String TYPE_CN_FAQ = "https://kb.example/faq/cn";
    public static final String TYPE_EN_FAQ = "https://docs.example/en/online-documents/faq";
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_faq;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbarLayout.toolbar);
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();

        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        String url = LanguageUtils.isChinese()? TYPE_CN_FAQ : TYPE_EN_FAQ;
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("","onPageFinished");
                WaitDialog.dismiss();

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loads every followed link in this same WebView. Returning true tells WebView the
                // app handled it, so no external browser is opened.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        // Cancelable so the user can close the dialog if the page never finishes loading.
        WaitDialog.show((AppCompatActivity) getActivity(), getString(R.string.public_waiting)).setCancelable(true);

        binding.webView.loadUrl(url);

    }

    @Override
    public void onDestroy() {
        //清理WebView占用的内存
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.clearHistory();

        ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
        binding.webView.destroy();

        super.onDestroy();
    }
}
