/*
 * Shows a centered dialog that loads the face policy web page into a WebView, picking the Chinese
 * or English page from LanguageUtils.isChinese(). A cancelable wait dialog is shown while the page
 * loads. The WebView client closes it when loading finishes and keeps followed links inside the
 * same WebView. Cancel reports "cancel" and confirm reports "ok" to the callback before
 * dismissing. onCreate wires the buttons and then calls loadPolicyPage, which assigns the webView
 * field that onDestroy tears down.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.utils.LanguageUtils;

public class ShowFacePolicyPopup extends CenterPopupView {
    private SureParamCallBack callback;
    private WebView webView;

    public ShowFacePolicyPopup(@NonNull Context context, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_face_policy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call("cancel");
                ShowFacePolicyPopup.this.dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.call("ok");
                ShowFacePolicyPopup.this.dismiss();
            }
        });
        loadPolicyPage();
    }

    @Override
    public void onDestroy() {
        // Teardown order is: blank the page, clear history, detach from the parent layout, and
        // only then destroy, followed by the popup's own cleanup. webView is set only in
        // loadPolicyPage, so this assumes onCreate ran.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
    void loadPolicyPage(){
        String url;
        if(LanguageUtils.isChinese()){
            url = "https://live.example/html/face_policy.html";
        }else{
            url = "https://live.example/html/face_policy_en.html";
        }
        webView = findViewById(R.id.wv_content);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled so the page's scripts and web storage can work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i("","onPageFinished");
                WaitDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        // The host activity must be an AppCompatActivity for this cast. setCancelable(true) lets
        // the user close the wait dialog if the page never finishes.
        WaitDialog.show((AppCompatActivity) getActivity(), getActivity().getString(R.string.public_waiting))
                .setCancelable(true);
        webView.loadUrl(url);
    }




}
