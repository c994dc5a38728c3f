/*
 * Shows the user's works list, refreshes it on a fixed timer while the fragment is resumed, loads
 * more as the list nears its end, and shares finished outputs. The view model drives this through
 * events: messages become toasts, a File is shared through a FileProvider URI, and a Uri is shared
 * as it is. Polling starts in onResume and stops in onPause, so no timed refresh runs while the
 * fragment is paused.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentMyWorksBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksViewModel;

import java.io.File;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MyWorksFragment extends BaseFragment<FragmentMyWorksBinding, MyWorksViewModel> {

    private static final long POLL_INTERVAL_MS = 5000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself after each run, forming a chain that repeats every POLL_INTERVAL_MS until
     * removeCallbacks breaks it.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            viewModel.loadTasks(false);
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_works;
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
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Initial load; later refreshes come from pollTask.
        viewModel.loadTasks();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiChangeObservable.messageEvent.observe(getViewLifecycleOwner(), msg ->
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show());
        viewModel.uiChangeObservable.fileEvent.observe(getViewLifecycleOwner(), this::shareVideoFile);
        viewModel.uiChangeObservable.uriEvent.observe(getViewLifecycleOwner(), this::shareUri);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    int totalItemCount = llm.getItemCount();
                    int lastVisibleItem = llm.findLastVisibleItemPosition();
                    // Fires only while scrolling down with the last visible row within three of
                    // the end. For example, with 20 items, reaching position 17 calls loadMore,
                    // and so does every further downward scroll event past that point.
                    if (lastVisibleItem >= totalItemCount - 3 && dy > 0) {
                        viewModel.loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the callback ends the chain, so onResume starts one new chain instead of
        // stacking a second one.
        handler.removeCallbacks(pollTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first poll waits a full interval rather than running at once.
        handler.postDelayed(pollTask, POLL_INTERVAL_MS);
    }

    private void shareVideoFile(File file) {
        // requireContext would throw if the fragment is detached by the time the event arrives.
        if (getContext() == null) {
            return;
        }
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(requireContext(), "com.zentato.taotv.provider", file);
        startShare(uri, resolveMimeType(file.getName()));
    }

    private void shareUri(Uri uri) {
        if (getContext() == null || uri == null) {
            return;
        }
        // The content resolver reports the item's type; when it knows none, the share falls back
        // to any type.
        String mimeType = getContext().getContentResolver().getType(uri);
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "*/*";
        }
        startShare(uri, mimeType);
    }

    private void startShare(Uri uri, String mimeType) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mimeType);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI, which it could not open otherwise.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.cut_video_share_title)));
    }

    private String resolveMimeType(String fileName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        if (!TextUtils.isEmpty(extension)) {
            String mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
            if (!TextUtils.isEmpty(mimeType)) {
                return mimeType;
            }
        }
        return "*/*";
    }
}
