/*
 * A popup that loops a video loaded through buildNasMediaUrl and lets the user choose a trim range
 * in two HH:MM:SS text fields, each of which opens a TimePickerPopup. The field texts are the only
 * record of the current selection: the picker callback, updateDurationText and the confirm handler
 * all re-parse them with timeToSeconds. maxDuration stays 0 until the player first reports READY,
 * and it then bounds both the picker limits and the confirm checks. On confirm the range is
 * checked and sent to OnCropListener in whole seconds, and dismissing the popup releases the
 * player.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.utils.ToastUtils;

public class VideoCropPopup extends CenterPopupView {

    /**
     * Receives the chosen range in whole seconds, and only after both confirm checks pass; the
     * popup dismisses itself right after the call.
     */
    public interface OnCropListener {
        void onCrop(int startSeconds, int endSeconds);
    }

    private final String videoPath;
    private final int startSeconds;
    private final int endSeconds;
    private final OnCropListener cropListener;

    private PlayerView playerView;
    private ImageView playButton;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView durationView;
    private ExoPlayer player;
    /**
     * Every use tests maxDuration > 0, so before the player is ready the end-time bound is skipped
     * and the picker falls back to a one-hour limit.
     */
    private int maxDuration = 0; // 视频总时长（秒）

    public VideoCropPopup(Context context,
                          String videoPath,
                          int startSeconds,
                          int endSeconds,
                          OnCropListener listener) {
        super(context);
        this.videoPath = videoPath;
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.cropListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_video_crop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // 初始化视图
        playerView = findViewById(R.id.player_view);
        playButton = findViewById(R.id.btn_play);
        startTimeView = findViewById(R.id.tv_start);
        endTimeView = findViewById(R.id.tv_end);
        durationView = findViewById(R.id.tv_duration);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnCrop = findViewById(R.id.btn_crop);

        // 初始化时间显示
        int safeStart = Math.max(0, startSeconds);
        int safeEnd = Math.max(0, endSeconds);

        startTimeView.setText(secondsToTime(safeStart));
        endTimeView.setText(secondsToTime(safeEnd));

        // 初始化播放器
        initPlayer();

        // 播放控制
        playButton.setOnClickListener(v -> togglePlay());

        // 取消
        btnCancel.setOnClickListener(v -> dismiss());

        // 开始时间点击
        startTimeView.setOnClickListener(v -> showTimePicker(true));

        // 结束时间点击
        endTimeView.setOnClickListener(v -> showTimePicker(false));

        // 裁剪确认
        btnCrop.setOnClickListener(v -> {
            // The range is re-parsed from the displayed text, so a value picked in the time picker
            // is what gets reported, not the constructor arguments.
            String startStr = startTimeView.getText() != null ? startTimeView.getText().toString().trim() : secondsToTime(0);
            String endStr = endTimeView.getText() != null ? endTimeView.getText().toString().trim() : secondsToTime(0);

            int newStartSeconds = timeToSeconds(startStr);
            int newEndSeconds = timeToSeconds(endStr);

            // 校验结束时间不能超过视频总时长
            if (maxDuration > 0 && newEndSeconds > maxDuration) {
                ToastUtils.showShort(getContext().getString(R.string.cut_video_end_time_exceed));
                return;
            }

            // 校验裁剪范围
            if (newEndSeconds <= newStartSeconds) {
                ToastUtils.showShort(getContext().getString(R.string.cut_video_end_time_must_greater));
                return;
            }

            // 通知回调
            if (cropListener != null) {
                cropListener.onCrop(newStartSeconds, newEndSeconds);
            }
            dismiss();
        });
    }

    private void initPlayer() {
        // One-second seek steps, plus REPEAT_MODE_ONE below, keep the clip looping while the user
        // picks times.
        player = new ExoPlayer.Builder(getContext())
                .setSeekBackIncrementMs(1000)
                .setSeekForwardIncrementMs(1000)
                .build();

        playerView.setPlayer(player);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // This runs each time the player reaches READY. The duration in milliseconds is
                // truncated to seconds (95400 ms gives 95) and kept at least 1, so maxDuration
                // counts as known even for clips shorter than a second. The following
                // updateDurationText may fill an empty end field with the full length.
                if (playbackState == Player.STATE_READY) {
                    // 获取视频时长
                    long duration = player.getDuration();
                    maxDuration = Math.max(1, (int) (duration / 1000));
                    updateDurationText();
                    playButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                ToastUtils.showShort("视频播放失败: " + error.getMessage());
            }
        });

        // 加载视频
        String url = ClipTemplateHelper.buildNasMediaUrl(videoPath);
        // An empty URL only happens for an empty path; loading is then skipped and maxDuration
        // stays 0.
        if (!TextUtils.isEmpty(url)) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
        } else {
            ToastUtils.showShort("视频路径为空");
        }
    }

    private void togglePlay() {
        // The play icon shows only while paused; the null check covers clicks after onDismiss has
        // released the player.
        if (player == null) return;

        if (player.isPlaying()) {
            player.pause();
            playButton.setVisibility(View.VISIBLE);
        } else {
            player.play();
            playButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hours are not wrapped at 24; for example 3725 gives 01:02:05.
     */
    private String secondsToTime(int seconds) {
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * Only the three-part H:M:S form parses ("01:02:03" gives 3723). Anything else gives 0, which
     * updateDurationText and showTimePicker treat the same as an empty end time.
     */
    private int timeToSeconds(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return 0;
        }
        String[] parts = timeStr.split(":");
        if (parts.length != 3) {
            return 0;
        }
        try {
            int h = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            int s = Integer.parseInt(parts[2].trim());
            return h * 3600 + m * 60 + s;
        } catch (Exception e) {
            return 0;
        }
    }

    private void showTimePicker(boolean isStartField) {
        String currentStr = isStartField
                ? (startTimeView.getText() != null ? startTimeView.getText().toString().trim() : secondsToTime(0))
                : (endTimeView.getText() != null ? endTimeView.getText().toString().trim() : secondsToTime(0));

        int initialSeconds = timeToSeconds(currentStr);
        // Worked example: with maxDuration 120 and the end field at 00:01:30 (90 s), the start
        // picker limit is min(120, 89) = 89, so start stays below end. An end of 0 leaves the
        // limit unchanged.
        int limit = maxDuration > 0 ? maxDuration : 3600;

        // 如果是开始时间，上限不能超过结束时间
        if (isStartField) {
            String endStr = endTimeView.getText() != null ? endTimeView.getText().toString().trim() : secondsToTime(0);
            int endSeconds = timeToSeconds(endStr);
            if (endSeconds > 0) {
                limit = Math.min(limit, endSeconds - 1);
            }
        }

        // The callback turns the picked fields back into text and recomputes the duration. It does
        // not check start against end; the confirm handler does that.
        TimePickerPopup popup = new TimePickerPopup(
                getContext(),
                initialSeconds,
                limit,
                (hour, minute, second) -> {
                    int totalSeconds = hour * 3600 + minute * 60 + second;
                    String newTimeStr = secondsToTime(totalSeconds);

                    if (isStartField) {
                        startTimeView.setText(newTimeStr);
                    } else {
                        endTimeView.setText(newTimeStr);
                    }
                    updateDurationText();
                }
        );

        new XPopup.Builder(getContext())
                .asCustom(popup)
                .show();
    }

    private void updateDurationText() {
        String startStr = startTimeView.getText() != null ? startTimeView.getText().toString().trim() : secondsToTime(0);
        String endStr = endTimeView.getText() != null ? endTimeView.getText().toString().trim() : secondsToTime(0);

        int startSec = timeToSeconds(startStr);
        int endSec = timeToSeconds(endStr);

        // An end of 0 (empty or unparsable) is replaced by the full clip length. For example,
        // start 10 with maxDuration 95 shows end 00:01:35 and duration 00:01:25. The duration is
        // floored at 0 when start is past end.
        if (endSec <= 0 && maxDuration > 0) {
            endTimeView.setText(secondsToTime(maxDuration));
            endSec = maxDuration;
        }

        int durationSec = Math.max(0, endSec - startSec);
        String durationStr = getContext().getString(R.string.cut_video_duration);
        durationView.setText(String.format(durationStr, secondsToTime(durationSec)));
    }

    @Override
    protected void onDismiss() {
        if (player != null) {
            // The player is set to null so togglePlay does nothing after the popup closes.
            player.release();
            player = null;
        }
        super.onDismiss();
    }
}
