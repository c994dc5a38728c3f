/*
 * Shows the user manual PDF in a WebView. initData enables JavaScript, sets a client that closes
 * the wait dialog when a page finishes, shows that dialog and calls showPdf. showPdf runs on a
 * background thread: it downloads the Chinese or English manual into the cache once and encodes it
 * as Base64. Then, on the UI thread, it exposes the string through PdfBase64Provider and loads the
 * viewer page bundled in assets.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentUserBookJsBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.UserBookViewModel;
import com.zentato.pelbelia.utils.LanguageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

public class UserBookFragment extends BaseFragment<FragmentUserBookJsBinding, UserBookViewModel>
{

    private WebView webView;
    private static final String USER_BOOK_CN = "https://www.manual-cn.example/uppic/file/202505281752248022.pdf";
    private static final String USER_BOOK_EN = "https://manual-en.example/uppic/file/202505280954295861.pdf";

    void showPdf() {
        // The activity is captured before the thread starts and serves for the cache directory and
        // for posting back to the UI thread.
        final Activity activity = getActivity();

        new Thread(() -> {
            try {

                // The cache name depends only on language, e.g. online_cn.pdf or online_en.pdf, so
                // an existing file is reused and never refreshed.
                String fileName = "online_" + (LanguageUtils.isChinese() ? "cn" : "en") + ".pdf";
                File localPdf = new File(activity.getCacheDir(), fileName);

                // 本地缓存不存在时才下载
                if (!localPdf.exists()) {
                    // The download goes to a .part file that is renamed only after the stream
                    // ends. An interrupted download therefore never leaves a file that the
                    // exists() check would accept, and a leftover .part is truncated by the next
                    // FileOutputStream.
                    File partPdf = new File(localPdf.getPath() + ".part");
                    try (InputStream in = new URL(manualUrl(LanguageUtils.isChinese()?USER_BOOK_CN:USER_BOOK_EN)).openStream();
                         FileOutputStream out = new FileOutputStream(partPdf)) {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // A failed rename is turned into an IOException so that the catch below still
                    // closes the dialog.
                    if (!partPdf.renameTo(localPdf)) {
                        throw new IOException("Cannot store " + fileName);
                    }
                }

                String pdfBase64 = pdfToBase64(localPdf);

                activity.runOnUiThread(() -> {

                    // The interface is registered before loadUrl so the page finds
                    // PdfBase64Provider when it loads.
                    webView.addJavascriptInterface(new PdfBase64Provider(pdfBase64), "PdfBase64Provider");
                    webView.loadUrl("file:///android_asset/pdfjs/viewer.html");
                });

            }
            catch (Exception e) {
                // On any failure the wait dialog is closed here. On success the page's load
                // callback closes it.
                e.printStackTrace();
                Log.e("PDF", "Error loading PDF: " + e.getMessage());
                activity.runOnUiThread(() -> WaitDialog.dismiss());
            }
        }).start();
    }

    /**
     * The setting "manual_base_url" (SharedPreferences "settings"), when set, serves the manual's path in
     * place of its own host; unset, the manual's own address.
     */
    private static String manualUrl(String url) throws Exception {
        String base = SPUtils.getInstance("settings").getString("manual_base_url", "");
        // The path's leading slash is dropped before appending, so the base must end with its own
        // separator: base "X/" and path "/a/b.pdf" give "X/a/b.pdf".
        return base.isEmpty() ? url : base + new URL(url).getPath().substring(1);
    }

    private String pdfToBase64(File file) throws Exception {
        InputStream inputStream = new FileInputStream(file);
        // The whole file is held in memory, and the Base64 text is about four thirds of its size,
        // e.g. 3 MB gives about 4 MB of characters. Base64.DEFAULT also breaks lines every 76
        // output characters.
        byte[] buffer = new byte[(int)file.length()];
        inputStream.read(buffer);
        inputStream.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user_book_js;
    }

    @Override
    public int initVariableId() {
        return 9;

    }

    @Override
    public void initData() {
        super.initParam();
        webView = binding.webView;
        // JavaScript must be on for the viewer page and for its calls into PdfBase64Provider.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WaitDialog.dismiss();
            }
        });
        viewModel.setActivity(((AppCompatActivity) getActivity()));
        viewModel.initToolbar();

        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //反色字体，默认白色
                .init();


        // Shown before the worker thread starts. It closes once the page is loaded, or when showPdf
        // fails.
        WaitDialog.show((AppCompatActivity) getActivity(), getString(R.string.public_waiting));
        showPdf();
    }
}
