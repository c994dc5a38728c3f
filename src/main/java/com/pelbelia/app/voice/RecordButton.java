package com.pelbelia.app.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Hold-to-talk button: pressing starts recording the microphone into a file of the app, releasing
 * stops it and hands the file path and its length in seconds to the listener. A press shorter than
 * one second is dropped.
 */
public class RecordButton extends AppCompatTextView {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    private static final long MIN_RECORD_MS = 1000;

    private boolean useMP3;
    private Activity activity;
    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** true: AAC into a ".mp3" file (as the meeting recorder does); false: AMR into ".amr". */
    public void setUseMP3(boolean useMP3) {
        this.useMP3 = useMP3;
    }

    public void setOnFinishedRecordListener(Activity activity, OnFinishedRecordListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                performClick();
                finishRecord(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                finishRecord(true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startRecord() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            }
            return;
        }
        File dir = getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        audioFile = new File(dir, "voice_" + System.currentTimeMillis() + (useMP3 ? ".mp3" : ".amr"));
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (useMP3) {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Log.e("RecordButton", "start failed", e);
            release();
            audioFile = null;
        }
    }

    private void finishRecord(boolean cancelled) {
        if (recorder == null) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (Exception e) {
            // no valid audio was captured
            cancelled = true;
        }
        release();
        if (cancelled || length < MIN_RECORD_MS) {
            if (audioFile != null) {
                audioFile.delete();
            }
            return;
        }
        if (listener != null) {
            listener.onFinishedRecord(audioFile.getAbsolutePath(), (int) (length / 1000));
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        finishRecord(true);
    }
}
