/*
 * Backs the cut-video entry screen by tracking whether the device is recording, blocking the route
 * and clip-settings screens while it is, and polling the face-task list to show extraction
 * progress. Recording status is requested with a device command, and the answer arrives through a
 * WebSocket listener that the constructor registers and onDestroy removes. Each new connection
 * sends the request again. Face polling runs on a main-thread handler and is started and stopped
 * only through startFaceCheck and stopFaceCheck. setActivity must be called before any method that
 * reads the activity, such as initToolbar or addTaskForFaceDetection.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.DeviceResponse;
import com.zentato.pelbelia.entity.FaceEntity;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.RecordStatusEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutClipSettingsFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutFaceFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutMyVideoFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.CutVideoRouteFragment;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.FileUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.io.OutputStream;
import java.lang.reflect.Type;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.json.JSONObject;

/**
 * 剪辑视频入口 ViewModel。
 * 创建时注册 WebSocket 监听，用于查询录制状态。
 */
public class CutVideoMainViewModel extends ToolbarViewModel {
    /**
     * Null until setActivity runs. It supplies string resources and the ContentResolver, so the
     * methods that read it throw if it was never set.
     */
    private AppCompatActivity activity;

    /** 录制状态：true=录制中，false=未录制 */
    public MutableLiveData<Boolean> recording = new MutableLiveData<>(false);

    // ────────── 人脸提取状态 ──────────
    /** 是否有正在运行的人脸提取任务 */
    public ObservableField<Boolean> hasFace = new ObservableField<>(false);
    /** 提取进度 */
    public ObservableInt faceProgress = new ObservableInt(0);

    /**
     * Bound to the main looper, so the poll runnable and the observable updates it triggers run on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Each run fires a request and then schedules itself again 3000 ms later, so polling
         * continues until stopFaceCheck removes it. Requests are not awaited, so a slow response
         * can overlap the next poll.
         */
        private Runnable pollRunnable = new Runnable() {
            @Override
            public void run() {
        requestFaceList();
            handler.postDelayed(this, 3000);
        }
    };

    // WebSocket for record status query
    private SocketListener socketListener;
    private boolean pendingFlag = false;
    long lastUpdateTime = 0;

    public CutVideoMainViewModel(Application application) {
        super(application);
        // The listener is registered for the whole life of the ViewModel and stays registered
        // until onDestroy.
        initSocketListener();
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void initToolbar() {
        // Reads the activity, so setActivity must have been called first.
        setTitleText(getActivity().getString(R.string.home_face_video));
        setRightIconVisible(View.GONE);
    }

    public void initData() {
        // 进入时查询录制状态。
        reqRecordStatus();
    }

    /**
     * Removing pending callbacks first keeps a single poll chain even if this is called twice. The
     * first request goes out at once and the runnable follows after 3 s.
     */
    public void startFaceCheck() {
        handler.removeCallbacks(pollRunnable);
        requestFaceList();
        handler.postDelayed(pollRunnable, 3000);
    }

    public void stopFaceCheck() {
        handler.removeCallbacks(pollRunnable);
    }

    public BindingCommand routeCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            // A null value counts as not recording, and the check avoids unboxing null. Only the
            // route and clip-settings screens are blocked while recording. The face and my-video
            // screens stay reachable.
            if (recording.getValue() != null && recording.getValue()) {
                ToastUtils.showShort(getApplication().getString(R.string.cut_video_recording_hint));
                return;
            }
            startContainerActivity(CutVideoRouteFragment.class.getCanonicalName());
        }
    });

    public BindingCommand clipSettingsCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            if (recording.getValue() != null && recording.getValue()) {
                ToastUtils.showShort(getApplication().getString(R.string.cut_video_recording_hint));
                return;
            }
            startContainerActivity(CutClipSettingsFragment.class.getCanonicalName());
        }
    });

    public BindingCommand faceCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(CutFaceFragment.class.getCanonicalName());
        }
    });

    public BindingCommand myVideoCommand = new BindingCommand<Object>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(CutMyVideoFragment.class.getCanonicalName());
        }
    });

    // ==================== Record Status Query ====================

    private void initSocketListener() {
        socketListener = new SocketListener() {
            @Override
            public void onMessage(String message) {
                LocalLogUtils.showDebLog("FaceVideoMainViewModel", "message=" + message);
                // The text frame's bytes are parsed into a protocol bean. Frames that do not parse
                // come back as null and are ignored.
                ProtocolDataBean protocolDataBean = DeviceControl.getInstance().dealReceiveMsg(message.getBytes());
                if (protocolDataBean == null) { return; }
                // Only replies with the same command pair that reqRecordStatus sends are handled.
                // A reply whose DAT2 is not 0 is dropped without dismissing the wait dialog.
                if (protocolDataBean.getCMD() != 0xE1) { return; }
                if (protocolDataBean.getDAT1() == 0x8) {
                    if (protocolDataBean.getDAT2() != 0) { return; }
                    String dataBlock = new String(protocolDataBean.getArryDatablock());
                    // The TypeToken keeps the generic type, so Gson builds a RecordStatusEntity
                    // inside the response instead of a raw map.
                    Type type = new TypeToken<DeviceResponse<RecordStatusEntity>>() {}.getType();
                    DeviceResponse<RecordStatusEntity> response = new Gson().fromJson(dataBlock, type);
                    RecordStatusEntity recordStatus = null;
                    if (response != null && response.getData() != null) {
                        recordStatus = response.getData();
                        // postValue is valid from any thread, which fits a callback delivered by
                        // the socket layer.
                        recording.postValue(recordStatus.isIsStart());
                    }
                    // The dialog is dismissed for any reply with DAT2 equal to 0, even when the
                    // data was missing and recording was left unchanged.
                    WaitDialog.dismiss();
                }
            }

            // Each connect or reconnect sends the query again, so the status is refreshed after a
            // link drop.
            @Override public void onConnected() {
                // Re-query record status once the WebSocket is connected.
                reqRecordStatus();
            }
            @Override public void onDisconnected(int code, String reason, boolean remote) {}
            @Override public void onError(Exception e) {}
            @Override public void onSendTimeout() {}
        };
        // The listener is added whether or not the socket is connected at this point. onConnected
        // can only fire for a registered listener.
        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
        // When no helper instance exists, nothing is registered, no status reply is ever handled,
        // and recording keeps its default of false.
        if (webSocketHelper != null) {
            webSocketHelper.addListener(socketListener);
        }
    }

    private void reqRecordStatus() {
        try {
            JSONObject object = new JSONObject();
            // The payload is an empty JSON object. Failures while sending are printed and
            // swallowed, so recording keeps its last value.
            DeviceControl.getInstance().sendCmd(0xe1, 0x8, 0, object.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== Lifecycle ====================

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebSocketHelper webSocketHelper = WebSocketHelper.getInstance();
        // The listener is removed whether or not the socket is still connected.
        if (webSocketHelper != null) {
            // Only the socket listener is detached here. Face polling is separate and ends only
            // through stopFaceCheck.
            webSocketHelper.removeListener(socketListener);
        }
    }

    // ======================== Face Detection Core Methods ========================

    /** 请求人脸任务列表，更新提取状态和进度 */
    private void requestFaceList() {
        OkHttpHelper.getInstance().doGetAsync(OkHttpHelper.getPrefix() + "/api/face/allFace", new IResponse<FaceEntity[]>() {
            @Override public void onFailure(ApiResponse response) {
                // A failed request resets the view to its no-task state, with no running task and
                // progress 0.
                hasFace.set(false);
                faceProgress.set(0);
            }

            @Override public void onSuccess(FaceEntity[] entitys) {
                boolean _hasFace = false;
                int _progress = 0;
                if (entitys != null && entitys.length > 0) {
                    // The first running task wins and later ones are ignored. For example, with
                    // tasks [idle, running 40%, running 70%] the result is hasFace true and
                    // progress 40. An empty or null array leaves false and 0.
                    for (FaceEntity e : entitys) {
                        if (e.isRun()) {
                            _hasFace = true;
                            _progress = e.getProgress();
                            break;
                        }
                    }
                }
                hasFace.set(_hasFace);
                faceProgress.set(_progress);
            }
        });
    }

    /**
     * 查询 content:// URI 对应文件的大小，大小不为 0 时返回其文件路径。
     *
     * @param filePath 文件路径（可能是 content:// URI 或文件系统路径）
     * @return 文件路径；非 content:// URI、大小为 0 或查询失败时返回 null
     */
    public String addTaskForFaceDetection(String filePath) {
        LocalLogUtils.showDebLog("FaceVideoMainViewModel", "[step-1]-addTasks-filePath[" + filePath + "]");
        if (filePath.startsWith("content://")) {
            try {
                Uri uri = Uri.parse(filePath);
                long size = 0;
                // try-with-resources closes the cursor. If there are no rows or no SIZE column,
                // size stays 0.
                try (Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        if (sizeIndex != -1) {
                            size = cursor.getLong(sizeIndex);
                        }
                    }
                }
                // A size of 0 is treated as empty or unknown and rejected.
                if (size==0){
                    return null;
                }
                return FileUtils.getPath(getActivity(), Uri.parse(filePath));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 水平镜像图像 (左右镜像)
     * @param sourceUri 源文件的 Uri
     */
    private void mirrorImage(Uri sourceUri) {
        // The image is overwritten in place. Mode "wt" truncates the target, which is rewritten as
        // JPEG at quality 60.
        try {
            ContentResolver contentResolver = getActivity().getContentResolver();
            Bitmap originalBmp = null;
            // ImageDecoder is available from API 28. Older devices decode through MediaStore.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                android.graphics.ImageDecoder.Source source = android.graphics.ImageDecoder.createSource(contentResolver, sourceUri);
                originalBmp = android.graphics.ImageDecoder.decodeBitmap(source);
            } else {
                originalBmp = android.provider.MediaStore.Images.Media.getBitmap(contentResolver, sourceUri);
            }

            int width = originalBmp.getWidth();
            int height = originalBmp.getHeight();
            
            Matrix matrix = new Matrix();
            // Scale -1 on x around the horizontal center flips the image left to right. With width
            // 100 the pivot is 50, so x = 10 maps to 90.
            matrix.setScale(-1, 1, width / 2f, height / 2f);

            // The last argument, true, turns on filtering while the matrix is applied.
            Bitmap mirroredBmp = Bitmap.createBitmap(originalBmp, 0, 0, width, height, matrix, true);

            OutputStream fos = contentResolver.openOutputStream(sourceUri, "wt");
            mirroredBmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);

            if (fos != null) {
                fos.flush();
                fos.close();
            }
            // Both bitmaps are recycled after the write and cannot be drawn afterwards.
            originalBmp.recycle();
            mirroredBmp.recycle();
            Log.i("FaceVideoMainViewModel", "Image horizontal mirrored successfully");

        } catch (Exception e) {
            // Errors are only logged. The method returns normally, so callers get no signal of
            // failure.
            Log.e("FaceVideoMainViewModel", "Mirror image failed", e);
        }
    }
}
