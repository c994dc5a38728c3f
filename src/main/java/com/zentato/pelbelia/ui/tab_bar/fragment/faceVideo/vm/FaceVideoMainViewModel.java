/*
 * Drives the face video start screen. Its photo commands act only once policyRead is true, which
 * the toggle command or the policy popup sets. Selecting asks for media permission, opens a
 * one-picture album, writes a mirrored copy of the chosen image and queues it as a face detection
 * task, storing its id in taskId. A lifecycle-bound observer on the upload manager's task list
 * then waits for that task to reach status 3, which opens registration, or status 4, which shows
 * its error. setActivity must come before the select command, initToolbar or the popup.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.UploadTask;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.publish.GlideEngine;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.FaceVideoRegisterFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.TakePhotoFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.popup.ShowFacePolicyPopup;
import com.zentato.pelbelia.utils.FileUtils;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.UploadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FaceVideoMainViewModel extends ToolbarViewModel {
    /**
     * The host activity, used for permissions, the album, content access, the toolbar title and
     * popups. It is set by setActivity and is null until then.
     */
    private AppCompatActivity activity;
    /**
     * Guards the upload observer. Once the current task has opened registration or failed, later list
     * updates are ignored until the next selection resets it.
     */
    private boolean processing = false;

    //查看政策隐私开关
    public ObservableField<Boolean> policyRead = new ObservableField<>(false);
    // 切换阅读政策开关
    public BindingCommand togglePolicyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // policyRead starts false, so the first tap makes it true. Its value is unboxed here
            // and in both photo commands, so it must never be set to null.
            policyRead.set(!policyRead.get());
        }
    });

    public BindingCommand takePhotoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Without an agreed policy the command only shows a toast and opens nothing.
            if(!policyRead.get()){
                ToastUtils.showShort(getApplication().getString(R.string.face_video_toast_read_policy));
                return;
            }
            // Opens TakePhotoFragment in a container activity with no arguments. Unlike selection,
            // this path queues no task here.
            startContainerActivity(TakePhotoFragment.class.getCanonicalName());
        }
    });
    /**
     * Id of the newest face detection task. The upload observer attached below reads this shared
     * field, so it follows the latest task.
     */
    long taskId = 0;
    /**
     * The task list LiveData from the upload manager, kept so that the next selection can remove
     * the observer attached to it. It is null until the first photo is chosen.
     */
    private LiveData<List<UploadTask>> taskList;
    /**
     * The observer from the latest selection. It is null before the first one, which the removal
     * check below relies on.
     */
    private Observer<List<UploadTask>> taskObserver;
    public BindingCommand selectPhotoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(!policyRead.get()){
                ToastUtils.showShort(getApplication().getString(R.string.face_video_toast_read_policy));
                return;
            }

            List<String> permissionList = new ArrayList<>();
            // On API 33 and above the image and video media permissions are requested; older
            // versions ask for external storage read access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionList.add(Permission.READ_MEDIA_IMAGES);
                permissionList.add(Permission.READ_MEDIA_VIDEO);
            } else {
                permissionList.add(Permission.READ_EXTERNAL_STORAGE);
            }
            XXPermissions.with(getActivity())
                    .permission(permissionList)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // When not every permission is granted, this callback opens nothing.
                            if (allGranted) {
                                // Cleared before the album opens so that a flag left by the
                                // previous task cannot make the observer skip the new task's
                                // updates.
                                processing = false;
                                // The album is limited to still images: video and GIF are hidden
                                // and at most one picture can be picked. The file provider
                                // authority here is the same one mirrorImage uses for its copy.
                                EasyPhotos.createAlbum(getActivity(), false, false, GlideEngine.getInstance())
                                        .setFileProviderAuthority("com.zentato.taotv.fileprovider")
                                        .complexSelector(true, 0, 1)
                                        .setVideo(false)
                                        .setGif(false)
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                // When nothing is chosen, no task is queued and
                                                // taskId and the previous observer stay as they
                                                // were.
                                                if (photos == null || photos.isEmpty()) {
                                                    return;
                                                }
                                                // Only the first selected item is used.
                                                // Mirroring runs synchronously and writes a flipped
                                                // copy before the task is queued, so the upload
                                                // reads the flipped image and the picked file is
                                                // left as it is.
                                                Uri uri = mirrorImage(photos.get(0).uri);
                                                UploadManager uploadManager = UploadManager.getInstance(getActivity());
                                                // The observer matches against this id, including on
                                                // the immediate delivery of the current list.
                                                taskId = uploadManager.addTaskForFaceDetection(uri.toString());
                                                // The observer is bound to the activity lifecycle
                                                // and replaces the previous selection's one. It reads taskId at
                                                // each delivery rather than capturing it.
                                                if (taskObserver != null) {
                                                    // Removed from the previously stored LiveData before
                                                    // taskList is reassigned, so this view model keeps
                                                    // at most one observer attached.
                                                    taskList.removeObserver(taskObserver);
                                                }
                                                // uri is captured from this selection, while taskId
                                                // and processing are read from the fields at each
                                                // delivery. For example, selections yielding ids 5
                                                // and then 6 leave only an observer that matches 6.
                                                taskObserver = task -> {
                                                    Log.i("FaceVideoMainViewModel","task.size="+task.size());
                                                    if(processing){
                                                        return;
                                                    }
                                                    // Scans for the task with the current id. The first
                                                    // match ends the loop, whatever its status.
                                                    for (int i = 0; i < task.size(); i++) {
                                                        if (task.get(i).getId() == taskId) {
                                                            UploadTask item = task.get(i);
                                                            // Status 3 opens registration once and sets
                                                            // processing. Status 4 shows the task's error
                                                            // message once and sets processing. Any other status waits for the next
                                                            // update.
                                                            if(item.getStatus() == 3){
                                                                processing = true;
                                                                WaitDialog.dismiss();
                                                                Log.i("FaceVideoMainViewModel","task.getFilePath="+item.getFilePath() +"  -getErrorMsg="+item.getErrorMsg());
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("filePath",item.getFilePath());
                                                                // realPath carries the flipped copy's content URI
                                                                // (the picked one when mirroring failed), and
                                                                // filePath carries the path reported by the task.
                                                                bundle.putString("realPath",uri.toString());
                                                                bundle.putString("errorMsg",item.getErrorMsg());
                                                                bundle.putInt("type",1);
                                                                // The registration screen is opened with type set to
                                                                // 1, alongside the two paths and the task's error
                                                                // message.
                                                                startContainerActivity(FaceVideoRegisterFragment.class.getCanonicalName(),bundle);
                                                                break;
                                                            }else if(item.getStatus() == 4){
                                                                Log.i("FaceVideoMainViewModel","  getErrorMsg="+item.getErrorMsg());
                                                                processing = true;
                                                                WaitDialog.dismiss();
                                                                // The task's own error message is shown as it is,
                                                                // and no registration screen opens for this task.
                                                                ToastUtils.showShort(item.getErrorMsg());
                                                                break;
                                                            }else{
                                                                break;
                                                            }
                                                        }
                                                    }
                                                };
                                                taskList = uploadManager.getAllTasks();
                                                // Bound to the activity as lifecycle owner: updates
                                                // arrive only while the activity is at least
                                                // started, and the observer is removed when the
                                                // activity is destroyed.
                                                taskList.observe(getActivity(), taskObserver);
                                            }

                                            // Cancelling the album queues nothing and leaves
                                            // taskId and any earlier observer in place.
                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // Denial shows a toast and does not retry, whatever doNotAskAgain
                            // says.
                            ToastUtils.showShort(getActivity().getString(R.string.toast_permissions_media));

                        }
                    });
        }
    });

    /**
     * Flips the image left-right and writes it to a new file in the app's cache as JPEG at quality
     * 60, leaving the given URI as it is, and returns the copy's content URI. Any failure is
     * logged and swallowed, and the given URI is returned so the caller goes on with the original.
     */
    private Uri mirrorImage(Uri uri) {
        try {
            // 使用ContentResolver获取文件信息
            ContentResolver resolver = getActivity().getContentResolver();

            // 加载图片 - 兼容不同Android版本
            Bitmap original;
            // ImageDecoder is used from API 28 on, and older versions use the MediaStore bitmap
            // loader. If either throws, control lands in the catch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android 9.0及以上
                ImageDecoder.Source source = ImageDecoder.createSource(resolver, uri);
                original = ImageDecoder.decodeBitmap(source);
            } else {
                // Android 9.0以下
                original = MediaStore.Images.Media.getBitmap(resolver, uri);
            }

            // 获取图片尺寸
            int width = original.getWidth();
            int height = original.getHeight();

            // 创建镜像矩阵
            Matrix matrix = new Matrix();
            // Scales x by -1 about the centre, so x maps to width - x. For width 100, the pixel at
            // x 10 moves to 90, and y is unchanged.
            matrix.setScale(-1f, 1f, width / 2f, height / 2f);

            // 创建镜像图片
            Bitmap mirrored = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);

            // Written to a new file in the app's cache; the picked image is not touched.
            File file = File.createTempFile("mirror_", ".jpg", getActivity().getCacheDir());
            // createTempFile gives each call a new, uniquely named file, so repeated selections
            // add files to the cache rather than overwrite one.
            OutputStream outputStream = new FileOutputStream(file);
            // The lower quality keeps the uploaded file smaller at some loss of detail.
            mirrored.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);

            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }

            // 释放资源
            original.recycle();
            // Both bitmaps are recycled only after compress has written the file, and neither may
            // be used afterwards.
            mirrored.recycle();

            Log.i("FaceVideoMainViewModel", "Image horizontal mirrored successfully");
            // getUriForFile throws if the provider does not expose the cache directory. The catch
            // then hands back the picked URI.
            return FileProvider.getUriForFile(getActivity(), "com.zentato.taotv.fileprovider", file);

        } catch (Exception e) {
            Log.e("FaceVideoMainViewModel", "Mirror image failed", e);
            return uri;
        }
    }

    /**
     * Despite its name, this queues nothing. It returns a file path for a content URI string whose
     * reported size is nonzero. It returns null for any other scheme, for a zero or missing size,
     * or on an exception; for example, a path starting with a slash returns null at once.
     */
    public String addTaskForFaceDetection(String picPath) {
        LocalLogUtils.showDebLog("FaceVideoMainViewModel","[step-1]-addTasks-filePath["+picPath+"]");
        if(picPath.startsWith("content://")) {
            try {
                Uri uri = Uri.parse(picPath);
                ContentResolver contentResolver = getActivity().getContentResolver();
                long fileSize = 0;
                // try-with-resources closes the cursor. A null cursor is allowed and simply leaves
                // fileSize at 0.
                try (Cursor cursor = contentResolver.query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        // getColumnIndex returns -1 when the provider has no SIZE column, which
                        // also ends in null.
                        if (sizeIndex != -1) {
                            fileSize = cursor.getLong(sizeIndex);
                        }
                    }
                }
                if (fileSize == 0) {
                    return null;
                }else{
                    return FileUtils.getPath(getActivity(), Uri.parse(picPath));
                }
            }catch(Exception e){
                return null;
            }
        }else{
            return null;
        }
    }

    public FaceVideoMainViewModel(@NonNull Application application) {
        super(application);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Needs setActivity first, since the title string is read from the stored activity.
     */
    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.home_face_video));
        setRightIconVisible(View.GONE);
    }

    /**
     * Must run before initToolbar, showFacePolicyPopup or the select command, all of which read
     * this activity.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the policy popup, which touches outside do not dismiss; its result decides policyRead.
     */
    public void showFacePolicyPopup(){
        ShowFacePolicyPopup facePolicyPopup = new ShowFacePolicyPopup(getActivity(), new SureParamCallBack() {
            @Override
            public void call(String type) {
                // Only "cancel" clears the agreement; any other value, such as "ok" from the
                // confirm button, sets it. type must not be null.
                if(type.equals("cancel")){
                    policyRead.set(false);
                }else {
                    policyRead.set(true);
                }
            }
        });
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(facePolicyPopup)
                .show();
    }


}
