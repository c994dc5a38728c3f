/*
 * Records microphone audio to a local file, then checks that the NAS has room for it, uploads it
 * and asks the server to create a meeting task for it. startRecording builds a MediaRecorder and
 * starts a one-second Handler tick that drives timeText, and stopRecording and onDestroy tear both
 * down. The commands only raise events, so the view decides when to call confirmStopAndUpload.
 * That method chains three asynchronous calls: a disk query, the file upload and task creation.
 * audioFile and recorder are shared by these steps, and uploading stays true from the start of the
 * upload until task creation succeeds or a step of the upload chain fails.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.app.Application;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.DiskEntity;
import com.zentato.pelbelia.entity.MeetingTaskEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class RecordViewModel extends ToolbarViewModel {
    /**
     * Set by the view through setActivity. initToolbar and the upload failure paths read strings
     * through it, so it must be set before those run.
     */
    private AppCompatActivity activity;
    
    // 录音状态
    public ObservableBoolean recording = new ObservableBoolean(false);
    
    // 语言选择 true-中文 false-英语
    public ObservableBoolean languageChinese = new ObservableBoolean(true);
    
    // 计时相关
    public ObservableField<String> timeText = new ObservableField<>("00:00:00");
    
    // 上传状态
    public ObservableBoolean uploading = new ObservableBoolean(false);
    
    // Timer相关
    private MediaRecorder recorder;
    /**
     * Target of the current recording, set on each start and read later by the upload chain. It
     * still points at the last file after recording stops.
     */
    private File audioFile;
    /**
     * Bound to the main looper, so each timer tick and its timeText update run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timerRunnable;
    /**
     * Seconds since the current recording started; reset in startRecording and advanced once per
     * tick.
     */
    private int elapsedSeconds = 0;
    
    // 界面事件
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    
    /**
     * One-shot events the view observes. SingleLiveEvent delivers each value once, so a dialog or
     * toast is not replayed when the view observes again.
     */
    public static class UIChangeObservable {
        // 停止录音弹窗
        public SingleLiveEvent<Void> stopRecordingEvent = new SingleLiveEvent<>();
        
        // 任务创建成功
        public SingleLiveEvent<Void> taskCreatedEvent = new SingleLiveEvent<>();
        
        // 提示消息
        public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
        
        // 停止录音并上传确认弹窗
        public SingleLiveEvent<Void> confirmDialogEvent = new SingleLiveEvent<>();
    }
    
    // 开始录音
    public BindingCommand startRecordingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startRecording();
        }
    });
    
    // 停止录音
    public BindingCommand stopRecordingCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only asks the view to show the stop dialog; recording keeps running until
            // confirmStopAndUpload is called.
            uiChangeObservable.stopRecordingEvent.call();
        }
    });
    
    // 确认停止录音并创建任务
    public BindingCommand confirmStopCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Also only raises an event; the actual stop and upload happen when the view calls
            // confirmStopAndUpload.
            uiChangeObservable.confirmDialogEvent.call();
        }
    });
    
    // 设置语言为中文（按钮）
    public BindingCommand setLanguageChineseCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The flag is read only when createMeetingTask builds its request, so a change made
            // during the upload still affects the task language.
            languageChinese.set(true);
        }
    });
    
    // 设置语言为英语（按钮）
    public BindingCommand setLanguageEnglishCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            languageChinese.set(false);
        }
    });
    
    public RecordViewModel(Application application) {
        super(application);
    }
    
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }
    
    public AppCompatActivity getActivity() {
        return activity;
    }
    
    // 初始化Toolbar
    public void initToolbar() {
        // Needs setActivity to have been called first, since the title string is read through the
        // activity.
        setTitleText(getActivity().getString(R.string.ystreamer_record));
        setRightIconVisible(View.GONE);
    }
    
    // 开始录音
    public void startRecording() {
        // A non-null recorder means a recording is active, so a second start is ignored instead of
        // opening a second recorder on the microphone.
        if (recorder != null) {
            return;
        }
        try {
            // Falls back to internal app storage when external storage is unavailable and the call
            // returns null.
            File cacheDir = getApplication().getExternalFilesDir(null);
            if (cacheDir == null) {
                cacheDir = getApplication().getFilesDir();
            }
            // A millisecond timestamp makes each recording name unique. The same name becomes the
            // remote file name under /media/storage/Pelbelia/.
            String fileName = "meeting_" + System.currentTimeMillis() + ".mp3";
            audioFile = new File(cacheDir, fileName);
            
            // The setters follow MediaRecorder's state order: source, output format, encoder and
            // its settings, output file, then prepare and start. Calling them out of order throws
            // IllegalStateException, which the catch below handles.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 44100 Hz sampling at 128000 bits per second, so one minute of audio is about 128000
            // × 60 / 8 = 960000 bytes before container overhead.
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(128000);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            
            // The flag and the timer are set only after start() succeeded, so a failed start
            // leaves recording false and no timer running.
            recording.set(true);
            elapsedSeconds = 0;
            startTimer();
            
        } catch (IOException | RuntimeException e) {
            // prepare() or start() may fail after the recorder is built. Releasing it and clearing
            // the field lets a later startRecording try again.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            Log.e("RecordViewModel", "录音启动失败", e);
            uiChangeObservable.toastEvent.postValue("录音启动失败: " + e.getMessage());
        }
    }
    
    // 启动计时器
    private void startTimer() {
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // The counter is incremented before formatting, so the first tick, one second
                // after start, shows 00:00:01. At 3725 seconds the text is 01:02:05.
                elapsedSeconds++;
                int hours = elapsedSeconds / 3600;
                int minutes = (elapsedSeconds % 3600) / 60;
                int seconds = elapsedSeconds % 60;
                timeText.set(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                // Reposts itself every second until stopTimer removes the callback.
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(timerRunnable, 1000);
    }
    
    // 停止录音
    private void stopRecording() {
        // The timer is stopped before the recorder, so timeText freezes on the last value shown.
        recording.set(false);
        stopTimer();
        if (recorder != null) {
            // stop() throws a RuntimeException when no valid audio was captured, for example when
            // stopped right after start. It is caught so release() still runs and the recorder
            // is cleared, and the unusable file is deleted so it is not uploaded.
            try {
                recorder.stop();
            } catch (Exception e) {
                Log.e("RecordViewModel", "录音停止失败", e);
                if (audioFile != null) {
                    audioFile.delete();
                }
            }
            recorder.release();
            recorder = null;
        }
    }
    
    // 停止计时器
    private void stopTimer() {
        if (timerRunnable != null) {
            // Removing the pending callback ends the self-reposting loop. Clearing the field makes
            // a repeated stopTimer do nothing.
            handler.removeCallbacks(timerRunnable);
            timerRunnable = null;
        }
    }
    
    // 继续录音
    public void continueRecording() {
    }
    
    // 确认停止录音并上传
    public void confirmStopAndUpload() {
        // The recorder is stopped and released before the disk query, so the file is finalised
        // when the size check reads its length.
        stopRecording();
        
        // 获取磁盘信息，检查容量
        OkHttpHelper.getInstance().doGetAsync(OkHttpHelper.getPrefix() + "/api/nas/disk", new IResponse<DiskEntity[]>() {
            @Override
            public void onSuccess(DiskEntity[] response) {
                // A null or empty disk list ends the chain with a toast, and uploading is never
                // set.
                if (response == null || response.length == 0) {
                    ToastUtils.showShort("获取磁盘信息失败");
                    return;
                }
                
                // Finds the disk whose mount path is a prefix of the folder that
                // uploadAndCreateTask uploads into.
                DiskEntity mountType = findMatchingDisk(response, "/media/storage/Pelbelia/");
                
                if (mountType == null) {
                    ToastUtils.showShort("无法匹配磁盘路径");
                    return;
                }
                // 计算文件大小（KB）向上取整
                long fileSizeKB = (long) Math.ceil(audioFile.length() / 1024.0);
                // The size is rounded up to whole KB, e.g. 1500 bytes gives ceil(1.46) = 2. It is
                // compared against all_capacity minus usage_capacity, and the upload starts only
                // when the file fits in that free amount.
                if (fileSizeKB > (mountType.getAll_capacity() - mountType.getUsage_capacity())) {
                    ToastUtils.showShort("容量不够无法上传");
                    return;
                }
                
                // 容量足够，开始上传
                uploadAndCreateTask();
            }
            
            @Override
            public void onFailure(ApiResponse response) {
                // Logs the failure body as JSON and shows the server's message.
                Log.i("onFailure-response", new Gson().toJson(response));
                ToastUtils.showShort(response.getMessage());
            }
        });
    }
    
    // 查找匹配的磁盘路径
    private DiskEntity findMatchingDisk(DiskEntity[] disks, String targetPath) {
        if (disks == null || targetPath == null) {
            return null;
        }

        // Returns the first match in array order, so when several disk paths are prefixes of the
        // target, the earlier entry wins even if a later one is more specific. Empty paths are
        // skipped because every string starts with the empty string.
        for (DiskEntity disk : disks) {
            if (disk != null && !TextUtils.isEmpty(disk.getDisk_path())
                    && targetPath.startsWith(disk.getDisk_path())) {
                return disk;
            }
        }

        return null;
    }
    
    // 上传文件并创建任务
    private void uploadAndCreateTask() {
        // The file can be missing if stopRecording deleted it after a failed stop.
        if (audioFile == null || !audioFile.exists()) {
            uiChangeObservable.toastEvent.postValue("录音文件不存在");
            return;
        }
        
        // Set before the upload; each later branch that ends the chain clears it.
        uploading.set(true);
        
        // 获取API前缀
        String prefix = OkHttpHelper.getPrefix();
        
        if (prefix == null) {
            uploading.set(false);
            uiChangeObservable.toastEvent.postValue(getActivity().getResources().getString(R.string.toast_task_exec_failed_tip1));
            return;
        }
        
        // 上传路径
        String remotePath = "/media/storage/Pelbelia/" + audioFile.getName();
        // The remote path reuses the local file name, so the server path keeps the timestamped
        // name from startRecording.
        String nasUploadUrl = prefix + "/api/nas/upload";
        String token = OkHttpHelper.getToken();
        
        // 上传文件
        HttpUtils.getInstance().uploadFileAsync(
            nasUploadUrl, audioFile, remotePath, token,
            new IResponse<String>() {
                // The prefix and remote path are passed on so the task refers to the file just
                // uploaded.
                @Override
                public void onSuccess(String response) {
                    // 调用huiyi/createTask接口
                    createMeetingTask(prefix, remotePath);
                }
                
                @Override
                public void onFailure(ApiResponse<String> response) {
                    uploading.set(false);
                    // Falls back to a local string when no response object is given.
                    String errorMsg = response != null ? response.getMessage() : getActivity().getResources().getString(R.string.meeting_upload_failed);
                    uiChangeObservable.toastEvent.postValue(errorMsg);
                }
            }
        );
    }
    
    // 创建会议任务
    private void createMeetingTask(String nasUploadpath, String path) {
        // The request body holds the remote upload path and a numeric language code.
        HashMap<String, Object> params = new HashMap<>();
        params.put("path", path); // 上传后的远程路径（包含完整目录结构）
        int language = languageChinese.get() ? 1 : 2; // 1-中文 2-英语
        params.put("language", language);
        
        // Built from the API prefix that uploadAndCreateTask passes as the first argument.
        String apiUrl = nasUploadpath + "/api/huiyi/createTask";
        
        // 调用API
        OkHttpHelper.getInstance().doPostAsync(apiUrl, params,
            new IResponse<MeetingTaskEntity>() {
                @Override
                public void onSuccess(MeetingTaskEntity response) {
                    // Success clears uploading and tells the view that the task exists.
                    uploading.set(false);
                    uiChangeObservable.taskCreatedEvent.call();
                }
                
                @Override
                public void onFailure(ApiResponse<MeetingTaskEntity> response) {
                    uploading.set(false);
                    String errorMsg = response != null ? response.getMessage() : getActivity().getResources().getString(R.string.meeting_create_task_failed);
                    uiChangeObservable.toastEvent.postValue(errorMsg);
                }
            }
        );
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticking callback so it no longer reposts on the main looper after the view
        // model is destroyed.
        stopTimer();
        if (recorder != null) {
            // stop() can throw when little or no audio was captured. The error is ignored here so
            // release() still frees the recorder.
            try {
                recorder.stop();
            } catch (Exception e) {
                // ignore
            }
            recorder.release();
            recorder = null;
        }
    }
}
