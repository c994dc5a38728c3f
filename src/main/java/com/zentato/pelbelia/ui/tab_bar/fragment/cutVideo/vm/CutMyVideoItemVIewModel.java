/*
 * Turns one face record and one cut-video record into observable strings, colors, flags and a
 * progress value that a list row binds to. The constructor and updateData run the same steps in
 * the same order: face fields if a face is given, then file name, size and resolution, creation
 * time and remaining minutes, and finally bindStatus. bindStatus maps the numeric status to text,
 * color, cover and four button flags. Playing opens a player screen from here, while deleting,
 * downloading and sharing hand the stored record to the parent view model.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.content.Intent;
import android.graphics.Color;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.CutFaceVideoEntity;
import com.zentato.pelbelia.entity.FaceEntity;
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
 * Keeps the parent list view model so each row can reach strings, the activity and the delete,
 * download and share actions.
 */
public class CutMyVideoItemVIewModel extends ItemViewModel<CutMyVideoViewModel> {
    // 数据字段
    public ObservableField<String> imageUrl = new ObservableField<>(); // 人脸头像
    public ObservableField<String> faceName = new ObservableField<>(); // 人脸名称
    public ObservableField<String> fileName = new ObservableField<>(); // 后端文件名字（去掉后缀）
    public ObservableField<String> sizeAndResolution = new ObservableField<>(); // 文件大小/分辨率
    public ObservableField<String> createTime = new ObservableField<>(); // 创建时间，yyyy-MM-dd HH:mm
    public ObservableField<String> statusText = new ObservableField<>(); // 状态文本
    public ObservableField<String> estimatedMinutes = new ObservableField<>(); // 预计需要的分钟数
    public ObservableInt statusColor = new ObservableInt(); // 状态颜色
    /**
     * Only statuses 1 and 3 copy the task's progress, and status 2 forces 100; every other status
     * leaves the last value in place.
     */
    public ObservableInt progress = new ObservableInt(0); // 进度百分比
    public ObservableField<String> coverUrl = new ObservableField<>(); // 封面图片URL

    //点击播放
    public BindingCommand playCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            playVideo();
        }
    });

    // 按钮显示控制
    public ObservableBoolean inProgress = new ObservableBoolean(); // 进行中
    public ObservableBoolean completed = new ObservableBoolean(); // 已完成
    public ObservableBoolean failed = new ObservableBoolean(); // 失败
    public ObservableBoolean canceled=new ObservableBoolean();//任务取消

    // 原始数据
    public FaceEntity face;
    public CutFaceVideoEntity video;

    /**
     * video must not be null here, because its path is read without a check; face may be null, and
     * then the avatar URL and name stay unset.
     */
    public CutMyVideoItemVIewModel(CutMyVideoViewModel viewModel, FaceEntity face, CutFaceVideoEntity video) {
        super(viewModel);
        this.face = face;
        this.video = video;

        // 初始化数据
        if (face != null) {
            imageUrl.set(OkHttpHelper.getPrefix() + "/api/nas/image?path=" + face.getFace());
            faceName.set(face.getName());
        }

        // 文件名字（去掉后缀）
        fileName.set(getFileNameWithoutSuffix(video.getPath()));

        // 文件大小/分辨率
        String size = readableSize(video.getFileSize());
        String resolution = video.getWidth() + "x" + video.getHeight();
        sizeAndResolution.set(size + " / " + resolution);

        // 创建时间
        createTime.set(time(video.getCreateTime()));

        // Remaining time is taken as seconds and rounded up to whole minutes: 61 gives 2, 60 gives
        // 1 and 0 gives 0.
        int mins = (int) Math.ceil((double) video.getRemianingTime() / 60);

        estimatedMinutes.set(viewModel.getApplication().getString(R.string.cut_video_estimated_minutes, mins));
        bindStatus(video);
    }

    /**
     * Status codes: -3, -2 and -1 show failed; 1 and 3 show editing with the task's progress; 2
     * shows waiting; 4 shows completed; any other value, such as 0 or 5, shows canceled. Each
     * branch sets all four flags, so exactly one of them is true afterwards.
     */
    private void bindStatus(CutFaceVideoEntity video) {
        // 设置封面URL（vpath不为空，且任务完成或状态小于0时显示）
        if (video.getVpath() != null&&video.getStatus()==4) {
            coverUrl.set(OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + video.getVpath());
        } else if(video.getVpath() != null&&video.getStatus()<0) {
            coverUrl.set(OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + video.getVpath());
        }else {
            coverUrl.set("");
        }

        switch (video.getStatus()) {
            case -3: // 显示失败
                statusText.set(viewModel.getActivity().getString(R.string.cut_video_failed));
                statusColor.set(Color.RED);
                failed.set(true);
                inProgress.set(false);
                completed.set(false);
                canceled.set(false);
                break;
            
            case -2: // 显示失败
                statusText.set(viewModel.getActivity().getString(R.string.cut_video_failed));
                statusColor.set(Color.RED);
                failed.set(true);
                inProgress.set(false);
                completed.set(false);
                canceled.set(false);
                break;

            case -1: // failed
                statusText.set(viewModel.getActivity().getString(R.string.cut_video_failed));
                statusColor.set(Color.RED);
                failed.set(true);
                inProgress.set(false);
                completed.set(false);
                canceled.set(false);
                break;

            case 1: // ongoing
                statusText.set(viewModel.getActivity().getString(R.string.cut_video_editing));
                statusColor.set(Color.parseColor("#FF6B35"));
                inProgress.set(true);
                completed.set(false);
                failed.set(false);
                canceled.set(false);
                progress.set(video.getProgress());
                break;

            case 2: // pending
                statusText.set(viewModel.getActivity().getString(R.string.cut_video_waiting));
                statusColor.set(Color.parseColor("#999999"));
                inProgress.set(true);
                completed.set(false);
                failed.set(false);
                canceled.set(false);
                // pending状态进度为100%
                progress.set(100);
                break;

            case 3: // 显示编辑中
                statusText.set(viewModel.getActivity().getString(R.string.cut_video_editing));
                statusColor.set(Color.parseColor("#FF6B35"));
                inProgress.set(true);
                completed.set(false);
                failed.set(false);
                canceled.set(false);
                progress.set(video.getProgress());
                break;

            case 4: // completed
                statusText.set(viewModel.getActivity().getString(R.string.cut_video_completed));
                statusColor.set(Color.parseColor("#999999"));
                completed.set(true);
                inProgress.set(false);
                failed.set(false);
                canceled.set(false);
                break;


            default: // 其他状态视为取消
                statusText.set(viewModel.getActivity().getString(R.string.cut_video_canceled));
                statusColor.set(Color.parseColor("#999999"));
                canceled.set(true);
                inProgress.set(false);
                completed.set(false);
                failed.set(false);
                break;
        }
    }

    // 图片点击事件
    public void playVideo() {
        // The completed flag comes from bindStatus, so a tap on a row in any other state does
        // nothing; the player gets the stream URL under the key videoUrl.
        if (completed.get() && video != null && video.getVpath() != null) {
            String videoUrl = OkHttpHelper.getPrefix() + "/api/nas/vplay?path=" + video.getVpath();
            Intent intent = new Intent(viewModel.getActivity(), VideoPlayerActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            viewModel.getActivity().startActivity(intent);
        }
    }

    // 辅助方法：获取文件名（去掉后缀）
    public static String getFileNameWithoutSuffix(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        File f = new File(path);
        String name = f.getName();
        // lastIndexOf finds the final dot, so clip.final.mp4 becomes clip.final; an index of 0, as
        // in .hidden, keeps the whole name, and a name with no dot comes back unchanged.
        int i = name.lastIndexOf('.');
        return i > 0 ? name.substring(0, i) : name;
    }

    // 辅助方法：格式化文件大小
    private String readableSize(long bytes) {
        // Zero and negative sizes return early, which also keeps log10 away from non-positive
        // input.
        if (bytes <= 0) {
            return "0B";
        }
        String[] u = {"B", "KB", "MB", "GB", "TB"};
        // The unit index is the floor of the base-1024 logarithm: 1536 bytes gives 1.06, so index
        // 1, and 1536 / 1024 = 1.5 is shown as 1.5KB, while 1023 bytes gives index 0 and 1023.0B.
        int i = (int) (Math.log10(bytes) / Math.log10(1024));
        return String.format(Locale.getDefault(), "%.1f%s", bytes / Math.pow(1024, i), u[i]);
    }

    // 辅助方法：格式化时间
    private String time(long ts) {
        try {
            String s = String.valueOf(ts);
            // A value with exactly 10 digits is taken as seconds and scaled to milliseconds, so
            // 1234567890 becomes 1234567890000; a value of any other length is used as
            // milliseconds.
            long ms = s.length() == 10 ? ts * 1000 : ts;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
        } catch (Exception e) {
            return "";
        }
    }

    // 取消任务
    public void cancelTask() {
    }

    // 删除视频
    public void deleteVideo() {
        if (video != null) {
            // 调用ViewModel的删除方法
            viewModel.deleteVideo(video);
        }
    }

    // 下载视频
    public void downloadVideo() {
        if (video != null) {
            // 调用ViewModel的下载方法
            viewModel.downloadVideo(video);
        }
    }

    // 分享视频
    public void shareVideo() {
        if (video != null) {
            // 调用ViewModel的分享方法
            viewModel.shareVideo(video);
        }
    }

    // 更新数据
    public void updateData(FaceEntity face, CutFaceVideoEntity video) {
        // A null video leaves every field and both stored records untouched.
        if (video == null) {
            return;
        }
        this.face = face;
        this.video = video;

        // With a null face, the stored face becomes null, but the previous avatar URL and name
        // stay on screen.
        if (face != null) {
            imageUrl.set(OkHttpHelper.getPrefix() + "/api/nas/image?path=" + face.getFace());
            faceName.set(face.getName());
        }

        // 文件名字（去掉后缀）
        fileName.set(getFileNameWithoutSuffix(video.getPath()));

        // 文件大小/分辨率
        String size = readableSize(video.getFileSize());
        String resolution = video.getWidth() + "x" + video.getHeight();
        sizeAndResolution.set(size + " / " + resolution);

        // 创建时间
        createTime.set(time(video.getCreateTime()));
        int mins = (int) Math.ceil((double) video.getRemianingTime() / 60);
        estimatedMinutes.set(viewModel.getApplication().getString(R.string.cut_video_estimated_minutes, mins));
        // Running bindStatus again refreshes the cover and flags, so a row whose task turns
        // completed becomes playable without being recreated.
        bindStatus(video);
    }

}
