/*
 * Lists the user's videos and shares them. The list loads once in initData and is then polled
 * every 5000 ms while the screen is resumed: onResume posts loadTask, which reloads and reposts
 * itself, and onPause removes it. The ViewModel drives the rest through three events observed in
 * initViewObservable. Messages become toasts, a File is shared through a FileProvider URI, and a
 * ready Uri is shared directly. Both share paths end in startShare.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutMyVideoBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutMyVideoViewModel;

import java.io.File;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 剪裁视频我的视频
 *
 */
public class CutMyVideoFragment extends BaseFragment<FragmentCutMyVideoBinding, CutMyVideoViewModel> {

    /**
     * Uses the main looper so each poll runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            // Each poll passes false, unlike the no-argument call in initData.
            viewModel.requestDeviceList(false);
            // Reposting from inside run keeps the 5000 ms cycle going until onPause removes the
            // callback.
            handler.postDelayed(this, 5000);
        }
    };

    private String resolveMimeType(String fileName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (!TextUtils.isEmpty(extension)) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
            if (!TextUtils.isEmpty(mime)) {
                return mime;
            }
        }
        return "*/*";
    }

    private void shareUri(Uri uri) {
        if (getContext() == null || uri == null) {
            return;
        }
        String mimeType = getContext().getContentResolver().getType(uri);
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "*/*";
        }
        startShare(uri, mimeType);
    }

    private void shareVideoFile(File file) {
        if (getContext() == null) {
            return;
        }
        // The authority must match a provider declared by the app, otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(
                requireContext(),
                "com.zentato.taotv.provider",
                file
        );
        startShare(uri, resolveMimeType(file.getName()));
    }

    private void startShare(Uri uri, String mimeType) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mimeType);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants read access so the app the user picks can open the content Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser lets the user pick the target app and shows the cut_video_share_title string
        // as its title.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.cut_video_share_title)));
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_my_video;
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
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        viewModel.requestDeviceList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed, and
        // a recreated view gets a fresh set.
        viewModel.uiChangeObservable.messageEvent.observe(getViewLifecycleOwner(), msg ->
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show()
        );
        viewModel.uiChangeObservable.shareFileEvent.observe(getViewLifecycleOwner(), this::shareVideoFile);
        viewModel.uiChangeObservable.shareUriEvent.observe(getViewLifecycleOwner(), this::shareUri);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first poll happens 5000 ms after resume, not immediately.
        handler.postDelayed(loadTask, 5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing pending callbacks stops the self-reposting loop while the screen is not in the
        // foreground.
        handler.removeCallbacks(loadTask);
    }

}
