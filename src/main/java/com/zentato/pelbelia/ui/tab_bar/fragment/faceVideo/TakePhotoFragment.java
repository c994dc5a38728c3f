/*
 * Runs a camera screen that takes one face photo, mirrors it, queues it with UploadManager for
 * face detection and waits for that task's result. initData asks for camera permission; once
 * granted, CameraX is started with a preview and a capture use case bound to this fragment's
 * lifecycle. Tapping the content area focuses and shoots, and tapping the overlay switches between
 * front and back camera. The saved photo URI and the upload task id are kept in fields that the
 * task-list observer reads. When the matching task completes it opens FaceVideoRegisterFragment
 * with the result, and when it fails it shows the error.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentTakePhotoBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.TakePhotoViewModel;
import com.zentato.pelbelia.utils.FileUtils;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.PermissionUtils;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.UploadManager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TakePhotoFragment extends BaseFragment<FragmentTakePhotoBinding, TakePhotoViewModel>
        implements UploadManager.NetworkCallback {
    private final static String TAG = "TakePhotoFragment";

    private UploadManager uploadManager;
    /**
     * Kept so onDestroy can unregister the same instance from the hosting activity.
     */
    private BroadcastReceiver backToMainReceiver;


    private PreviewView previewView;
    /**
     * Null until bindCamera succeeds; triggerAutoFocus returns early while it is null.
     */
    private Camera camera;
    /**
     * Replaced on every bind; takePhoto returns early until the first bind has built it.
     */
    private ImageCapture imageCapture;
    /**
     * Toggled by switchCamera and read on each bind.
     */
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA; // 默认前置摄像头
    /**
     * Set only on devices below Android 10, where the photo is written to a plain file; it lets
     * onImageSaved build a file URI when CameraX reports no saved URI.
     */
    private File currentPhotoFile;
    /**
     * URI of the last saved photo; the observer passes it on as realPath when the upload task
     * completes.
     */
    private Uri photoUri;
    /**
     * Id of the upload task this screen waits for; it starts at 0, and the observer skips every
     * task whose id differs.
     */
    private long curTaskId = 0;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_take_photo;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();


        registerBackToMainReceiver();

        // Black status bar and hidden navigation bar; the toolbar, title and back icon below are
        // recoloured to match the dark camera screen.
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.black)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        binding.toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.black));
        binding.toolbarBinding.titleText.setBackgroundColor(getResources().getColor(R.color.black));
        binding.toolbarBinding.leftImg.setImageResource(R.mipmap.back_white);


        // Assigned before checkPermission, because the bind that follows a grant reads
        // previewView's surface provider.
        previewView = binding.previewView;


        // 拍照
        binding.contentContainer.setOnClickListener(v -> {
            // 触发自动对焦
            triggerAutoFocus();
            // The focus request is not awaited; the capture starts right after it is sent.
            takePhoto();
        });


        // 切换摄像头
        binding.overlayContainer.setOnClickListener(v -> {
            switchCamera();
        });

        checkPermission();


        uploadManager = UploadManager.getInstance(getContext());
        // Registers this fragment as the shared manager's network callback.
        uploadManager.setNetworkCallback(this);

        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed.
        // Each emission scans for the first task whose id equals curTaskId and acts on that task
        // alone: status 3 or 4 ends the wait, and any other status leaves the dialog showing until
        // a later emission.
        uploadManager.getAllTasks().observe(this, task -> {
            Log.i(TAG,"task.size="+task.size());
            for (int i=0; i < task.size(); i++){
                if ( task.get(i).getId() != curTaskId){
                    continue;
                }
                // 3: 完成, 4: 失败
                if (task.get(i).getStatus() == 3){
                    WaitDialog.dismiss();

                    Log.i(TAG,"task.getFilePath="+task.get(i).getFilePath()+"  -getErrorMsg="+task.get(i).getErrorMsg());

                    // photoUri is non-null here, because curTaskId is only set after a non-null
                    // photoUri was saved.
                    addTaskForFaceDetection(photoUri.toString());

                    // cutType is forwarded from this fragment's own arguments, so
                    // FaceVideoRegisterFragment can pick its title the same way.
                    Bundle arguments = getArguments();
                    String cutType = "";
                    if (arguments != null) {
                        cutType = arguments.getString("cutType", "");
                    }
                    // filePath is the task's path and realPath is the local photo URI;
                    // FaceVideoRegisterFragment reads these same keys and loads filePath into its
                    // avatar.
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", task.get(i).getFilePath());
                    bundle.putString("errorMsg", task.get(i).getErrorMsg());
                    bundle.putString("realPath", photoUri.toString());
                    bundle.putString("cutType", cutType);
                    bundle.putInt("type",0);
                    startContainerActivity(FaceVideoRegisterFragment.class.getCanonicalName(), bundle);
                    // Back to the initial 0, so this finished task no longer matches on later
                    // emissions of the list.
                    curTaskId = 0;

                    break;
                } else if (task.get(i).getStatus() == 4) {
                    Log.i(TAG,"  getErrorMsg="+task.get(i).getErrorMsg());

                    WaitDialog.dismiss();
                    ToastUtils.showShort(task.get(i).getErrorMsg() );
                    curTaskId = 0;
                    break;
                }
                // Reached for a matching task whose status is neither 3 nor 4, so the wait goes
                // on.
                break;
            }

        });


    }

    /**
     * Only CAMERA is requested. The camera starts only when every requested permission is granted,
     * and a denial shows the rejection popup instead.
     */
    private void checkPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // 权限判定和申请
        XXPermissions.with(getActivity())
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // 启动相机
                            startCamera();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        PermissionUtils.showRejectPermissionPopup(getActivity(), 1);
                    }
                });
    }

    /**
     * Gets the process-wide camera provider asynchronously and binds it on the main thread. A
     * failure to get the provider is only printed. switchCamera calls this again, and each call
     * binds with the current cameraSelector.
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getActivity());
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindCamera(cameraProvider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(getActivity()));
    }

    /**
     * Unbinding first lets switchCamera rebind, because CameraX would otherwise keep the earlier
     * use cases bound to this lifecycle. A new Preview and ImageCapture are built on each call.
     * MINIMIZE_LATENCY favours a faster shot over image quality.
     */
    @SuppressLint("RestrictedApi")
    private void bindCamera(ProcessCameraProvider cameraProvider) {
        // 解绑所有用例
        cameraProvider.unbindAll();

        // 预览用例
        Preview preview = new Preview.Builder().build();

        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        // 拍照用例
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();



        // bindToLifecycle throws, for example when no camera matches cameraSelector; the error is
        // printed and shown as a toast.
        try {
            // 绑定到生命周期
            camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
            );

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("Camera bind failed");
        }
    }

    /**
     * Does nothing until a camera is bound. The point is the preview's centre, for example (540,
     * 960) for a 1080×1920 view, and the factory maps it to camera coordinates. FLAG_AF asks for
     * focus only, not exposure or white balance.
     */
    private void triggerAutoFocus() {
        if (camera == null) return;

        // 获取预览区域的中心点
        MeteringPointFactory factory = previewView.getMeteringPointFactory();
        MeteringPoint centerPoint = factory.createPoint(
                previewView.getWidth() / 2f,
                previewView.getHeight() / 2f
        );

        // 创建对焦和测光动作
        FocusMeteringAction action = new FocusMeteringAction.Builder(
                centerPoint,
                FocusMeteringAction.FLAG_AF
        ).setAutoCancelDuration(2, TimeUnit.SECONDS) // 自动取消时间
                .build();

        // 启动自动对焦
        camera.getCameraControl().startFocusAndMetering(action);
    }

    /**
     * From the front camera, the default, this selects back; from back it selects front. Any
     * selector other than the back-camera constant also maps to back.
     */
    private void switchCamera() {
        // 切换摄像头方向
        cameraSelector = (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
                ? CameraSelector.DEFAULT_FRONT_CAMERA
                : CameraSelector.DEFAULT_BACK_CAMERA;

        // 重新启动相机
        startCamera();
    }




    /**
     * Returns if no capture use case exists yet. On Android 10 and later the photo becomes a new
     * MediaStore image under Pictures/TAOTV; earlier versions write a file into
     * getOutputDirectory. The wait dialog stays up until an error, or until the observer sees the
     * upload task end.
     */
    private void takePhoto() {
        if (imageCapture == null) return;


        // 保存到公共图片目录
        File photoFile = null;
        ContentValues contentValues = null;
        ImageCapture.OutputFileOptions outputFileOptions;
        // Cleared so that on Android 10 and later the file fallback in onImageSaved cannot pick up
        // an earlier shot's file.
        currentPhotoFile = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues = new ContentValues();
            // The name is IMG_ followed by the current epoch milliseconds and .jpg.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,
                    "IMG_" + System.currentTimeMillis() + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/TAOTV");
            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(
                    requireContext().getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
            ).build();
        } else {
            File externalDir = getOutputDirectory();
            photoFile = new File(externalDir,
                    "IMG_" + System.currentTimeMillis() + ".jpg");
            currentPhotoFile = photoFile;
            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        }


        // Cancelable, so the user may close it; the observer still handles the task result
        // afterwards.
        WaitDialog.show(getActivity(), getActivity().getString(R.string.face_video_register_waiting)).setCancelable(true);
        // 拍照
        imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(getActivity()),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        try {
                            // For the MediaStore target this is the new image's content URI; for a
                            // plain file it may be null, and the next check then builds a file
                            // URI.
                            photoUri = outputFileResults.getSavedUri();
                            if (photoUri == null && currentPhotoFile != null && currentPhotoFile.exists()) {
                                photoUri = Uri.fromFile(currentPhotoFile);
                            }
                            Log.i(TAG, "Saved uri=" + photoUri);
                            if (photoUri != null) {
                                // Mirror the saved image before preview/upload
                                mirrorImage(photoUri);
                                // The returned id is what the task observer matches against.
                                curTaskId = uploadManager.addTaskForFaceDetection(photoUri.toString());
                                Log.i(TAG, "curTaskId=" + curTaskId );
                            } else {
                                WaitDialog.dismiss();
                                ToastUtils.showShort("拍照保存失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            WaitDialog.dismiss();
                            ToastUtils.showShort("拍照处理失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        exception.printStackTrace();
                        WaitDialog.dismiss();
                        ToastUtils.showShort(exception.getMessage());
                    }
                }
        );
    }

    /**
     * Prefers the app-specific external Pictures directory, which needs no storage permission.
     * getExternalFilesDir returns null when shared storage is unavailable, and the public
     * Pictures/TAOTV directory is then used. The TAOTV folder is created if missing.
     */
    private File getOutputDirectory() {
        File mediaDir = requireContext()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (mediaDir != null) {
            File outputDir = new File(mediaDir, "TAOTV");
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            return outputDir;
        }
        mediaDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "TAOTV"
        );
        if (!mediaDir.exists()) {
            mediaDir.mkdirs();
        }
        return mediaDir;
    }

    /**
     * Decodes the saved image, flips it left to right and writes it back to the same URI. Any
     * failure along the way is only logged.
     */
    private void mirrorImage(Uri uri) {
        try {
            ContentResolver resolver = getActivity().getContentResolver();

            Bitmap original = null;
            int rotation = 0;
            // On Android 9 and later ImageDecoder decodes the image and rotation stays 0. Below
            // that, the bitmap is read through MediaStore and the EXIF orientation tag becomes
            // degrees, so ORIENTATION_ROTATE_90 gives 90. Any other tag, flips included, leaves 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(resolver, uri);
                original = ImageDecoder.decodeBitmap(source);
            } else {
                original = MediaStore.Images.Media.getBitmap(resolver, uri);
                try (InputStream in = resolver.openInputStream(uri)) {
                    if (in != null) {
                        int orientation = new ExifInterface(in).getAttributeInt(
                                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            rotation = 90;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            rotation = 180;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            rotation = 270;
                        }
                    }
                }
            }

            int w = original.getWidth();
            int h = original.getHeight();

            Matrix matrix = new Matrix();

            // Flip horizontally (左右翻转)
            matrix.setScale(-1f, 1f, w / 2f, h / 2f);
            // preRotate makes the rotation apply before the flip. createBitmap then fits the
            // result into a new bitmap, so a 4000×3000 image with rotation 90 becomes a 3000×4000
            // upright, mirrored image; with rotation 0 the size stays the same.
            matrix.preRotate(rotation);

            Bitmap flipped = Bitmap.createBitmap(original, 0, 0, w, h, matrix, true);

            // Mode "wt" overwrites the photo in place with a quality-60 JPEG, and the rewritten
            // file keeps none of the original EXIF data.
            OutputStream outputStream = resolver.openOutputStream(uri, "wt");
            flipped.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);

            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }

            // Both bitmaps are recycled once the JPEG is written, so their pixel memory is freed
            // at once.
            original.recycle();
            flipped.recycle();

            Log.i(TAG, "Image horizontal mirrored successfully");
        } catch (Exception e) {
            Log.e(TAG, "Mirror image failed", e);
        }
    }


    /**
     * Listens for one fixed action and finishes the hosting activity, which closes this screen
     * with it.
     */
    private void registerBackToMainReceiver() {
        backToMainReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN".equals(intent.getAction())) {
                    getActivity().finish();
                }
            }
        };

        IntentFilter filter = new IntentFilter("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN");
        // Android 13 and later require an explicit export flag; this receiver is not exported.
        getActivity().registerReceiver(backToMainReceiver, filter,
                Context.RECEIVER_NOT_EXPORTED);
    }

    public String addTaskForFaceDetection(String filePath) {
        LocalLogUtils.showDebLog(TAG, "[step-1]-addTasks-filePath[" + filePath + "]");
        if (filePath.startsWith("content://")) {
            // 检查文件大小
            long size = 0;
            try {
                Uri uri = Uri.parse(filePath);
                // Open a cursor to query file metadata
                try (Cursor cursor = getActivity().getContentResolver().query(uri, null, null,
                        null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        if (sizeIndex != -1) {
                            size = cursor.getLong(sizeIndex);
                        }
                    }
                }

                // size starts at 0, so this covers both an empty file and a provider that reports
                // no SIZE column.
                if (size == 0) {
                    return null;
                }

                return FileUtils.getPath(getActivity(), Uri.parse(filePath));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }


    @Override
    public void onNonWifiNetwork() {

    }

    /**
     * Unregisters from the hosting activity and clears the field, so the receiver is removed only
     * once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (backToMainReceiver != null) {
            getActivity().unregisterReceiver(backToMainReceiver);
            backToMainReceiver = null;
        }
    }
}
