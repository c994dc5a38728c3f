/*
 * Lists the user's videos grouped by face, and lets the user delete, download or share them or
 * register a new face from a picked image. requestDeviceList fetches every face, then each face's
 * videos. buildList merges, sorts and maps them onto the observable items list, reusing the
 * existing item view models when the count is unchanged. The picked image is mirrored and queued
 * with UploadManager, and an observer on the upload task list waits for that task to finish.
 * Downloads go to the app's files directory before being copied to the gallery or shared. Results
 * reach the view through the UIChangeObservable events. The host activity must be set with
 * setActivity before any command or request runs.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.CutFaceVideoEntity;
import com.zentato.pelbelia.entity.FaceEntity;
import com.zentato.pelbelia.entity.ProtocolDataBean;
import com.zentato.pelbelia.entity.UploadTask;
import com.zentato.pelbelia.entity.VideoTaskEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.ui.publish.GlideEngine;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.FaceVideoRegisterFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.TakePhotoFragment;
import com.zentato.pelbelia.utils.DeviceControl;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.zentato.pelbelia.utils.VideoGalleryUtils;
import com.pelbelia.app.upload.UploadManager;
import com.pelbelia.app.websocket.SocketListener;
import com.pelbelia.app.websocket.WebSocketHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CutMyVideoViewModel extends ToolbarViewModel {
    /**
     * Rows bound to the list through itemBinding. buildList fills or updates them and deleteVideo
     * removes single entries.
     */
    public ObservableList<CutMyVideoItemVIewModel> items = new ObservableArrayList<>();
    public ItemBinding<CutMyVideoItemVIewModel> itemBinding = ItemBinding.of(9, R.layout.item_cut_my_video_manage);
    /**
     * Set only through setActivity and read through getActivity. Dialogs, permission requests,
     * resource strings, UI-thread posting and the upload observer's lifecycle all depend on it, so
     * it must not be null when they run.
     */
    private AppCompatActivity hostActivity;
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    private SocketListener socketListener;
    /**
     * Makes the upload observer act at most once per picked image. It is cleared before the album
     * opens and set when the task reaches status 3 or 4, so later list changes are ignored.
     */
    private boolean resultHandled = false;
    /**
     * Id returned by addTaskForFaceDetection for the current pick. The observer compares each
     * task's id with it to find its own task.
     */
    long faceTaskId=0;
    /**
     * Kept as fields so a later pick can detach the earlier observer before attaching a new one.
     * Otherwise every pick would add another observer and the earlier ones would keep firing.
     */
    private LiveData<List<UploadTask>> faceTaskList;
    private Observer<List<UploadTask>> faceTaskObserver;

    public CutMyVideoViewModel(@NonNull Application application) {
        super(application);
        // The socket listener is attached for the view model's whole life and detached in
        // onDestroy.
        initWebSocket();
    }

    public BindingCommand takePhotoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Sends the same "cutType" marker that the registration screen receives from the
            // gallery path, so both ways in are told apart from other callers.
            bundle.putString("cutType", "cutType");
            startContainerActivity(TakePhotoFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand selectVideoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            List<String> permissions = new ArrayList<>();
            // Android 13 replaced READ_EXTERNAL_STORAGE with separate image and video read
            // permissions, so the list depends on the running SDK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            XXPermissions.with(getActivity())
                    .permission(permissions)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                            // When only some permissions are granted the album is not opened, and
                            // nothing is shown.
                            if (allGranted) {
                                // Cleared before the album opens so the result of this new pick
                                // can be handled even though the previous one set the flag.
                                resultHandled = false;
                                EasyPhotos.createAlbum(getActivity(), false, false, GlideEngine.getInstance())
                                        .setFileProviderAuthority("com.zentato.taotv.fileprovider")
                                        .complexSelector(true, 0, 1)
                                        .setVideo(false)
                                        .setGif(false)
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                if (photos==null||photos.isEmpty()) {

                                                } else {
                                                    // A mirrored copy of the picked image is written to
                                                    // the app's cache before it is queued, so detection
                                                    // runs on the mirrored copy and the picked image is
                                                    // left as it is. If mirroring fails, the error is
                                                    // only logged and the original image is queued.
                                                    Uri imageUri = mirrorImage(photos.get(0).uri);



                                                    UploadManager instance = UploadManager.getInstance(getActivity());

                                                    // Only an earlier pick has set both fields. On the
                                                    // first pick faceTaskObserver is null and
                                                    // faceTaskList is never touched.
                                                    if (faceTaskObserver != null) {
                                                        faceTaskList.removeObserver(faceTaskObserver);
                                                    }
                                                    faceTaskObserver = new Observer<List<UploadTask>>() {
                                                        @Override
                                                        public void onChanged(List<UploadTask> task) {
                                                            Log.i("CutMyVideoViewModel","task.size="+task.size());

                                                            // Scans the whole task list on each change for the
                                                            // task whose id equals faceTaskId; other tasks are
                                                            // skipped.
                                                            for (int i=0;i<task.size();i++) {

                                                                // Once a result has been handled, the loop stops at
                                                                // once, so a later emission of the same list does
                                                                // nothing.
                                                                if(!resultHandled) {
                                                                    if (task.get(i).getId()==faceTaskId) {
                                                                        // Status 3 opens the registration screen with the
                                                                        // task's file path and error message. Status 4 only
                                                                        // shows the error message. Any other status leaves
                                                                        // resultHandled false, so the next list change
                                                                        // checks the task again.
                                                                        if (task.get(i).getStatus() == 3) {
                                                                            resultHandled = true;
                                                                            WaitDialog.dismiss();
                                                                            Log.i("CutMyVideoViewModel","task.getFilePath="+task.get(i).getFilePath()+"  -getErrorMsg="+task.get(i).getErrorMsg());


                                                                            Bundle bundle = new Bundle();
                                                                            bundle.putString("filePath", task.get(i).getFilePath());
                                                                            // This carries the content Uri string of the mirrored
                                                                            // copy (or of the picked image when mirroring failed),
                                                                            // not a file system path.
                                                                            bundle.putString("realPath", imageUri.toString());
                                                                            bundle.putString("errorMsg", task.get(i).getErrorMsg());
                                                                            bundle.putString("cutType", "cutType");
                                                                            // The registration screen receives type 1 together
                                                                            // with the "cutType" marker on this path.
                                                                            bundle.putInt("type", 1);
                                                                            startContainerActivity(FaceVideoRegisterFragment.class.getCanonicalName(), bundle);
                                                                        } else if (task.get(i).getStatus() == 4) {
                                                                            Log.i("CutMyVideoViewModel","  getErrorMsg=" + task.get(i).getErrorMsg());


                                                                            resultHandled = true;
                                                                            WaitDialog.dismiss();
                                                                            ToastUtils.showShort(task.get(i).getErrorMsg());
                                                                        }
                                                                        // Ids are matched at most once per emission, so
                                                                        // scanning stops at the first task with the current
                                                                        // id, whatever its status.
                                                                        break;
                                                                    }
                                                                }else{
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    };

                                                    // The upload observer above compares each task's id
                                                    // with faceTaskId. It is registered only after this
                                                    // call has stored the new id.
                                                    faceTaskId = instance.addTaskForFaceDetection(imageUri.toString());
                                                    // LiveData hands an already-held value to a new
                                                    // active observer. A task list that is already
                                                    // present is therefore checked right away, and later
                                                    // updates follow.
                                                    faceTaskList = instance.getAllTasks();
                                                    // The activity is the lifecycle owner, so LiveData
                                                    // removes this observer itself when the activity is
                                                    // destroyed.
                                                    faceTaskList.observe(getActivity(), faceTaskObserver);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }

                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                            // Shown on any denial, including when the user chose not to be asked
                            // again.
                            ToastUtils.showShort(getActivity().getString(R.string.toast_permissions_media));
                        }
                    });

        }
    });
    /**
     * Sorts the merged videos, then maps each one to a row paired with the face whose id equals
     * its fid. The face is null when none matches. isRefresh decides whether the wait dialog is
     * dismissed at the end.
     */
    private void buildList(List<CutFaceVideoEntity> totalList, FaceEntity[] ar,boolean isRefresh){
        // 排序：状态为 1、2、3 的记录排在前面；同组内按 createTime 从新到旧排序
        Collections.sort(totalList, (cf1, cf2) -> {
            boolean cf1HasVideos = (cf1.getStatus()==1||cf1.getStatus()==3||cf1.getStatus()==2);
            boolean cf2HasVideos = (cf2.getStatus()==1||cf2.getStatus()==3||cf2.getStatus()==2);

            if (cf1HasVideos && !cf2HasVideos) {
                return -1;
            } else if (!cf1HasVideos && cf2HasVideos) {
                return 1;
            } else {
                // The arguments are swapped to give newest first. Within one group, createTime 200
                // sorts before 100.
                return Long.compare(cf2.getCreateTime(), cf1.getCreateTime());
            }
        });

        // The rows feed a bound list, so the change is posted to the host activity's UI thread
        // whatever thread the reply arrived on.
        hostActivity.runOnUiThread(() -> {
            // With the same count, rows are updated in place by position, so existing item view
            // models and their bindings survive a refresh. A different count rebuilds every row.
            if(items.size()==totalList.size()){
                for(int i=0;i<totalList.size();i++){
                    CutFaceVideoEntity cutFaceVideo=totalList.get(i);


                    FaceEntity faceEntity=null;
                    // Linear search over all faces for each video, so the cost grows with faces
                    // times videos.
                    for(FaceEntity face:ar){
                        if(face.getId().equals(cutFaceVideo.getFid())){
                            faceEntity=face;
                            break;
                        }
                    }
                    items.get(i).updateData(faceEntity,cutFaceVideo);

                }
            }else{

                items.clear();
                for (CutFaceVideoEntity cutFaceVideo : totalList) {

                    FaceEntity faceEntity=null;
                    for(FaceEntity face:ar){
                        if(face.getId().equals(cutFaceVideo.getFid())){
                            faceEntity=face;
                            break;
                        }
                    }


                    // Each row keeps a reference to this view model so its own actions can call
                    // back into deleteVideo, downloadVideo and the rest.
                    items.add(new CutMyVideoItemVIewModel(CutMyVideoViewModel.this, faceEntity,cutFaceVideo));
                }
            }
            // Only a refresh that showed the wait dialog dismisses it here.
            if (isRefresh) {
                WaitDialog.dismiss();
            }
        });

    }



    /**
     * Registers one listener on the shared socket helper. When getInstance returns null nothing is
     * registered, and onDestroy then has nothing to remove.
     */
    private void initWebSocket() {
        socketListener = new SocketListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected(int code, String reason, boolean remote) {

            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onMessage(String message) {
                LocalLogUtils.showDebLog("CutMyVideoViewModel", "message=" + message);
                // The text message is turned into bytes and parsed by DeviceControl. A null result
                // means the message is ignored.
                ProtocolDataBean dealReceiveMsg = DeviceControl.getInstance().dealReceiveMsg(message.getBytes());
                if (dealReceiveMsg != null) {
                    // Only one CMD and DAT1 combination is passed on to the DAT2 switch.
                    if (dealReceiveMsg.getCMD() == 0xE1 && dealReceiveMsg.getDAT1() == 0x20) {
                        switch (dealReceiveMsg.getDAT2()) {
                        }
                    }
                }
            }

            @Override
            public void onSendTimeout() {
                LocalLogUtils.showDebLog("CutMyVideoViewModel", "onSendTimeout");
            }
        };

        WebSocketHelper instance = WebSocketHelper.getInstance();
        if(instance!=null){
            instance.addListener(socketListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance stored in socketListener, so the helper stops calling
        // into this view model after destruction.
        WebSocketHelper instance = WebSocketHelper.getInstance();
        if(instance!=null){
            instance.removeListener(socketListener);
        }
    }

    /**
     * Needs the host activity for the title string, so it must run after setActivity.
     */
    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.cut_video_my_videos_title));
        setRightIconVisible(View.GONE);
    }

    public void setActivity(AppCompatActivity activity) { this.hostActivity = activity; }

    public AppCompatActivity getActivity() {
        return hostActivity;
    }
    /**
     * Default refresh, with the wait dialog shown.
     */
    public void requestDeviceList() {
        requestDeviceList(true);
    }
    /**
     * Loads all faces, then requests each face's videos in parallel, and calls buildList once the
     * number of successful video replies equals the number of faces. With showLoading false the
     * refresh runs without the wait dialog.
     */
    public void requestDeviceList(boolean showLoading) {
        Log.i("requestDeviceList", "getDevices");
        if (showLoading) {
            WaitDialog.show("");
        }
        OkHttpHelper.getInstance().doGetAsync( OkHttpHelper.getPrefix() + "/api/face/allFace", new IResponse<FaceEntity[]>() {
            @Override
            public void onFailure(ApiResponse response) {
                Log.i("onFailure-response", new Gson().toJson(response));
                if (showLoading) {
                    WaitDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(FaceEntity[] ar) {
                // No faces, or a null reply, returns without calling buildList, so the rows
                // already shown stay as they are.
                if (ar == null || ar.length == 0) {
                    if(showLoading) {
                        WaitDialog.dismiss();
                    }
                    return;
                }
                // Both are shared by every per-face reply: the list collects all videos and the
                // counter counts successful replies.
                List<CutFaceVideoEntity> totalList = new ArrayList<>();
                AtomicInteger completedRequests = new AtomicInteger(0);
                Log.i("onFailure-response", new Gson().toJson(ar));


                for (int i = 0; i < ar.length; i++){
                    FaceEntity faceEntity=ar[i];
                    // Each request body carries only the face's id.
                    HashMap map = new HashMap<>();
                    map.put("id", faceEntity.getId());
                    OkHttpHelper.getInstance().doPostAsync( OkHttpHelper.getPrefix() + "/api/face/videosV2",
                            map, new IResponse<CutFaceVideoEntity[]>() {
                                @Override
                                public void onFailure(ApiResponse response) {
                                    Log.i("onFailure-response", new Gson().toJson(response));
                                    if (showLoading) {
                                        WaitDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onSuccess(CutFaceVideoEntity[] videos) {
                                    Log.i("onFailure-response", new Gson().toJson(videos));
                                    // Replies can arrive on different threads, so appends to the
                                    // shared list are serialised on the list itself. A null videos
                                    // array still counts as a reply.
                                    synchronized (totalList) {
                                        if (videos != null) {
                                            Collections.addAll(totalList, videos);
                                        }
                                    }

                                    int completed = completedRequests.incrementAndGet();



                                    // With three faces, buildList runs on the third successful
                                    // reply, in whatever order the replies come back. A failed
                                    // reply is not counted.
                                    if (completed == ar.length) {
                                        buildList(totalList,ar,showLoading);
                                    }
                                }
                            });

                }
                // Dismisses the dialog as soon as the per-face requests have been sent, without
                // waiting for their replies.
                if (showLoading) {
                    WaitDialog.dismiss();
                }

            }
        });
    }
    /**
     * Asks for confirmation, then deletes one video on the server by its id. On success it removes
     * the matching row and posts a success message; on failure it posts a failure message.
     */
    public void deleteVideo(CutFaceVideoEntity video){

        CommonPopup customPopup = new CommonPopup(getActivity(), new SureCancelCallBack() {
            @Override
            public void sure() {

                WaitDialog.show("");
                HashMap map = new HashMap<>();
                map.put("id", video.getId());
                OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/face/deleteVideoV2",
                        map, new IResponse<ApiResponse>() {
                            @Override
                            public void onFailure(ApiResponse response) {
                                Log.i("onFailure-response", new Gson().toJson(response));
                                WaitDialog.dismiss();
                                uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_delete_failed));
                            }

                            @Override
                            public void onSuccess(ApiResponse response) {

                                // Removes only the first row whose video id matches. Rows without
                                // a video are skipped.
                                for(int i=0;i<items.size();i++){
                                    CutMyVideoItemVIewModel item=items.get(i);
                                    if(item.video!=null&&item.video.getId().equals(video.getId())){
                                        items.remove(i);
                                        break;
                                    }
                                }

                                WaitDialog.dismiss();
                                uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_delete_success));
                            }
                        });

            }

            @Override
            public void cancel() { }
        }, getActivity().getString(R.string.public_tips),
                getActivity().getString(R.string.public_delete_ok),
                getActivity().getString(R.string.public_cancel),
                getActivity().getString(R.string.public_ok));
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customPopup)
                .show();
    }
    /**
     * Asks for confirmation, then deletes a face on the server by its id and hands the face to
     * deleteObItem on success. The rows are not reloaded here.
     */
    public void deleteItem(FaceEntity entity){

        CommonPopup customPopup = new CommonPopup(getActivity(), new SureCancelCallBack() {
            @Override
            public void sure() {

                WaitDialog.show("");
                HashMap map = new HashMap<>();
                map.put("id", entity.getId());
                OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/face/delete",
                        map, new IResponse<ApiResponse>() {
                            @Override
                            public void onFailure(ApiResponse response) {
                                Log.i("onFailure-response", new Gson().toJson(response));
                                WaitDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(ApiResponse response) {
                                deleteObItem(entity);
                                WaitDialog.dismiss();

                            }
                        });

            }

            @Override
            public void cancel() { }
        }, getActivity().getString(R.string.public_tips),
                getActivity().getString(R.string.public_delete_ok),
                getActivity().getString(R.string.public_cancel),
                getActivity().getString(R.string.public_ok));
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(customPopup)
                .show();

    }

    public void deleteObItem(FaceEntity faceEntity){

    }

    /**
     * Downloads a video into the app's files directory and then copies it into the gallery. It
     * stops early with a message when no server prefix is set or a file with the same name is
     * already in the gallery.
     */
    public void downloadVideo(CutFaceVideoEntity video) {
        String baseUrl = OkHttpHelper.getPrefix();
        if (baseUrl == null) {
            uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_device_not_connected));
            return;
        }
        // The local file name is the last segment of the video's path, and the gallery check uses
        // the same name.
        File fileDir = getLocalVideoFile(video);
        String fileName = fileDir.getName();
        if (VideoGalleryUtils.existsInGallery(getActivity(), fileName)) {
            uiChangeObservable.messageEvent.postValue(savedTipOf(fileName));
            return;
        }
        // The server path vpath is appended to the query as given.
        String url = baseUrl + "/api/nas/download?path="+video.getVpath();
        String savePath = fileDir.getAbsolutePath();
        Log.i("savePath",savePath);
        OkHttpHelper.downloadFile(url, savePath, new OkHttpHelper.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                Log.i("onProgress",progress+"");
            }

            @Override
            public void onProgressStr(long bytesWritten) {
                int progress=0;
                // The percentage uses the entity's fileSize, not the response length. 5,000,000
                // bytes of a 20,000,000-byte file gives 25. A fileSize of 0 or less leaves 0.
                if(video.getFileSize()>0){
                    progress = (int)((bytesWritten*100.0)/video.getFileSize());
                }
                Log.i("progressStr",bytesWritten+","+progress);
                showProgress(progress);
            }

            @Override
            public void onSuccess(String filePath) {
                File file = new File(filePath);
                // If the downloaded file is missing, nothing is saved and no message is posted,
                // but the progress dialog is still dismissed.
                if (file.exists()) {
                    VideoGalleryUtils.saveMediaToGallery(getActivity(), file, file.getName(),
                            new VideoGalleryUtils.SaveCallback() {
                                @Override
                                public void onSuccess(Uri uri) {
                                    Log.d("VideoSave", "保存媒体库成功: " + uri);
                                    // From Android 10 the gallery holds its own copy, so the
                                    // downloaded file is removed. On older versions it is kept in
                                    // the files directory.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        // 已保存到媒体库，删除临时文件
                                        deleteTempFile(file);
                                    }
                                    uiChangeObservable.messageEvent.postValue(savedTipOf(file.getName()));
                                }

                                @Override
                                public void onFailed(String error) {
                                    Log.e("VideoSave", "保存媒体库失败: " + error);
                                    uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_download_failed, error));
                                }
                            });
                }
                // Runs once saveMediaToGallery has returned, whether or not the file existed.
                dismissProgress();
            }

            @Override
            public void onFailure(String error) {
                uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_download_failed, error));
                dismissProgress();
            }

            @Override
            public void onCancel() {
                dismissProgress();
            }
        });
    }

    /**
     * Tries the cheapest source first: a non-empty local copy is shared as a File, then a gallery
     * entry with the same name is shared as a Uri. Only when neither exists is the video
     * downloaded to the local path and shared as a File.
     */
    public void shareVideo(CutFaceVideoEntity video) {
        File fileDir = getLocalVideoFile(video);

        // A zero-length file counts as missing, so it is downloaded again rather than shared.
        if (fileDir.exists() && fileDir.length() > 0) {
            uiChangeObservable.shareFileEvent.postValue(fileDir);
            return;
        }

        Uri mediaUri = VideoGalleryUtils.findInGallery(getActivity(), fileDir.getName());
        if (mediaUri != null) {
            uiChangeObservable.shareUriEvent.postValue(mediaUri);
            return;
        }

        // Only the download path needs the server, so the local and gallery copies can still be
        // shared without one.
        String baseUrl = OkHttpHelper.getPrefix();
        if (baseUrl == null) {
            uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_device_not_connected));
            return;
        }
        String url = baseUrl + "/api/nas/download?path=" + video.getVpath();
        String savePath = fileDir.getAbsolutePath();
        OkHttpHelper.downloadFile(url, savePath, new OkHttpHelper.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                Log.i("onProgress 2",progress+"");
            }

            @Override
            public void onProgressStr(long bytesWritten) {
                int progress=0;
                if(video.getFileSize()>0){
                    progress = (int)((bytesWritten*100.0)/video.getFileSize());
                }
                Log.i("progressStr shareVideo",bytesWritten+","+progress);
                showProgress(progress);
            }
            @Override
            public void onSuccess(String filePath) {
                dismissProgress();
                File file = new File(filePath);
                // When the file is missing after the download reports success, nothing is shared
                // and no message is posted.
                if (file.exists()) {
                    uiChangeObservable.shareFileEvent.postValue(file);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgress();
                uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_share_failed, error));
            }

            @Override
            public void onCancel() {
                dismissProgress();
            }
        });
    }

    /**
     * Does nothing for null or missing files. The outcome is only logged.
     */
    private void deleteTempFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        boolean ok = file.delete();
        Log.d("CutMyVideoViewModel", "临时文件删除" + (ok ? "成功" : "失败") + ": " + file.getAbsolutePath());
    }

    /**
     * Uses the app's external files directory, or internal storage when that is unavailable. The
     * name is the text after the last "/", so "/a/b/clip.mp4" gives clip.mp4. A path with no "/"
     * is used whole.
     */
    private File getLocalVideoFile(CutFaceVideoEntity video) {
        File dir = getApplication().getExternalFilesDir(null);
        if (dir == null) {
            dir = getApplication().getFilesDir();
        }
        String fileName = video.getPath().substring(video.getPath().lastIndexOf("/") + 1);
        return new File(dir, fileName);
    }

    /**
     * Same naming rule as the overload above, for a task item's path.
     */
    private File getLocalVideoFile(VideoTaskEntity.VideoTaskItem video) {
        File dir = getApplication().getExternalFilesDir(null);
        if (dir == null) {
            dir = getApplication().getFilesDir();
        }
        String fileName = video.getPath().substring(video.getPath().lastIndexOf("/") + 1);
        return new File(dir, fileName);
    }

    /**
     * Shows the percentage in the wait dialog on the UI thread. Without a host activity the update
     * is dropped.
     */
    private void showProgress(final int progress) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            WaitDialog.show(String.format(
                    getApplication().getString(R.string.device_upgrade_download_progress),
                    progress));
        });
    }

    /**
     * Does nothing without a host activity, so the dialog can stay visible in that case.
     */
    private void dismissProgress() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(WaitDialog::dismiss);
    }

    /**
     * One-shot events the view observes. messageEvent carries text to show, shareFileEvent a local
     * file and shareUriEvent a gallery Uri to share. They are set with postValue, so any thread
     * may post.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<File> shareFileEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Uri> shareUriEvent = new SingleLiveEvent<>();
    }

    /**
     * Writes the bytes under the given name in the same directory getLocalVideoFile uses,
     * replacing any file of that name. Returns null on an IOException.
     */
    private File saveToPrivateDir(String fileName, byte[] data) {
        File dir = getApplication().getExternalFilesDir(null);
        if (dir == null) {
            dir = getApplication().getFilesDir();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
            fos.flush();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
    /**
     * Flips the image left to right and writes it to a new file in the app's cache, leaving the
     * given Uri as it is. Returns the copy's content Uri; any failure is only logged and returns
     * the given Uri, so callers carry on with the original image.
     */
    private Uri mirrorImage(Uri imageUri) {
        try {
            ContentResolver resolver = getActivity().getContentResolver();
            Bitmap bitmap;
            // ImageDecoder is used from Android 9, and the older MediaStore decoder below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(resolver, imageUri);
                bitmap = ImageDecoder.decodeBitmap(source);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(resolver, imageUri);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Scaling x by -1 around the horizontal centre flips the image left to right inside
            // its own bounds, so createBitmap keeps the same width and height.
            matrix.setScale(-1, 1, width / 2f, height / 2f);
            Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            // The image is always re-encoded as JPEG at quality 60, whatever its original format
            // was.
            File file = File.createTempFile("mirror_", ".jpg", getActivity().getCacheDir());
            OutputStream outputStream = new FileOutputStream(file);
            mirrored.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            // Both bitmaps are recycled only after compression, because the mirrored one is still
            // needed until the JPEG has been written.
            bitmap.recycle();
            mirrored.recycle();
            Log.i("CutMyVideoViewModel", "Image horizontal mirrored successfully");
            // The authority must match the app's declared FileProvider. If the cache file is
            // outside its configured paths, getUriForFile throws and the catch returns the
            // original Uri.
            return FileProvider.getUriForFile(getActivity(), "com.zentato.taotv.fileprovider", file);
        } catch (Exception e) {
            Log.e("CutMyVideoViewModel", "Mirror image failed", e);
            return imageUri;
        }
    }
    /**
     * Saves downloaded video bytes under the name taken from the path. From Android 10 they go
     * into the MediaStore Downloads collection and a private copy is returned; on older versions
     * they go into the public Downloads directory. Returns null and posts a message on failure.
     */
    private File saveVideoFile(CutFaceVideoEntity video, byte[] data) {
        String fileName = video.getPath().substring(video.getPath().lastIndexOf("/") + 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            // A pending entry is hidden from other apps until IS_PENDING is reset to 0 after the
            // bytes are written.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            ContentResolver resolver = getApplication().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_save_failed));
                return null;
            }
            try (OutputStream os = resolver.openOutputStream(uri)) {
                if (os != null) {
                    os.write(data);
                    os.flush();
                }
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                // The private copy may still come back null if its write fails, even though the
                // Downloads entry succeeded.
                resolver.update(uri, values, null, null);
                // 同时在私有目录保存一份副本并返回
                return saveToPrivateDir(fileName, data);
            } catch (IOException e) {
                // A failed write deletes the pending entry so no empty item is left in Downloads.
                resolver.delete(uri, null, null);
                uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_save_failed_with_msg, e.getMessage()));
                return null;
            }
        } else {
            // On these older versions the public Downloads directory is written to directly, and
            // it is created first when missing.
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (downloadDir != null) {
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
            }
            File file = new File(downloadDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
                fos.flush();
                // 通知媒体库扫描该文件
                MediaScannerConnection.scanFile(getApplication(), new String[]{file.getAbsolutePath()}, null, null);
                return file;
            } catch (IOException e) {
                uiChangeObservable.messageEvent.postValue(getActivity().getString(R.string.cut_video_save_failed_with_msg, e.getMessage()));
                return null;
            }
        }
    }

    // 保存完成后的提示文案，按落点区分（相册/目录）
    private String savedTipOf(String fileName) {
        // The location text is worked out from the file name, and the gallery message or the
        // directory message is chosen by isGalleryMedia.
        String displayDir = VideoGalleryUtils.saveDirDisplay(fileName);
        if (VideoGalleryUtils.isGalleryMedia(fileName)) {
            return getActivity().getString(R.string.cut_video_saved_to_gallery, displayDir);
        }
        return getActivity().getString(R.string.cut_video_saved_to_dir, displayDir);
    }
}
