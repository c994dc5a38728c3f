/*
 * View model for one selected NAS file row in the one-click publish list, with observable fields
 * that the row layout binds to. The constructor decides whether the file is a video, formats its
 * duration, and checks for a local copy in the app's files directory. If that copy exists it shows
 * 100% and a server thumbnail URL; otherwise it shows 0% and no image. While a download runs,
 * progress arrives through updateProgressThrottled, and updateDownloadStatus reports the final
 * state. Removal is passed back to the parent OneClickPublishViewModel.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zentato.pelbelia.entity.NasDiskFileItem;
import com.zentato.pelbelia.utils.FileTypeHelper;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.io.File;
import java.net.URLEncoder;
import java.util.UUID;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SelectedFileItemViewModel extends MultiItemViewModel<OneClickPublishViewModel> {
    public ObservableField<NasDiskFileItem> fileItem = new ObservableField<>();
    public ObservableField<String> progressText = new ObservableField<>("0%");
    public ObservableBoolean downloading = new ObservableBoolean(false);
    public ObservableField<String> imageUrl = new ObservableField<>();

    // UI binding fields
    public ObservableBoolean isVideo = new ObservableBoolean(false);
    public ObservableField<String> durationText = new ObservableField<>();

    public ObservableBoolean selected = new ObservableBoolean(false);

    // Stop flag: suppresses further progress updates
    public volatile boolean stopped = false;

    // Throttling: last update time and last shown progress
    private long lastUpdateTime = 0;
    /**
     * Starts at -1 so that a first progress value of 0 is not dropped as a duplicate.
     */
    private int lastProgress = -1;

    public BindingCommand removeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The parent view model does the actual removal of this row from its list.
            if (viewModel != null) {
                viewModel.removeFile(SelectedFileItemViewModel.this);
            }
        }
    });

    // 唯一标识
    public final String uuid = UUID.randomUUID().toString();

    public SelectedFileItemViewModel(OneClickPublishViewModel viewModel, NasDiskFileItem item) {
        super(viewModel);
        fileItem.set(item);

        // Determine if video and format duration
        boolean isVideoFile = "video".equals(FileTypeHelper.getFileTypeByExtension(item.getPath()));
        isVideo.set(isVideoFile);
        // Only videos with a positive duration get a label; every other case clears it so the
        // duration view has nothing to show.
        if (isVideoFile && item.getDuration() > 0) {
            durationText.set(formatDuration(item.getDuration()));
        } else {
            durationText.set(null);
        }

        // Check if file has already been downloaded to local storage
        String localPath = getLocalFilePath(item.getName());
        // The local copy is looked up by file name only, so two NAS files with the same name map
        // to one local file.
        File localFile = new File(localPath);

        // Both branches leave downloading false; they differ only in progress text and whether a
        // thumbnail URL is set.
        if (localFile.exists()) {
            // File already downloaded, set status to downloaded
            downloading.set(false);
            progressText.set("100%");
            loadImage(item);
        } else {
            // File not downloaded yet
            downloading.set(false);
            progressText.set("0%");
            imageUrl.set(null);
        }
    }

    /**
     * Example: 3725 gives h=1, m=2, s=5 and returns "01:02:05"; 125 gives h=0 and returns "02:05".
     */
    private String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        }
        return String.format("%02d:%02d", m, s);
    }

    /**
     * 获取本地文件路径
     */
    private String getLocalFilePath(String originalFileName) {
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        File externalDir = viewModel.getApplication().getExternalFilesDir(null);
        if (externalDir == null) {
            externalDir = viewModel.getApplication().getFilesDir();
        }
        return new File(externalDir, originalFileName).getAbsolutePath();
    }

    private void loadImage(NasDiskFileItem item) {
        String fileType = FileTypeHelper.getFileTypeByExtension(item.getPath());
        if ("video".equals(fileType)) {
            // The thumbnail is always a server URL built from the URL-encoded vpath, even when a
            // local copy exists; videos use the cover endpoint and other files use the image
            // endpoint.
            String baseUrl = OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + URLEncoder.encode(item.getVpath());
            imageUrl.set(baseUrl);
        } else {
            String baseUrl = OkHttpHelper.getPrefix() + "/api/nas/image?path=" + URLEncoder.encode(item.getVpath());
            imageUrl.set(baseUrl);
        }
    }

    public void deleteLocalFile() {
        NasDiskFileItem item = fileItem.get();
        if (item == null) return;

        // Only the partial file with the ".download" suffix is deleted; a completed file under the
        // plain name is kept.
        String localPath = getLocalFilePath(item.getName() + ".download");
        File localFile = new File(localPath);
        if (localFile.exists()) {
            localFile.delete();
        }
    }

    /**
     * Update download status (UI + conditional image load).
     */
    public void updateDownloadStatus(String text, boolean isDownloading) {
        progressText.set(text);
        downloading.set(isDownloading);

        // When download completes, load thumbnail
        if (!isDownloading) {
            NasDiskFileItem item = fileItem.get();
            // The thumbnail is set only if the completed file exists under its plain name, so a
            // failed or cancelled download leaves imageUrl as it was.
            if (item != null) {
                String localPath = getLocalFilePath(item.getName());
                File localFile = new File(localPath);
                if (localFile.exists()) {
                    loadImage(item);
                }
            }
        }
    }

    /**
     * Throttled progress update: skips if stopped, same progress, or too frequent.
     */
    public void updateProgressThrottled(int progress) {
        // Checks run in order: stopped, unchanged value, then time gap. Example: 40 shown at 1000
        // ms, then 45 at 1200 ms is skipped because the gap is under 300 ms, and lastProgress
        // stays 40 so a later 45 is still shown.
        if (stopped) return;
        if (progress == lastProgress) return;
        long now = System.currentTimeMillis();
        if (now - lastUpdateTime < 300) return; // min 300ms between UI updates
        lastUpdateTime = now;
        lastProgress = progress;
        progressText.set(progress + "%");
    }
}
