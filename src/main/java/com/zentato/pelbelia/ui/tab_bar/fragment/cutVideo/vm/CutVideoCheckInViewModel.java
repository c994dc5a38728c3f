/*
 * Runs a check-in recording screen that drives a device through DeviceControl commands and handles
 * the device's replies on a WebSocket listener, which dispatches each reply by its CMD, DAT1 and
 * DAT2 bytes. Starting a recording is a chain of three steps: a route query (E1 21 05), then a
 * clip-template query (E1 21 03), then the start command (E0 08 01). The chain goes on only while
 * recordRequested is set, and each failed step closes the WaitDialog. Stopping (E0 21 04) leads
 * through several server calls that build a clip job from the recorded points and post it. The
 * selected face is cached in SPUtils under keys scoped to device type and user, and a 3-second
 * poll of the face list sets faceListBusy, which blocks the record toggle. setActivity must be
 * called before any method that uses getActivity, and onDestroy removes the listener that the
 * constructor registers.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.CheckInRouteDataEntity;
import com.zentato.pelbelia.entity.ClipTemplateCacheEntity;
import com.zentato.pelbelia.entity.ClipTemplateInfoEntity;
import com.zentato.pelbelia.entity.DeviceReminInfo;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.FaceEntity;
import com.zentato.pelbelia.entity.FilePathEnity;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.RecordStatusEntity;
import com.zentato.pelbelia.entity.SimilarDataEnity;
import com.zentato.pelbelia.entity.StopRecordEntity;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.entity.VideoTemplateEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutClipSettingsFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutFaceFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutMyVideoFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutVideoRouteFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils.ClipTemplateHelper;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.FileTypeHelper;
import com.zentato.pelbelia.utils.FileUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.LanguageInjector;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CutVideoCheckInViewModel extends ToolbarViewModel {

    private static final String TAG = "FaceVideoMainViewModel";

    // 录制状态 - 主要变量
    public MutableLiveData<Boolean> isRecording = new MutableLiveData<>(false);
    /**
     * Always set together with isRecording from device replies. The commands read isRecording, and
     * this field serves data binding.
     */
    public ObservableField<Boolean> recordingState = new ObservableField<>(false); // 录制状态
    /**
     * Filled only from the E1 03 35 reply, as the summed disk record seconds formatted through the
     * dev_totalRecordTime string.
     */
    public ObservableField<String> totalRecordTime = new ObservableField<>(""); // 总录像时长
    /**
     * Sent as the "id" of the dakav2 request after a stop. It is reset to "" by clearFaceCommand
     * and validateSelectedFace. It is written with setValue, so writers must be on the main
     * thread.
     */
    public MutableLiveData<String> faceId = new MutableLiveData<>(""); // 选中人脸ID
    /**
     * Written with postValue, because the timer and the socket reply both update it and the socket
     * callback may not run on the main thread.
     */
    public MutableLiveData<String> recordDuration = new MutableLiveData<>("00:00:00"); // 录制时长（格式化时间）
    /**
     * True once a face is chosen through setFaceAvatar or restored by loadCachedFace.
     */
    public ObservableField<Boolean> faceSelected = new ObservableField<>(false); // 是否已选择人脸
    /**
     * Avatar path saved under getFaceAvatarKey. It may be "" even when an id is cached.
     */
    public ObservableField<String> faceAvatar = new ObservableField<>(""); // 人脸头像路径
    /**
     * setFaceAvatar copies this id into SPUtils, so it must be set through setId before
     * setFaceAvatar runs.
     */
    public ObservableField<String> selectedFaceId = new ObservableField<>(""); // 选中的人脸ID

    // 录制时长定时器
    private boolean recordRequested = false; // 是否由用户主动触发录制请求
    /**
     * Reseeded from the device's timeDuration in the E1 08 00 reply, then increased by one on each
     * timerTask tick.
     */
    private long elapsedSeconds = 0; // 已录制秒数
    /**
     * Bound to the main looper, so timerTask and its counter update run on the main thread.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself every 1000 ms, so one post keeps it running until stopTimer removes the
     * pending callback. For example, a count seeded at 125 becomes 126 one second after
     * startTimer.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            recordDuration.postValue(FileTypeHelper.formatDurationHMSeconds(elapsedSeconds));
            // This re-post is the only thing that keeps the timer going. removeCallbacks in
            // stopTimer drops it and ends the chain.
            timerHandler.postDelayed(this, 1000);
        }
    };

    // 人脸检测定时器
    public ObservableField<Boolean> faceListBusy = new ObservableField<>(false);
    /**
     * Progress of the first face entity reported as running. It is 0 when none is running or the
     * request fails.
     */
    public ObservableInt faceProgress = new ObservableInt(0);
    /**
     * Main-looper handler, so the poll is issued from the main thread and re-posts itself there.
     */
    private Handler faceCheckHandler = new Handler(Looper.getMainLooper());
    /**
     * Polls the face list every 3000 ms. The first poll runs at once when startFaceCheck posts the
     * task, and the polling stops only through stopFaceCheck.
     */
    private Runnable faceCheckTask = new Runnable() {
        @Override
        public void run() {
            requestFaceList();
            faceCheckHandler.postDelayed(this, 3000);
        }
    };

    // UI Commands
    public BindingCommand toggleRecordCommand;      // 开始/停止录制
    public BindingCommand routeCommand;             // 路线
    public BindingCommand clipSettingsCommand;      // 剪辑设置
    public BindingCommand myVideoCommand;           // 我的视频
    public BindingCommand faceCommand;              // 人脸
    public BindingCommand clearFaceCommand;         // 清除人脸

    /**
     * Kept as a field so that the same instance can be removed again in onDestroy.
     */
    private SocketListener socketListener;
    private boolean checkInFlag = false;
    
    // Activity引用
    private androidx.appcompat.app.AppCompatActivity activity;

    /**
     * Builds all the bound commands before registering the socket listener. No activity is set at
     * this point, so setActivity must come before any command or reply that calls getActivity.
     */
    public CutVideoCheckInViewModel(@NonNull Application application) {
        super(application);

        // Branches on isRecording. When recording, it sends the stop command. Otherwise it starts
        // the route → template → start chain that onMessage continues.
        toggleRecordCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                try {
                    // Refuses to toggle while the face poll reports a running face job. The toast
                    // text comes from getActivity, so the activity must already be set.
                    if(faceListBusy.get()){
                        ToastUtils.showShort(getActivity().getString(R.string.cut_video_editing_in_progress));
                        return;
                    }
                    // Stop branch. The WaitDialog stays up until the E0 21 04 reply or the network
                    // steps after it dismiss it.
                    if (isRecording.getValue() != null && isRecording.getValue()) {
                        // 停止录制：调用 sendCmd 停止录制
                        WaitDialog.show("");
                        JSONObject jsonObject = new JSONObject();
                        // The payload is an empty JSON object, so the device receives the bytes of
                        // "{}".
                        DeviceControl.getInstance().sendCmd(0XE0, 0X21, 0X04, jsonObject.toString().getBytes());
                    } else {
                        // 开始录制前，先检查路线是否存在
                        recordRequested = true; // 标记为用户主动请求录制
                        // The dialog stays shown across the route and template queries and closes
                        // on the first failure or on the E0 08 01 reply.
                        WaitDialog.show("");
                        try {
                            JSONObject jsonObject = new JSONObject();
                            // The reply arrives as E1 21 05 in onMessage, and that branch checks
                            // recordRequested before acting.
                            DeviceControl.getInstance().sendCmdWithTimeout(0XE1, 0X21, 0X05, jsonObject.toString().getBytes());
                        } catch (Exception e) {
                            // If the query cannot be sent, the dialog is closed and the flag is
                            // cleared.
                            recordRequested = false;
                            WaitDialog.dismiss();
                            LocalLogUtils.showErrorLog(TAG, "query route failed: " + e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // Any other exception from the busy check or the stop branch lands here.
                    // Closing the dialog keeps the screen from staying blocked.
                    e.printStackTrace();
                    WaitDialog.dismiss();
                    LocalLogUtils.showErrorLog("connectDev","发送获取设备端的wifi列表的命令[0XE1, 0x03, 0x43]失败");;
                }
            }
        });

        // 路线命令 - 打开路线Fragment
        routeCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // The route page cannot be opened while recording.
                if (isRecording.getValue() != null && isRecording.getValue()) {
                    ToastUtils.showShort(getApplication().getString(R.string.cut_video_recording_hint));
                    return;
                }
                // onMessage acts on an E1 21 05 reply only while this flag is set. Clearing it
                // here means a route reply that arrives while the route page is in use does not go
                // on to the template query or the start.
                recordRequested = false; // 非录制触发
                startContainerActivity(CutVideoRouteFragment.class.getCanonicalName());
            }
        });

        // 剪辑设置命令 - 打开剪辑设置Fragment
        clipSettingsCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // The clip settings page cannot be opened while recording.
                if (isRecording.getValue() != null && isRecording.getValue()) {
                    ToastUtils.showShort(getApplication().getString(R.string.cut_video_recording_hint));
                    return;
                }
                startContainerActivity(CutClipSettingsFragment.class.getCanonicalName());
            }
        });

        // 我的视频命令 - 打开我的视频Fragment
        myVideoCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // This command does no recording check, so the video list opens even during a
                // recording.
                startContainerActivity(CutMyVideoFragment.class.getCanonicalName());
            }
        });

        // 人脸命令 - 打开人脸选择Fragment
        faceCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Face selection is blocked while recording, so the face sent in the dakav2
                // request matches the one chosen at start.
                if (isRecording.getValue() != null && isRecording.getValue()) {
                    ToastUtils.showShort(getApplication().getString(R.string.cut_video_recording_hint));
                    return;
                }
                startContainerActivity(CutFaceFragment.class.getCanonicalName());
            }
        });

        // 清除人脸命令 - 清除用户选择的人脸
        clearFaceCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Resets all four face fields and removes both persisted keys, so the next
                // loadCachedFace restores nothing.
                faceSelected.set(false);
                faceAvatar.set("");
                selectedFaceId.set("");
                faceId.setValue("");
                SPUtils.getInstance().remove(getFaceIdKey());
                SPUtils.getInstance().remove(getFaceAvatarKey());
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                    });
                }
            }
        });

        initWebSocket();
    }

    /**
     * Reads its title through getActivity, so setActivity must have been called first.
     */
    @SuppressLint("CheckResult")
    public void initToolbar() {
        //标题
        setTitleText(getActivity().getString(R.string.home_call));
        setRightIconVisible(View.GONE);
    }

    // ========== 人脸缓存键 ==========
    private String getFaceIdKey() {
        // Keys are scoped to device type and user. With device type T and user 42, this gives
        // "cut_face_id_T_42", so switching either one shows a different cached face.
        return "cut_face_id_" + DeviceTypeManager.getSelectedType() + "_" + getUserId();
    }

    private String getFaceAvatarKey() {
        return "cut_face_avatar_" + DeviceTypeManager.getSelectedType() + "_" + getUserId();
    }

    /**
     * The three temp keys are not read or written in this class. They are only handed out through
     * the public getters below.
     */
    private String getTempFaceIdKey() {
        return "temp_face_id_" + DeviceTypeManager.getSelectedType() + "_" + getUserId();
    }

    private String getTempFaceAvatarKey() {
        return "temp_face_avatar_" + DeviceTypeManager.getSelectedType() + "_" + getUserId();
    }

    private String getTempFaceSelectedKey() {
        return "temp_face_selected_" + DeviceTypeManager.getSelectedType() + "_" + getUserId();
    }

    /**
     * Falls back to "0" when no user is stored, so every call without a user shares one set of
     * keys.
     */
    private String getUserId() {
        UserEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        return user != null ? String.valueOf(user.getId()) : "0";
    }

    /**
     * 设置Activity引用
     */
    public void setActivity(androidx.appcompat.app.AppCompatActivity activity) {
        // Stores a strong reference that getActivity returns for toasts, popups, string lookups
        // and content resolver queries.
        this.activity = activity;
    }

    /**
     * 获取Activity引用
     */
    public androidx.appcompat.app.AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Restores the face only when a non-empty id is cached. When nothing is cached, the current
     * fields are left as they are rather than cleared.
     */
    private void loadCachedFace() {
        String cachedId = SPUtils.getInstance().getString(getFaceIdKey(), "");
        String cachedAvatar = SPUtils.getInstance().getString(getFaceAvatarKey(), "");
        if (!cachedId.isEmpty()) {
            selectedFaceId.set(cachedId);
            faceAvatar.set(cachedAvatar);
            faceId.setValue(cachedId);
            faceSelected.set(true);
        }
    }

    /**
     * 初始化数据
     */
    public void reqData() {
        // The cached face is applied at once. The two device queries only send commands, and their
        // replies update the screen later through onMessage.
        loadCachedFace();
        reqRecordTime();
        reqRecordStatus();
    }

    /**
     * Removing first means repeated calls keep a single polling chain instead of stacking several
     * 3-second loops.
     */
    public void startFaceCheck() {
        stopFaceCheck();
        faceCheckHandler.post(faceCheckTask);
    }

    /**
     * Only removes the pending run. A request already in flight still delivers its result.
     */
    public void stopFaceCheck() {
        faceCheckHandler.removeCallbacks(faceCheckTask);
    }

    /**
     * Only the first entity with isRun decides the result. For example, with entities [idle,
     * running at 40, running at 70], faceListBusy becomes true and faceProgress becomes 40.
     */
    private void requestFaceList() {
        OkHttpHelper.getInstance().doGetAsync(OkHttpHelper.getPrefix() + "/api/face/allFace", new IResponse<FaceEntity[]>() {
            @Override
            public void onSuccess(FaceEntity[] data) {
                if (data != null && data.length > 0) {
                    boolean anyRunning = false;
                    for (FaceEntity faceEntity : data) {
                        if (faceEntity.isRun()) {
                            anyRunning = true;
                            faceListBusy.set(true);
                            faceProgress.set(faceEntity.getProgress());
                            break;
                        }
                    }
                    if (!anyRunning) {
                        faceListBusy.set(false);
                        faceProgress.set(0);
                    }
                } else {
                    // A null or empty list counts as idle, which unblocks the record toggle.
                    faceListBusy.set(false);
                    faceProgress.set(0);
                }
            }

            @Override
            public void onFailure(ApiResponse error) {
                // A failed request also clears the busy state, so a network error never leaves the
                // record button locked.
                faceListBusy.set(false);
                faceProgress.set(0);
            }
        });
    }

    private void initWebSocket() {
        socketListener = new SocketListener() {
            @Override
            public void onConnected() {}

            @Override
            public void onDisconnected(int code, String reason, boolean remote) {}

            @Override
            public void onError(Exception error) {}

            @Override
            public void onSendTimeout() {
                LocalLogUtils.showDebLog(TAG, "onSendTimeout");
            }

            @Override
            public void onMessage(String text) {
                LocalLogUtils.showDebLog(TAG, "message="+text);
                // Parses the raw text bytes into a protocol frame. A null frame matches none of
                // the branches below, so the message is ignored.
                ProtocolDataBean dataBean = DeviceControl.getInstance().dealReceiveMsg(text.getBytes());
                // Route-query reply. It is ignored unless the record toggle started the chain.
                if (dataBean != null && dataBean.getCMD() == 0xE1 && dataBean.getDAT1() == 0x21 && dataBean.getDAT2() == 0x05) {
                    //如果是用户主动触发录制
                    if(recordRequested){
                        // The data block is decoded with the platform default charset before Gson
                        // parses it.
                        String data = new String(dataBean.getArryDatablock());
                        Type type = new TypeToken<DeviceResponse<CheckInRouteDataEntity>>() {}.getType();
                        DeviceResponse<CheckInRouteDataEntity> result = new Gson().fromJson(data, type);
                        // A route counts as present only when the reply has code 0, data, and at
                        // least one point. Any missing level or an empty list ends the chain here:
                        // the dialog is closed and recordRequested is cleared.
                        if (result == null || result.getCode() != 0 || result.getData() == null || result.getData().getPoints() == null || result.getData().getPoints().size() == 0) {
                            WaitDialog.dismiss();
                            recordRequested = false;
                            //没有路线信息，提示用户走新增路线页面添加路线
                            CommonPopup popup = new CommonPopup(getActivity(), new SureCancelCallBack() {
                                @Override
                                public void sure() {
                                    startContainerActivity(CutVideoRouteFragment.class.getCanonicalName());
                                }

                                @Override
                                public void cancel() {

                                }
                            }, getActivity().getString(R.string.cut_video_no_checkin_route),
                                    getActivity().getString(R.string.cut_video_add_route_first),
                                    getActivity().getString(R.string.cut_video_cancel),
                                    getActivity().getString(R.string.cut_video_go_add));
                            // Touching outside does not close the popup, so the user has to pick
                            // one of its two buttons.
                            new XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(false)
                                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                        .asCustom(popup)
                                        .show();
                            return;
                        }
                        //有路线信息，查询剪辑模板
                        try {
                            // recordRequested stays true here, so the E1 21 03 reply is handled in
                            // the next branch, and the dialog stays up.
                            JSONObject jsonObject = new JSONObject();
                            DeviceControl.getInstance().sendCmdWithTimeout(0XE1, 0X21, 0X03, jsonObject.toString().getBytes());
                        } catch (Exception e) {
                            WaitDialog.dismiss();
                            LocalLogUtils.showErrorLog(TAG, "query route failed: " + e.getMessage());
                        }
                    }
                }
                else if (dataBean != null && dataBean.getCMD() == 0xE1 && dataBean.getDAT1() == 0x21 && dataBean.getDAT2() == 0x03) {
                    // Template-query reply, handled only as the second step of a record request.
                    if (recordRequested) {
                        String data = new String(dataBean.getArryDatablock());
                        Type type = new TypeToken<DeviceResponse<CheckInRouteDataEntity>>() {}.getType();
                        Gson gson = new Gson();
                        // Builds the DeviceResponse<ClipTemplateCacheEntity> type at runtime,
                        // which is equivalent to a TypeToken subclass.
                        Type responseType = TypeToken.getParameterized(DeviceResponse.class, ClipTemplateCacheEntity.class).getType();
                        DeviceResponse<ClipTemplateCacheEntity> result = gson.<DeviceResponse<ClipTemplateCacheEntity>>fromJson(data, responseType);
                        // A template counts as set only with code 0, a data object and a non-null,
                        // non-empty info string. Anything else shows the "go complete settings"
                        // popup.
                        if (result == null || result.getCode() != 0 || result.getData() == null || result.getData().getInfo() == null || result.getData().getInfo().length() == 0) {
                            WaitDialog.dismiss();
                            recordRequested = false;
                            // 没有剪辑模板信息，提示用户走新增剪辑模板页面
                            CommonPopup popup = new CommonPopup(getActivity(), new SureCancelCallBack() {
                                @Override
                                public void sure() {
                                    startContainerActivity(CutClipSettingsFragment.class.getCanonicalName());
                                }

                                @Override
                                public void cancel() {

                                }
                            }, getActivity().getString(R.string.cut_video_template_not_selected),
                                    getActivity().getString(R.string.cut_video_complete_settings_first),
                                    getActivity().getString(R.string.cut_video_cancel),
                                    getActivity().getString(R.string.cut_video_go_complete));
                            new XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(false)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .asCustom(popup)
                                    .show();
                            return;
                        }
                        //有剪辑模板信息，发起录制请求
                        // 真正开始录制
                        if (recordRequested) {
                            // Cleared before the start command goes out, so a repeated E1 21 03
                            // reply cannot send a second start.
                            recordRequested = false;
                            // 开始录制：发送 isStart=true, recordFilePath=""
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("isStart", true);
                                jsonObject.put("recordFilePath", "");
                                LocalLogUtils.showInfoLog("connectDev","发送获取设备端的wifi列表的命令[0XE1, 0x03, 0x43]");;
                                // The E0 08 01 reply closes the dialog and, on code 0, refreshes
                                // the status, which in turn starts the timer.
                                DeviceControl.getInstance().sendCmd(0XE0, 0X08, 0X01, jsonObject.toString().getBytes());
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
                else if (dataBean != null && dataBean.getCMD() == 0xE1 && dataBean.getDAT1() == 0x08 && dataBean.getDAT2() == 0x00) {
                    // Status reply. It is handled whether or not a record request is pending, and
                    // only when the reply has data.
                    String data = new String(dataBean.getArryDatablock());
                    Type type = new TypeToken<DeviceResponse<RecordStatusEntity>>() {}.getType();
                    DeviceResponse<RecordStatusEntity> result = new Gson().fromJson(data, type);
                    if (result != null && result.getData() != null) {
                        boolean isStart = result.getData().isIsStart();
                        // postValue for the LiveData and a direct set for the binding field, so
                        // both read the device's state.
                        isRecording.postValue(isStart);
                        recordingState.set(isStart);
                        if (isStart) {
                            // The counter is reseeded from the device's timeDuration, so reopening
                            // the screen mid-recording continues from the device's count.
                            // startTimer runs the task 1000 ms later, so a reported 125 is shown
                            // as is, then goes up by 1 every 1000 ms.
                            elapsedSeconds = result.getData().getTimeDuration();
                            // Posted at once so the reseeded count shows before the first tick.
                            recordDuration.postValue(FileTypeHelper.formatDurationHMSeconds(elapsedSeconds));
                            startTimer();
                        } else {
                            // A stopped device resets the display to zero and halts any running
                            // timer.
                            stopTimer();
                            recordDuration.postValue("00:00:00");
                        }
                    }
                } else if (dataBean != null && dataBean.getCMD() == 0xE1 && dataBean.getDAT1() == 0x03 && dataBean.getDAT2() == 0x35) {
                    // E1 03 35 - 总录像时长
                    String data = new String(dataBean.getArryDatablock());
                    Type type = new TypeToken<DeviceResponse<DeviceReminInfo>>() {}.getType();
                    DeviceResponse<DeviceReminInfo> result = new Gson().fromJson(data, type);
                    if (result != null && result.getData() != null && result.getData().getDisk() != null) {
                        // Sums record_time over every disk. For example, disks reporting 3600 and
                        // 1800 give 5400, which goes into the dev_totalRecordTime format.
                        long totalSeconds = 0;
                        for (DeviceReminInfo.DiskDTO disk : result.getData().getDisk()) {
                            totalSeconds += disk.getRecord_time();
                        }
                        // Uses getActivity, so this reply needs the activity to be set.
                        String formatted = getActivity().getString(R.string.dev_totalRecordTime, totalSeconds);
                        totalRecordTime.set(formatted);
                    }
                }
                else if (dataBean != null && dataBean.getCMD() == 0xE0 && dataBean.getDAT1() == 0x08 && dataBean.getDAT2() == 0x01) {
                    // E0 08 01 - 开始录制
                    String data = new String(dataBean.getArryDatablock());
                    // Closed on every start reply, before its code is checked.
                    WaitDialog.dismiss();
                    Gson gson = new Gson();
                    // Parsed with the raw DeviceResponse class, so only the code is read and the
                    // data stays untyped.
                    DeviceResponse<ApiResponse> result = gson.fromJson(data, DeviceResponse.class);
                    // On code 0, the two queries refresh the screen and the status reply starts
                    // the timer. Codes 1010 to 1015 each show their own toast, and any other
                    // non-zero code shows nothing.
                    if (result.getCode() == 0){
                        // 刷新总录像时长和录制状态
                        reqRecordTime();
                        reqRecordStatus();
                    }
                    else if (result.getCode() == 1010){
                        ToastUtils.showLongToast(getActivity().getString(R.string.cut_video_record_path_invalid));
                    }
                    else if (result.getCode() == 1011){
                        ToastUtils.showLongToast(getActivity().getString(R.string.cut_video_disk_not_found));
                    }
                    else if (result.getCode() == 1012){
                        ToastUtils.showLongToast(getActivity().getString(R.string.cut_video_not_enough_space));
                    }
                    else if (result.getCode() == 1013){
                        ToastUtils.showLongToast(getActivity().getString(R.string.cut_video_no_permission));
                    }
                    else if (result.getCode() == 1014){
                        ToastUtils.showLongToast(getActivity().getString(R.string.cut_video_no_valid_signal));
                    }
                    else if (result.getCode() == 1015){
                        ToastUtils.showLongToast(getActivity().getString(R.string.cut_video_other_error));
                    }
                }
                else if (dataBean != null && dataBean.getCMD() == 0xE0 && dataBean.getDAT1() == 0x21 && dataBean.getDAT2() == 0x04) {
                    // E0 21 04 - 停止录制
                    String data = new String(dataBean.getArryDatablock());
                    Type type = new TypeToken<DeviceResponse<StopRecordEntity>>() {}.getType();
                    DeviceResponse<StopRecordEntity> result = new Gson().fromJson(data, type);
                    // Code 0 means the device stopped. A non-zero code only closes the dialog, and
                    // the recording state stays as it was.
                    if (result.getCode() == 0){
                        // The timer stops locally at once, and the status query then confirms the
                        // device's state.
                        stopTimer();
                        isRecording.postValue(false);
                        recordingState.set(false);
                        reqRecordStatus();
                        Map<String, Object> params = new HashMap<>();
                        // Point paths are sent in their recorded order. The later loops pair the
                        // server's items with the points by the same index, so this order must be
                        // kept.
                        params.put("videos", result.getData().getPoints().stream().map(StopRecordEntity.PointsDTO::getPath).toArray(String[]::new));
                        // Returns the save paths for the recorded videos. The dialog stays up
                        // through every step that follows.
                        OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/face/getDakaSavePath",params, new IResponse<FilePathEnity>() {

                            @Override
                            public void onFailure(ApiResponse error) {
                                WaitDialog.dismiss();
                                ToastUtils.showShort(error.getMessage());
                            }

                            @Override
                            public void onSuccess(FilePathEnity data) {
                                // A negative id takes the vlogTemplateList branch and searches it
                                // for the absolute value. For example, -7 looks for template 7,
                                // while 0 or any positive id is fetched by id.
                                ClipTemplateHelper.getSelectedTemplateIdAsync(new ClipTemplateHelper.TemplateIdCallback() {
                                    @Override
                                    public void onSuccess(int id) {
                                        if (id < 0){
                                            // 获取模板信息
                                            Map<String, Object> params = new HashMap<>();
                                            // Posted with an empty parameter map.
                                            OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/template/vlogTemplateList", params, new IResponse<List<VideoTemplateEntity>>() {
                                                @Override
                                                public void onSuccess(List<VideoTemplateEntity> videoTemplates) {
                                                    if (videoTemplates != null) {
                                                        // Every entry gets its logo as cover and is marked
                                                        // as existing, so the isExist test below passes for
                                                        // each non-null entry.
                                                        for (int i= 0; i<videoTemplates.size(); i++){
                                                            videoTemplates.get(i).setCover(videoTemplates.get(i).getLogo());
                                                            videoTemplates.get(i).setExist(true);
                                                        }
                                                        for (VideoTemplateEntity videoTemplate : videoTemplates) {
                                                            //查找选中的模板
                                                            if (videoTemplate != null && videoTemplate.getId() == Math.abs(id) && videoTemplate.isExist()) {
                                                                // 创建 SimilarDataEnity 对象
                                                                SimilarDataEnity similarData = new SimilarDataEnity();
                                                                // This is "" when no face is selected, and it is
                                                                // sent that way.
                                                                similarData.setId(CutVideoCheckInViewModel.this.faceId.getValue());
                                                                // The template's JSON string supplies the face
                                                                // similarity and the video list that is replaced
                                                                // below.
                                                                ClipTemplateInfoEntity clipTemplateInfoEntity = new Gson().fromJson(videoTemplate.getTemplate(), ClipTemplateInfoEntity.class);
                                                                similarData.setSimilar(clipTemplateInfoEntity.getFace_similarity());
                                                                List<SimilarDataEnity.ItemsDTO> items = new ArrayList<>();
                                                                List<ClipTemplateInfoEntity.VideoListItem>list = new ArrayList<>();
                                                                // Item i takes its begin, end, type and text from
                                                                // stop point i, so the points list must have at
                                                                // least as many entries as the items the server
                                                                // returns.
                                                                for (int i= 0; i<data.getItems().size(); i++){
                                                                    SimilarDataEnity.ItemsDTO item = new SimilarDataEnity.ItemsDTO();
                                                                    ClipTemplateInfoEntity.VideoListItem videoListItem = new ClipTemplateInfoEntity.VideoListItem();
                                                                    FilePathEnity.ItemsDTO itemsDTO = data.getItems().get(i);
                                                                    item.setBegin(result.getData().getPoints().get(i).getStartTime());
                                                                    item.setEnd(result.getData().getPoints().get(i).getEndTime());
                                                                    item.setOutput(itemsDTO.getOutput());
                                                                    item.setVideo(itemsDTO.getVideo());
                                                                    // Only types other than 0 and 2 are marked as face
                                                                    // clips. For example, type 1 gives true and type 2
                                                                    // gives false.
                                                                    item.setIsFace(result.getData().getPoints().get(i).getType() != 0 && result.getData().getPoints().get(i).getType() != 2);
                                                                    items.add(item);
                                                                    videoListItem.setText(result.getData().getPoints().get(i).getText());
                                                                    // Each video list entry points at the server's
                                                                    // output path, not at the device's recorded path.
                                                                    videoListItem.setPath(itemsDTO.getOutput());
                                                                    list.add(videoListItem);
                                                                }
                                                                clipTemplateInfoEntity.setVideo_list(list);
                                                                similarData.setItems(items);
                                                                // The config sent to the server is whatever sendCmd3
                                                                // returns for this command and the template JSON.
                                                                similarData.setConfig(DeviceControl.getInstance().sendCmd3(0XE0, 0X21, 0X02, new Gson().toJson(clipTemplateInfoEntity).getBytes()));
                                                                Map<String, Object> bodyParams = new HashMap<>();
                                                                bodyParams.put("id", similarData.getId());
                                                                bodyParams.put("config", similarData.getConfig());
                                                                bodyParams.put("items", similarData.getItems());
                                                                bodyParams.put("similar", similarData.getSimilar());
                                                                // On success, the job is submitted and the video
                                                                // list page opens. Either outcome closes the dialog.
                                                                OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/face/dakav2", bodyParams, new IResponse<ApiResponse>() {
                                                                    @Override
                                                                    public void onSuccess(ApiResponse data) {
                                                                        WaitDialog.dismiss();
                                                                        CutVideoCheckInViewModel.this.startContainerActivity(CutMyVideoFragment.class.getCanonicalName());
                                                                    }

                                                                    @Override
                                                                    public void onFailure(ApiResponse error) {
                                                                        ToastUtils.showShort(error.getMessage());
                                                                        WaitDialog.dismiss();
                                                                    }
                                                                });
                                                                // Only the first matching template is used.
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(ApiResponse error) {
                                                    // A failed list request closes the dialog, and no
                                                    // job is sent.
                                                    WaitDialog.dismiss();
                                                }
                                            });
                                        }
                                        else {
                                            // Non-negative ids are looked up directly through
                                            // getTemplateByTid.
                                            Map<String, Object> idParams = new HashMap<>();
                                            idParams.put("id", id);
                                            OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/template/getTemplateByTid", idParams, new IResponse<TemplateDetailEntity>() {
                                                @Override
                                                public void onSuccess(TemplateDetailEntity template) {
                                                    // The list is fetched with the arguments 1 and 16
                                                    // and a language flag of 1 for Chinese or 2
                                                    // otherwise, so the selected template must appear in
                                                    // that result.
                                                    String templateListUrl = ClipTemplateHelper.buildTemplateListUrl(1, 16,
                                                            LanguageInjector.isChinese() ? 1 : 2);
                                                    OkHttpHelper.getInstance().doGetAsync(templateListUrl, new IResponse<List<VideoTemplateEntity>>() {

                                                        @Override
                                                        public void onSuccess(List<VideoTemplateEntity> videoTemplates) {
                                                            if (videoTemplates != null) {
                                                                for (VideoTemplateEntity videoTemplate : videoTemplates) {
                                                                    //查找选中的模板
                                                                    if (videoTemplate != null && videoTemplate.getId() == id && videoTemplate.isExist()) {
                                                                        // 创建 SimilarDataEnity 对象
                                                                        SimilarDataEnity similarData = new SimilarDataEnity();
                                                                        similarData.setId(CutVideoCheckInViewModel.this.faceId.getValue());
                                                                        // The config and similarity come from the detail
                                                                        // response's template, not from the list entry that
                                                                        // matched.
                                                                        ClipTemplateInfoEntity clipTemplateInfoEntity = new Gson().fromJson(template.getTemplate(), ClipTemplateInfoEntity.class);
                                                                        similarData.setSimilar(clipTemplateInfoEntity.getFace_similarity());
                                                                        List<SimilarDataEnity.ItemsDTO> items = new ArrayList<>();
                                                                        List<ClipTemplateInfoEntity.VideoListItem>list = new ArrayList<>();
                                                                        // Uses the same index pairing of server items with
                                                                        // stop points as the other branch.
                                                                        for (int i= 0; i<data.getItems().size(); i++){
                                                                            SimilarDataEnity.ItemsDTO item = new SimilarDataEnity.ItemsDTO();
                                                                            ClipTemplateInfoEntity.VideoListItem videoListItem = new ClipTemplateInfoEntity.VideoListItem();
                                                                            FilePathEnity.ItemsDTO itemsDTO = data.getItems().get(i);
                                                                            item.setBegin(result.getData().getPoints().get(i).getStartTime());
                                                                            item.setEnd(result.getData().getPoints().get(i).getEndTime());
                                                                            item.setOutput(itemsDTO.getOutput());
                                                                            item.setVideo(itemsDTO.getVideo());
                                                                            item.setIsFace(result.getData().getPoints().get(i).getType() != 0 && result.getData().getPoints().get(i).getType() != 2);
                                                                            items.add(item);
                                                                            videoListItem.setText(result.getData().getPoints().get(i).getText());
                                                                            videoListItem.setPath(itemsDTO.getOutput());
                                                                            list.add(videoListItem);
                                                                        }
                                                                        clipTemplateInfoEntity.setVideo_list(list);
                                                                        similarData.setItems(items);
                                                                        similarData.setConfig(DeviceControl.getInstance().sendCmd3(0XE0, 0X21, 0X02, new Gson().toJson(clipTemplateInfoEntity).getBytes()));
                                                                        Map<String, Object> bodyParams = new HashMap<>();
                                                                        bodyParams.put("id", similarData.getId());
                                                                        bodyParams.put("config", similarData.getConfig());
                                                                        bodyParams.put("items", similarData.getItems());
                                                                        bodyParams.put("similar", similarData.getSimilar());
                                                                        OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/face/dakav2", bodyParams, new IResponse<ApiResponse>() {
                                                                            @Override
                                                                            public void onSuccess(ApiResponse data) {
                                                                                WaitDialog.dismiss();
                                                                                CutVideoCheckInViewModel.this.startContainerActivity(CutMyVideoFragment.class.getCanonicalName());
                                                                            }

                                                                            @Override
                                                                            public void onFailure(ApiResponse error) {
                                                                                ToastUtils.showShort(error.getMessage());
                                                                                WaitDialog.dismiss();
                                                                            }
                                                                        });
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(ApiResponse error) {
                                                            // A failed list request closes the dialog, and no
                                                            // job is sent.
                                                            WaitDialog.dismiss();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFailure(ApiResponse error) {
                                                    // A failed detail request closes the dialog.
                                                    WaitDialog.dismiss();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFailure() {
                                        // When the selected template id cannot be obtained, only
                                        // the dialog is closed.
                                        WaitDialog.dismiss();
                                    }
                                });
                            }
                        });
                    } else {
                        // Non-zero stop code. The dialog is closed, but the timer and the
                        // recording flags are left unchanged.
                        WaitDialog.dismiss();
                    }
                }
            }
        };
        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
        // The listener is registered whatever the connection state is when the ViewModel is
        // built, so device replies reach this screen once connected.
        if (webSocketHelper != null) {
            webSocketHelper.addListener(socketListener);
        }
    }

    /**
     * 设置人脸头像并缓存选中的人脸
     */
    public void setFaceAvatar(String path) {
        // Persists the current selectedFaceId together with this path, so setId must run first or
        // a stale or empty id is saved.
        faceAvatar.set(path);
        faceSelected.set(true);
        SPUtils.getInstance().put(getFaceIdKey(), selectedFaceId.get());
        SPUtils.getInstance().put(getFaceAvatarKey(), path);
    }

    /**
     * 设置选中的人脸ID
     */
    public void setId(String faceId) {
        // Uses setValue, so callers must be on the main thread.
        this.faceId.setValue(faceId);
        this.selectedFaceId.set(faceId);
    }

    /**
     * 获取临时人脸ID键
     */
    public String getTempFaceIdKeyPublic() {
        // Exposes the temp key so the face page can read and write the same scoped key.
        return getTempFaceIdKey();
    }

    /**
     * 获取临时人脸头像键
     */
    public String getTempFaceAvatarKeyPublic() {
        return getTempFaceAvatarKey();
    }

    /**
     * 获取临时人脸选择标记键
     */
    public String getTempFaceSelectedKeyPublic() {
        return getTempFaceSelectedKey();
    }

    /**
     * 校验已选人脸是否与缓存一致，不一致则清除。
     */
    public void validateSelectedFace() {
        // An empty selection needs no check and returns at once.
        String selectedId = selectedFaceId.get();
        if (selectedId == null || selectedId.isEmpty()) {
            return;
        }
        // 如果SP中的人脸ID与ViewModel中的不一致，清除当前选择
        String cachedId = SPUtils.getInstance().getString(getFaceIdKey(), "");
        // A mismatch clears only the in-memory fields. The SPUtils entries are left as they are.
        if (!selectedId.equals(cachedId)) {
            faceSelected.set(false);
            selectedFaceId.set("");
            faceId.setValue("");
            faceAvatar.set("");
        }
    }

    // ========== 录制时长定时器方法 ==========

    private void startTimer() {
        // Removing first means a second call cannot start a parallel tick chain. The first tick
        // comes 1000 ms later.
        stopTimer();
        timerHandler.postDelayed(timerTask, 1000);
    }

    private void stopTimer() {
        // Stops the chain only. It neither resets elapsedSeconds nor the displayed duration.
        timerHandler.removeCallbacks(timerTask);
    }

    /**
     * E1 08 00 查询录像状态（是否正在录像）
     */
    private void reqRecordStatus() {
        try {
            JSONObject jsonObject = new JSONObject();
            LocalLogUtils.showInfoLog("connectDev","发送获取设备端的wifi列表的命令[0XE1, 0x03, 0x43]");;
            // The reply arrives in the E1 08 00 branch of onMessage. A send failure is only logged
            // and is not retried.
            DeviceControl.getInstance().sendCmd(0XE1, 0X08, 0X00, jsonObject.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            LocalLogUtils.showErrorLog("connectDev","发送获取设备端的wifi列表的命令[0XE1, 0x03, 0x43]失败");;
        }
    }

    /**
     * E1 03 35, 获取总录像时长
     */
    private void reqRecordTime() {
        try {
            JSONObject jsonObject = new JSONObject();
            LocalLogUtils.showInfoLog("connectDev","发送获取设备端的wifi列表的命令[0XE1, 0x03, 0x43]");;
            // The reply arrives in the E1 03 35 branch, which sums the disk times.
            DeviceControl.getInstance().sendCmd(0XE1, 0X03, 0X35, jsonObject.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            LocalLogUtils.showErrorLog("connectDev","发送获取设备端的wifi列表的命令[0XE1, 0x03, 0x43]失败");;
        }
    }


    /**
     * 将 content:// 路径转换为文件路径，文件大小为 0 或出错时返回 null
     */
    public String addTaskForFaceDetection(String filePath) {
        LocalLogUtils.showDebLog(TAG, "[step-1]-addTasks-filePath["+filePath+"]");
        if (!filePath.startsWith("content://")) {
            return null;
        }
        try {
            long len = 0;
            // try-with-resources closes the cursor. The size is read from OpenableColumns.SIZE in
            // the first row.
            try (Cursor cursor = getActivity().getContentResolver().query(Uri.parse(filePath), null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (sizeIndex != -1) {
                        len = cursor.getLong(sizeIndex);
                    }
                }
            }
            // len stays 0 when the cursor is null or empty or the size column is missing, so each
            // of those cases returns null, as does a real 0-byte file.
            if (len == 0) {
                return null;
            }
            // The resolved path is returned as FileUtils gives it.
            return FileUtils.getPath(getActivity(), Uri.parse(filePath));
        } catch (Exception e) {
            // Any failure in the query or the path lookup returns null instead of throwing.
            return null;
        }
    }


    @Override
    public void onDestroy() {
        // Stops the tick chain and detaches the listener, so no reply reaches this ViewModel after
        // it is destroyed.
        super.onDestroy();
        stopTimer(); // 停止计时器
        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
        if (webSocketHelper != null) {
            // Removed whatever the connection state is.
            webSocketHelper.removeListener(socketListener);
        }
    }

    /**
     * Decodes the image at the URI, flips it horizontally and writes it back over the same URI as
     * a JPEG at quality 60. Any failure is logged, and the source is left as it is unless the
     * write had already begun.
     */
    private void mirrorImage(Uri uri) {
        try {
            ContentResolver resolver = getActivity().getContentResolver();

            Bitmap bitmap;
            // Uses ImageDecoder on API 28 and above and falls back to MediaStore decoding below
            // that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(resolver, uri));
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
            }

            // 创建水平翻转的转换矩阵
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // A scale of -1 on x about the center mirrors the image left to right without moving
            // it. For example, with a width of 100, the pixel at x 10 lands at x 90.
            matrix.setScale(-1, 1, width / 2f, height / 2f);

            // 创建翻转后的新位图
            Bitmap mirroredBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

            // 保存翻转后的新位图到内容提供器
            OutputStream outputStream = resolver.openOutputStream(uri, "wt");
            mirroredBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream); // 60 是指定的质量
            // openOutputStream can return null, so it is only flushed and closed when a stream was
            // opened.
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            // 回收位图
            bitmap.recycle();
            mirroredBitmap.recycle();
            Log.i(TAG, "Image horizontal mirrored successfully");
        } catch (Exception e) {
            Log.e(TAG, "Mirror image failed", e);
        }
    }

}
