/*
 * Turns one video task into bindable fields for a row in the works list: a name without its
 * extension, size and resolution, a formatted date, and a status-specific set of flags, colour,
 * progress and cover. Status 0 is shown as editing, 2 as failed, and any other value as completed.
 * Only completed tasks get a cover and can be played. Delete, share and download pass the task to
 * the parent MyWorksViewModel, which also supplies the activity used to start playback.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.VideoTaskEntity;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.pelbelia.app.activity.VideoPlayerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 我的作品列表项 ViewModel。
 * 展示任务状态：编辑中（进度条 + 预估时间）/ 已完成（播放/下载/分享/删除）/ 已失败。
 */
public class MyWorksItemViewModel extends ItemViewModel<MyWorksViewModel> {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> sizeText = new ObservableField<>();
    public ObservableField<String> dateText = new ObservableField<>();
    /** 状态文本：编辑中 / 已失败 / 已完成 */
    public ObservableField<String> statusText = new ObservableField<>();
    /** 预估剩余时间文本（格式化后传入） */
    public ObservableField<String> estimatedTimeText = new ObservableField<>();

    public ObservableInt statusColor = new ObservableInt();
    public ObservableInt progress = new ObservableInt(0);
    public ObservableField<String> coverUrl = new ObservableField<>();

    public ObservableBoolean isEditing = new ObservableBoolean();
    public ObservableBoolean isCompleted = new ObservableBoolean();
    public ObservableBoolean isFailed = new ObservableBoolean();

    /**
     * The action methods read this field, and every bindData call with a non-null item replaces
     * it.
     */
    public VideoTaskEntity.VideoTaskItem task;

    public BindingCommand playCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            playVideo();
        }
    });

    public MyWorksItemViewModel(MyWorksViewModel viewModel, VideoTaskEntity.VideoTaskItem item) {
        super(viewModel);
        this.task = item;
        // If item is null, task stays null and the fields keep their defaults, so every action
        // method does nothing.
        bindData(item);
    }

    public void bindData(VideoTaskEntity.VideoTaskItem item) {
        // Rebinding with null returns before anything changes, so the previous task and display
        // stay as they were.
        if (item == null) return;

        this.task = item;

        name.set(getFileNameWithoutSuffix(item.getPath()));
        sizeText.set(readableSize(item.getFileSize()) + " / " + item.getWidth() + "x" + item.getHeight());
        dateText.set(time(item.getCreateTime()));

        int status = item.getStatus();
        if (status == 0) {
            // 编辑中：显示进度条和预估时间
            isEditing.set(true);
            isCompleted.set(false);
            isFailed.set(false);
            statusText.set(viewModel.getApplication().getString(R.string.cut_video_editing));
            statusColor.set(Color.parseColor("#FFA000")); // 橙色
            progress.set(item.getProgress());
            // 预估时间（分钟，向上取整，至少 1 分钟）
            int estimatedMinutes = (int) Math.ceil(item.getRemianingTime() / 60.0);
            estimatedMinutes = estimatedMinutes > 0 ? estimatedMinutes : 1;
            estimatedTimeText.set(viewModel.getApplication().getString(R.string.cut_video_estimated_minutes, estimatedMinutes));
            // 编辑中不展示封面
            coverUrl.set("");
        } else if (status == 2) {
            // 已失败
            isEditing.set(false);
            isCompleted.set(false);
            isFailed.set(true);
            statusText.set(viewModel.getApplication().getString(R.string.cut_video_failed));
            statusColor.set(Color.parseColor("#FF4D4F")); // 红色
            progress.set(0);
            coverUrl.set("");
        } else {
            // 已完成
            isEditing.set(false);
            isCompleted.set(true);
            isFailed.set(false);
            statusText.set(viewModel.getApplication().getString(R.string.cut_video_completed));
            statusColor.set(Color.parseColor("#999999")); // 灰色
            progress.set(100);
            // 已完成使用 vpath 构建封面 URL
            if (item.getVpath() != null) {
                String prefix = OkHttpHelper.getPrefix();
                // Uri.encode keeps "/" and escapes other reserved characters, so the vpath stays
                // readable as a path in the query.
                coverUrl.set(prefix + "/api/codec/cover?path=" + Uri.encode(item.getVpath(), "/"));
            } else {
                coverUrl.set("");
            }
        }
    }

    /**
     * 播放视频。只有已完成才能播放。
     * 使用 HTTP 流式播放：prefix + "/api/nas/vplay?path=" + 编码后的 vpath。
     */
    public void playVideo() {
        // Besides the completed flag, a vpath is required, because the stream URL is built from
        // it.
        if (!isCompleted.get()) return;
        if (task == null || task.getVpath() == null) return;
        String prefix = OkHttpHelper.getPrefix();
        String streamUrl = prefix + "/api/nas/vplay?path=" + Uri.encode(task.getVpath(), "/");
        // The parent view model provides the activity that launches the player, and the player
        // receives the stream URL under the extra "videoUrl".
        Intent intent = new Intent(viewModel.getActivity(), VideoPlayerActivity.class);
        intent.putExtra("videoUrl", streamUrl);
        viewModel.getActivity().startActivity(intent);
    }

    public void deleteVideo() {
        if (task != null) {
            viewModel.deleteTask(task.getId());
        }
    }

    public void shareVideo() {
        if (task != null) {
            viewModel.shareVideo(task);
        }
    }

    public void downloadVideo() {
        if (task != null) {
            viewModel.downloadVideo(task);
        }
    }

    // ==================== 格式化工具函数 ====================

    /** 获取不带后缀的文件名 */
    private static String getFileNameWithoutSuffix(String path) {
        if (path == null || path.isEmpty()) return "";
        File file = new File(path);
        String name = file.getName();
        int lastDot = name.lastIndexOf('.');
        // Requiring lastDot > 0 keeps a name that starts with a dot whole, and "clip.final.mp4"
        // becomes "clip.final".
        return lastDot > 0 ? name.substring(0, lastDot) : name;
    }

    /** 字节数格式化 */
    private static String readableSize(long size) {
        if (size <= 0) return "0B";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit index is the base-1024 order of magnitude. For example, 1536 gives
        // log10(1536)/log10(1024) ≈ 1.06, which truncates to 1, and the result is "1.5KB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return String.format(Locale.getDefault(), "%.1f%s",
                size / Math.pow(1024, digitGroups), units[digitGroups]);
    }

    /** 时间戳格式化（10 位视为秒级时间戳，否则按毫秒处理） */
    private static String time(long timestamp) {
        try {
            // A 10-digit value such as 1234567890 is multiplied by 1000; a value with any other
            // digit count is used as milliseconds as is.
            long ts = String.valueOf(timestamp).length() == 10 ? timestamp * 1000 : timestamp;
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            return fmt.format(new Date(ts));
        } catch (Exception e) {
            return "";
        }
    }
}
