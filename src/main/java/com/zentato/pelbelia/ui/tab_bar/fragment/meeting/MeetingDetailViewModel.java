/*
 * Builds everything the detail screen shows from one MeetingTaskEntity. setEntity fills the name,
 * date and lengths, and parses the transcription JSON into transcript and speaker rows and the
 * summarization JSON into the summary and key-point rows. Playback uses one MediaPlayer created on
 * the first tap, which prepares asynchronously and starts itself; later taps toggle pause. A
 * main-thread Runnable pushes the position through progressEvent every 500 ms while playing, and
 * onCleared releases the player.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentato.pelbelia.entity.FayanEnity;
import com.zentato.pelbelia.entity.MeetingTaskEntity;
import com.zentato.pelbelia.entity.MeetingTranscriptionEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.taotv.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Meeting detail: name, date and length of one finished task, a player for its recording, and the
 * lists of its three tabs (transcript, key points, speakers), filled from the task's transcription
 * and (summary, key points) its summarization. The tabs take their lists from this view model (scoped to the detail fragment).
 */
public class MeetingDetailViewModel extends ToolbarViewModel {

    public ObservableField<String> displayName = new ObservableField<>("");
    public ObservableField<String> dateText = new ObservableField<>("");
    public ObservableField<String> durationText = new ObservableField<>("");
    public ObservableField<String> currentTimeText = new ObservableField<>("00:00");
    public ObservableField<String> totalTimeText = new ObservableField<>("00:00");
    /** The summary shown above the tabs, from the task's summarization; empty (hidden) when it has none. */
    public ObservableField<String> paragraphSummary = new ObservableField<>("");
    public ObservableField<Drawable> playIcon = new ObservableField<>();
    /** Shown at the top of the tabs; scrolling a tab down collapses it. */
    public ObservableBoolean showFullSummary = new ObservableBoolean(true);

    /**
     * fillTabs clears all three lists, so setEntity replaces rows instead of appending to them. A
     * null entity returns before that and leaves the old rows in place.
     */
    public ObservableList<MeetingTranscriptItemViewModel> transcriptItems = new ObservableArrayList<>();
    public ObservableList<MeetingKeyPointItemViewModel> keyPointItems = new ObservableArrayList<>();
    public ObservableList<MeetingSpeakerItemViewModel> speakerItems = new ObservableArrayList<>();

    /** {position, duration} in ms of the player, for the seek bar. */
    public MutableLiveData<int[]> progressEvent = new MutableLiveData<>();

    private MeetingTaskEntity entity;
    private MediaPlayer player;
    /**
     * True only from the prepared callback until releasePlayer. Seeking, toggling and ticks are
     * all ignored while it is false.
     */
    private boolean prepared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while playing, so a pause or completion stops the loop after one last
     * update.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                showPosition(player.getCurrentPosition(), player.getDuration());
                if (player.isPlaying()) {
                    handler.postDelayed(this, 500);
                }
            }
        }
    };

    public BindingCommand playPauseCommand = new BindingCommand(this::playPause);

    public MeetingDetailViewModel(@NonNull Application application) {
        super(application);
        playIcon.set(ContextCompat.getDrawable(application, android.R.drawable.ic_media_play));
    }

    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.meeting_detail_title));
    }

    public void setEntity(MeetingTaskEntity entity) {
        this.entity = entity;
        if (entity == null) {
            return;
        }
        displayName.set(entity.getDisplayName());
        // createTime is in seconds, hence the times 1000; zero or a negative value leaves dateText
        // empty.
        if (entity.getCreateTime() > 0) {
            dateText.set(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(entity.getCreateTime() * 1000L)));
        }
        // Duration is also in seconds, e.g. 125 gives "02:05". totalTimeText is later replaced by
        // the player's own duration once it is prepared.
        durationText.set(formatTime(entity.getDuration() * 1000L));
        totalTimeText.set(formatTime(entity.getDuration() * 1000L));
        // fillTabs must run first because it clears keyPointItems, which fillSummary then fills.
        fillTabs(entity.getTranscriptionJson());
        fillSummary(entity.getSummarization());
    }

    /** The summary above the tabs and the key points (questions and their answers) of the task's summarization. */
    private void fillSummary(String json) {
        FayanEnity.SummarizationDTO summary = null;
        try {
            // Gson returns null for null or empty json, and malformed json is caught here. Either
            // way the summary and key points stay untouched.
            summary = new Gson().fromJson(json, FayanEnity.SummarizationDTO.class);
        } catch (Exception e) {
            summary = null;
        }
        if (summary == null) {
            return;
        }
        paragraphSummary.set(summary.getParagraphSummary() == null ? "" : summary.getParagraphSummary());
        if (summary.getQuestionsAnsweringSummary() != null) {
            for (FayanEnity.SummarizationDTO.QuestionsAnsweringSummaryDTO qa : summary.getQuestionsAnsweringSummary()) {
                keyPointItems.add(new MeetingKeyPointItemViewModel(this, qa.getQuestion(), qa.getAnswer()));
            }
        }
    }

    /** Transcript rows in order; speakers grouped in order of first appearance with all they said. */
    private void fillTabs(String json) {
        transcriptItems.clear();
        speakerItems.clear();
        keyPointItems.clear();
        List<MeetingTranscriptionEntity> segments = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                segments = new Gson().fromJson(json, new TypeToken<List<MeetingTranscriptionEntity>>() {
                }.getType());
            } catch (Exception e) {
                segments = null;
            }
        }
        // Text that cannot be parsed is kept as a single transcript row with no time and no
        // speaker. No speaker rows are made in that case.
        if (segments == null) {
            if (!TextUtils.isEmpty(json)) {
                transcriptItems.add(new MeetingTranscriptItemViewModel(this, "", "", json));
            }
            return;
        }
        // LinkedHashMap keeps speakers in order of first appearance and joins each speaker's texts
        // with newlines. For example, segments A "hi", B "yo", A "bye" give A "hi\nbye", then B
        // "yo".
        Map<String, StringBuilder> bySpeaker = new LinkedHashMap<>();
        for (MeetingTranscriptionEntity segment : segments) {
            // Null elements in the JSON array are skipped.
            if (segment == null) {
                continue;
            }
            String name = speakerName(segment.getSpeakerId());
            String text = segment.getText() == null ? "" : segment.getText();
            transcriptItems.add(new MeetingTranscriptItemViewModel(this,
                    formatTime(segment.resolveBeginTime()), name, text));
            StringBuilder said = bySpeaker.get(name);
            if (said == null) {
                said = new StringBuilder();
                bySpeaker.put(name, said);
            } else {
                said.append('\n');
            }
            said.append(text);
        }
        for (Map.Entry<String, StringBuilder> e : bySpeaker.entrySet()) {
            speakerItems.add(new MeetingSpeakerItemViewModel(this, e.getKey(), e.getValue().toString()));
        }
    }

    private String speakerName(String speakerId) {
        // Segments with no speaker id are merged under the single default speaker name.
        if (TextUtils.isEmpty(speakerId)) {
            return getApplication().getString(R.string.meeting_speaker_default);
        }
        // The prefix string followed by the id, so equal ids share one speaker row.
        return getApplication().getString(R.string.meeting_speaker_prefix) + speakerId;
    }

    static String formatTime(long ms) {
        // Negative input clamps to 0. For example, 3725000 ms is 3725 s, at least an hour, so it
        // gives "1:02:05"; 65000 ms gives "01:05".
        long seconds = Math.max(0, ms / 1000);
        if (seconds >= 3600) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void collapseFullSummary() {
        showFullSummary.set(false);
    }

    public void expandFullSummaryAtTop() {
        showFullSummary.set(true);
    }

    /** The recording on the device: the task's url, or the file at its path. */
    private String audioUrl() {
        String prefix = OkHttpHelper.getPrefix();
        String url = entity.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // A url starting with "http" is used as it is, a relative one gets the device prefix,
            // and with no prefix the url is returned unchanged.
            return url.startsWith("http") || prefix == null ? url : prefix + url;
        }
        // Without a url, the task's path becomes a download request on the device's file endpoint,
        // and that request needs a prefix.
        if (prefix == null || TextUtils.isEmpty(entity.getPath())) {
            return null;
        }
        try {
            // The path is URL-encoded so it travels as one query value, e.g. "/a b.m4a" becomes
            // "%2Fa+b.m4a".
            return prefix + "/api/nas/download?path=" + URLEncoder.encode(entity.getPath(), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private void playPause() {
        if (entity == null) {
            return;
        }
        if (player == null) {
            String url = audioUrl();
            // Null means there is neither a url nor a prefix to build one, so the user gets the
            // no-device toast.
            if (url == null) {
                me.goldze.mvvmhabit.utils.ToastUtils.showShort(getApplication().getString(R.string.meeting_no_device));
                return;
            }
            try {
                player = new MediaPlayer();
                player.setDataSource(url);
                // Playback starts automatically once preparation ends, so the first tap both loads
                // and plays.
                player.setOnPreparedListener(mp -> {
                    prepared = true;
                    totalTimeText.set(formatTime(mp.getDuration()));
                    start();
                });
                // The player stays prepared and the display rewinds to 0. A later tap calls
                // start(), which MediaPlayer plays from the beginning after completion.
                player.setOnCompletionListener(mp -> {
                    setPlayIcon(false);
                    showPosition(0, mp.getDuration());
                });
                // An error releases the player, so the next tap builds a new one. Returning true
                // marks the error as handled, which keeps MediaPlayer from also calling the
                // completion listener.
                player.setOnErrorListener((mp, what, extra) -> {
                    releasePlayer();
                    setPlayIcon(false);
                    return true;
                });
                // Returns at once, and taps that come before onPrepared are ignored by the
                // prepared check below.
                player.prepareAsync();
            } catch (Exception e) {
                // setDataSource and prepareAsync can throw, e.g. for a bad address. The partly
                // built player is released so the next tap starts over.
                releasePlayer();
                me.goldze.mvvmhabit.utils.ToastUtils.showShort(e.getMessage());
            }
            return;
        }
        if (!prepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            setPlayIcon(false);
        } else {
            start();
        }
    }

    private void start() {
        player.start();
        setPlayIcon(true);
        // Removing any pending tick before posting keeps exactly one tick loop, even when start
        // follows a resume soon after a pause.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    /** From the seek bar, in ms. */
    public void seekTo(int position) {
        if (player != null && prepared) {
            player.seekTo(position);
            // The new position is shown at once, because no tick runs to show it while paused.
            showPosition(position, player.getDuration());
        }
    }

    private void showPosition(int position, int duration) {
        currentTimeText.set(formatTime(position));
        progressEvent.setValue(new int[]{position, duration});
    }

    private void setPlayIcon(boolean playing) {
        playIcon.set(ContextCompat.getDrawable(getApplication(),
                playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play));
    }

    /**
     * Ticks are removed first so none runs after release. prepared is cleared so the next tap
     * builds a new player.
     */
    private void releasePlayer() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    protected void onCleared() {
        // Frees the player and stops ticks when the owning fragment's view model scope ends.
        super.onCleared();
        releasePlayer();
    }
}
