/*
 * Shows the list of faces stored on the connected device and lets the user add a face by taking a
 * photo or picking one, or delete one. A pick runs in order: the permission request, a
 * single-photo album pick, mirrorImage, then uploadPhotoToNas. The upload drives a progress dialog
 * through updateUploadProgress and then opens FaceVideoRegisterFragment with either the server's
 * path or the error. requestDeviceList rebuilds items, deleteItem confirms before posting a
 * delete, and deleteObItem drops the row and clears stored face keys. setActivity must be called
 * first, because most methods read the activity without a null check.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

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
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.FaceEntity;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.CommonPopup;
import com.zentato.pelbelia.ui.popup.SureCancelCallBack;
import com.zentato.pelbelia.ui.publish.GlideEngine;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.FaceVideoRegisterFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.TakePhotoFragment;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.FileUtils;
import com.zentato.pelbelia.utils.HttpUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.zentato.pelbelia.utils.UploadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CutFaceViewModel extends ToolbarViewModel {
    /**
     * Set only through setActivity and null until then; every path here reads it through
     * getActivity(), and only updateUploadProgress checks it for null.
     */
    private AppCompatActivity activity;
    private boolean selecting = false;
    long lastProgress = 0;

    /**
     * Rows bound to the list screen. requestDeviceList replaces them all, and deleteObItem removes
     * one.
     */
    public ObservableList<CutFaceItemVIewModel> items = new ObservableArrayList<>();
    public ItemBinding<CutFaceItemVIewModel> itemBinding = ItemBinding.of(9, R.layout.item_cut_face_manage);
    //拍照
    public BindingCommand takePhotoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The same "cutType" key and value are also put in both bundles sent to
            // FaceVideoRegisterFragment below.
            Bundle bundle = new Bundle();
            bundle.putString("cutType", "cutType");
            startContainerActivity(TakePhotoFragment.class.getCanonicalName() , bundle);
        }
    });

    //选择照片
    public BindingCommand selectPhotoCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            List<String> permissions = new ArrayList<>();
            // On Android 13 (TIRAMISU) and later, the granular media permissions are asked for.
            // Older versions ask for the single storage read permission instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            }else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            XXPermissions.with(getActivity())
                    .permission(permissions) // 根据 Android 版本选择权限
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Acts only when every requested permission was granted. A partial
                            // grant does nothing and shows no toast.
                            if (all){
                                selecting = false;
                                EasyPhotos.createAlbum(getActivity(), false, false,
                                                GlideEngine.getInstance())
                                        .setFileProviderAuthority("com.zentato.taotv.fileprovider")
                                        .complexSelector(true, 0, 1)
                                        .setVideo(false)
                                        .setGif(false)
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                // Nothing picked, or a null result, ends silently.
                                                // Otherwise only the first photo is used, so extra
                                                // picks would be ignored.
                                                if (photos == null || photos.isEmpty()) {
                                                    return;
                                                }
                                                // The order is required. mirrorImage writes a
                                                // mirrored copy of the picture and answers its uri,
                                                // and uploadPhotoToNas then reads that copy by path.
                                                // If mirroring fails, it only logs, answers the
                                                // picked uri, and the unmirrored picture is uploaded.
                                                // 先对图片进行水平镜像处理
                                                Uri uri = mirrorImage(photos.get(0).uri);
                                                // 再上传镜像后的图片
                                                uploadPhotoToNas(uri);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Shown for both a plain denial and a "never ask again" denial, since
                            // the never flag is not read.
                            ToastUtils.showShort(getActivity().getString(R.string.toast_permissions_media));
                        }
                    });
        }
    });

    public CutFaceViewModel(Application application) {
        super(application);

    }

    /**
     * Falls back to "0" when no user is stored, so every logged-out state shares the key suffix
     * ending "_0".
     */
    private String getUserId() {
        UserEntity userInfo = LocalDataSourceImpl.getInstance().getUserInfo();
        return userInfo != null ? String.valueOf(userInfo.getId()) : "0";
    }

    public void initToolbar() {
        // Reads strings through getActivity(), so setActivity must already have run.
        setTitleText(getActivity().getString(R.string.cut_video_face_list_title));
        setRightIconVisible(View.GONE);
    }

    /**
     * 上传照片到 NAS 并跳转到 FaceVideoRegisterFragment
     * @param uri 图片的 Uri
     */
    private void uploadPhotoToNas(Uri uri) {
        // Each failed check below shows a toast and returns before the wait dialog opens, so none
        // of them leaves a dialog to dismiss.
        if (uri == null) {
            ToastUtils.showShort("文件不能为空");
            return;
        }
        String realPath;
        try {
            // Resolves the uri to a file path through FileUtils. A thrown exception and an empty
            // result both end with the same toast.
            realPath = FileUtils.getPath(getActivity(), uri);
        } catch (Exception e) {
            Log.e("FaceVideoMainViewModel", "获取文件路径失败", e);
            ToastUtils.showShort("无法获取文件路径");
            return;
        }
        if (TextUtils.isEmpty(realPath)) {
            ToastUtils.showShort("无法获取文件路径");
            return;
        }
        // 校验文件
        final File file = new File(realPath);
        if (!file.exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        if (!file.isFile()) {
            ToastUtils.showShort("选择的不是有效文件");
            return;
        }
        final long fileSize = file.length();
        // An empty file is refused here as well, so the progress math later can fall back on a
        // positive fileSize.
        if (fileSize <= 0) {
            ToastUtils.showShort("文件大小异常");
            return;
        }
        // 校验 baseUrl
        final String baseUrl = OkHttpHelper.getPrefix();
        // An empty prefix is taken to mean no device is connected, and nothing is sent.
        if (TextUtils.isEmpty(baseUrl)) {
            ToastUtils.showShort("设备未连接");
            return;
        }
        // 构建上传地址
        final String uploadUrl = baseUrl + "/api/face/detectionImage";
        // NAS 路径
        final String nasDirectory = "/media/storage/Pelbelia/Album";
        // Keeps the local file name, e.g. ".../IMG_1.jpg" becomes
        // "/media/storage/Pelbelia/Album/IMG_1.jpg". Two pictures with the same name give the same
        // target path.
        final String nasPath = nasDirectory + "/" + file.getName();
        final String token = OkHttpHelper.getToken();
        Log.d("FaceVideoMainViewModel", "开始上传文件: " + file.getAbsolutePath());
        Log.d("FaceVideoMainViewModel", "文件大小: " + fileSize);
        Log.d("FaceVideoMainViewModel", "NAS路径: " + nasPath);
        Log.d("FaceVideoMainViewModel", "上传地址: " + uploadUrl);
        // Both atomics are shared by the progress callback and the two result callbacks.
        // lastReported keeps progress moving only forward. finished lets only the first terminal
        // callback act and silences progress reports after it.
        final AtomicLong lastReported = new AtomicLong(0);
        final AtomicBoolean finished = new AtomicBoolean(false);
        // Opens the dialog at 0% before the request starts. updateUploadProgress later re-shows it
        // with new percentages.
        WaitDialog.show(String.format(
                getApplication().getString(R.string.device_upgrade_upload_progress),
                0
        ));
        HttpUtils.getInstance().uploadFileAsync(getActivity(), uploadUrl, file, nasPath, token,
                new UploadProgressListener() {
                    @Override
                    public void onProgress(int percent, long uploaded, long total) {
                        if (finished.get() || uploaded < 0) {
                            return;
                        }
                        // If the upload reports no usable total, the local size is used instead.
                        // For example, with total -1, fileSize 2,000,000 and uploaded 500,000,
                        // realTotal becomes 2,000,000, which reads as 25%.
                        long realTotal = total > 0 ? total : fileSize;
                        if (realTotal <= 0) {
                            realTotal = fileSize;
                        }
                        // Clamps reports that overshoot the total, so the dialog never passes
                        // 100%.
                        if (uploaded > realTotal) {
                            uploaded = realTotal;
                        }
                        // Only strictly larger values get through. A repeated 600,000, or 500,000
                        // arriving after 600,000, is dropped.
                        if (uploaded <= lastReported.get()) {
                            return;
                        }
                        lastReported.set(uploaded);
                        updateUploadProgress(uploaded, realTotal);
                    }},
                new IResponse<String>() {
                    @Override
                    public void onSuccess(String filePath) {
                        Log.i("FaceVideoMainViewModel","收到人脸图片路径："+filePath);
                        // compareAndSet flips finished only once. If failure already ran, this
                        // success returns without navigating again.
                        if (!finished.compareAndSet(false, true)) {
                            return;
                        }
                        Log.d("FaceVideoMainViewModel", "文件上传成功: " + file.getAbsolutePath());
                        Log.d("FaceVideoMainViewModel", "服务器返回: " + filePath);
                        // Forces the dialog to show 100% just before dismissing it, whatever the
                        // last progress report was.
                        lastReported.set(fileSize);
                        updateUploadProgress(fileSize, fileSize);
                        WaitDialog.dismiss();
                        // 跳转到 FaceVideoRegisterFragment
                        Bundle bundle = new Bundle();
                        // On success the server's returned path is sent as filePath, with an empty
                        // errorMsg. "realPath" carries the uri string, which is the mirrored
                        // copy's uri when mirroring worked.
                        bundle.putString("filePath", filePath);
                        bundle.putString("realPath", uri.toString());
                        bundle.putString("errorMsg", "");
                        bundle.putString("cutType", "cutType");
                        bundle.putInt("type", 1);

                        startContainerActivity(FaceVideoRegisterFragment.class.getCanonicalName(), bundle);
                    }

                    @Override
                    public void onFailure(ApiResponse<String> apiResponse) {
                        // Same first-wins guard as onSuccess, so a late success after this is
                        // ignored.
                        if (!finished.compareAndSet(false, true)) {
                            return;
                        }
                        WaitDialog.dismiss();
                        // A null response or an empty message both give an empty error string. The
                        // register screen still opens either way.
                        String error = apiResponse != null && !TextUtils.isEmpty(apiResponse.getMessage())
                                ? apiResponse.getMessage()
                                : "";
                        Log.e("FaceVideoMainViewModel", "文件上传失败: " + error);
                        // 跳转到 FaceVideoRegisterFragment，显示错误信息
                        Bundle bundle = new Bundle();
                        // Unlike onSuccess, filePath here is the local path resolved above, since
                        // the server gave no path.
                        bundle.putString("filePath", realPath);
                        bundle.putString("realPath", uri.toString());
                        bundle.putString("errorMsg", error);
                        bundle.putString("cutType", "cutType");
                        bundle.putInt("type", 1);

                        startContainerActivity(FaceVideoRegisterFragment.class.getCanonicalName(), bundle);
                    }
                });
    }

    public void requestDeviceList() {
        Log.i("requestDeviceList","getDevices");

        WaitDialog.show("");

        // Loads every face from the device's allFace endpoint. The wait dialog stays up until
        // either callback runs.
        OkHttpHelper.getInstance().doGetAsync(OkHttpHelper.getPrefix() + "/api/face/allFace", new IResponse<FaceEntity[]>() {
            @Override
            public void onSuccess(FaceEntity[] apiResponse) {
                // Clearing first makes each successful load replace the list instead of appending
                // duplicates.
                items.clear();
                Log.i("onFailure-response", new Gson().toJson(apiResponse));
                for (int i = 0; i < apiResponse.length; i++) {
                    items.add(new CutFaceItemVIewModel(CutFaceViewModel.this, apiResponse[i]));
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                // On failure the current rows are kept unchanged and only the response is logged.
                Log.i("onFailure-response", new Gson().toJson(apiResponse));
                WaitDialog.dismiss();
            }
        });
    }

    public void deleteItem(FaceEntity item) {
        // Nothing is sent until the user taps the confirm button in the popup. cancel() does
        // nothing.
        SureCancelCallBack sureCancelCallBack = new SureCancelCallBack() {
            @Override
            public void cancel() {
            }

            @Override
            public void sure() {
                WaitDialog.show("");
                HashMap<String,String> params = new HashMap<>();
                params.put("id",item.getId());
                // The server delete goes first. The local row and stored keys are removed only on
                // success, so a failed request leaves the list as it was.
                OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/face/delete", params, new IResponse<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        deleteObItem(item);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFailure(ApiResponse apiResponse) {
                        Log.i("onFailure-response", new Gson().toJson(apiResponse));
                        WaitDialog.dismiss();
                    }
                });
            }
        };
        CommonPopup commonPopup = new CommonPopup(getActivity(), sureCancelCallBack, getActivity().getString(R.string.public_tips), getActivity().getString(R.string.public_delete_ok), getActivity().getString(R.string.public_cancel), getActivity().getString(R.string.public_ok));
        // Touching outside does not close the popup, so the user has to choose one of its buttons.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(commonPopup)
                .show();
    }

    public void deleteObItem(FaceEntity item) {
        // Matches rows by face id and removes at most the first match. If the face is the one
        // stored as the temporary or cut face for the current device type and user, those stored
        // keys are cleared too. For example, type "A" and user 42 give suffix "A_42" and key
        // "temp_face_id_A_42".
        for (int i = 0; i < items.size(); i++) {
            CutFaceItemVIewModel model = items.get(i);
            // Rows whose faceEntity holds null are skipped instead of matched.
            if (model.faceEntity.get() != null && model.faceEntity.get().getId().equals(item.getId())) {
                String selectedType = DeviceTypeManager.getSelectedType();
                String keySuffix = selectedType + "_" + getUserId();
                // The temp group has three keys (id, avatar, selected) and is cleared only when
                // its id matches. The cut group below has two keys and is checked on its own.
                if (SPUtils.getInstance().getString("temp_face_id_"+keySuffix,"").equals(item.getId())) {
                    SPUtils.getInstance().remove("temp_face_id_"+keySuffix);
                    SPUtils.getInstance().remove("temp_face_avatar_"+keySuffix);
                    SPUtils.getInstance().remove("temp_face_selected_"+keySuffix);
                }
                if (SPUtils.getInstance().getString("cut_face_id_"+keySuffix,"").equals(item.getId())) {
                    SPUtils.getInstance().remove("cut_face_id_"+keySuffix);
                    SPUtils.getInstance().remove("cut_face_avatar_"+keySuffix);
                }
                // The break comes right after removal, so the indices that shift after the removed
                // row are never visited.
                items.remove(i);
                break;
            }
        }
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity){
        // Must be called before any command or method that uses getActivity(). It replaces the
        // previous activity reference.
        this.activity = activity;
    }

    /**
     * 对图片进行水平镜像处理
     * @param uri 图片的 Uri
     * @return the uri of the mirrored copy, or the given uri when mirroring fails
     */
    private Uri mirrorImage(Uri uri) {
        try {
            ContentResolver contentResolver = getActivity().getContentResolver();
            Bitmap source;
            // ImageDecoder is available from Android 9 (P). Older versions decode through
            // MediaStore.Images.Media.getBitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source decodeSource = ImageDecoder.createSource(contentResolver, uri);
                source = ImageDecoder.decodeBitmap(decodeSource);
            } else {
                source = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            }
            int width = source.getWidth();
            int height = source.getHeight();
            Matrix matrix = new Matrix();
            // Flips around the vertical centre line, so x maps to width - x. With width 100, a
            // pixel at x 10 lands at x 90, and y is unchanged.
            matrix.setScale(-1, 1, width / 2f, height / 2f);
            // The filter flag is true, so the transformed bitmap is built with filtering. The
            // source is kept until after compress.
            Bitmap mirroredBitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            // This writes a new file in the app's cache, leaving the picture the user picked as it
            // is, as JPEG at quality 60, whatever its original format was.
            File file = File.createTempFile("mirror_", ".jpg", getActivity().getCacheDir());
            OutputStream outputStream = new FileOutputStream(file);
            mirroredBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            // Both bitmaps are recycled only after compress has written the file, because
            // recycling earlier would leave nothing to encode.
            source.recycle();
            mirroredBitmap.recycle();
            Log.i("FaceVideoMainViewModel", "Image horizontal mirrored successfully");
            // Uses the same FileProvider authority string that the album picker was given, so the
            // returned uri can be resolved back to the cache file.
            return FileProvider.getUriForFile(getActivity(), "com.zentato.taotv.fileprovider", file);
        } catch (Exception e) {
            Log.e("FaceVideoMainViewModel", "Mirror image failed", e);
            // Any failure (decode, write or uri lookup) falls back to the picked uri, so the
            // upload still goes ahead.
            return uri;
        }
    }

    private void updateUploadProgress(long uploaded, long total) {
        // A zero or negative total gives no percentage and leaves the dialog as it was.
        if (total <= 0) {
            return;
        }
        long safeUploaded = Math.max(0, uploaded);
        if (safeUploaded > total) {
            safeUploaded = total;
        }
        // Multiplies before dividing so integer division keeps whole percents. For example,
        // 750,000 of 2,000,000 gives 75,000,000 / 2,000,000 = 37, with 37.5 truncated.
        int percent = (int) (total > 0 ? (safeUploaded * 100 / total) : 0);
        if (percent > 100) {
            percent = 100;
        }
        if (percent < 0) {
            percent = 0;
        }
        Log.d("FaceVideoMainViewModel", "上传进度: " + percent + "% " + safeUploaded + "/" + total);
        Activity activity = getActivity();
        // With no activity the progress is only logged. Otherwise the dialog update is posted to
        // the UI thread, whatever thread the progress callback ran on.
        if (activity != null) {
            final int progress = percent;
            activity.runOnUiThread(() -> WaitDialog.show(String.format(
                    getApplication().getString(R.string.device_upgrade_upload_progress),
                    progress
            )));
        }
    }
}
