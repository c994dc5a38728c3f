/*
 * Backs one row of a file list. The constructor derives the row's icon, formatted creation time,
 * cover URL and download visibility from a FileListItem and the parent TabBar2ViewModel's network
 * mode. Tapping the row either opens a nested TabBar2Fragment through the parent, or launches
 * ImagePreviewActivity or VideoPlayerActivity with a URL built the same way as the cover. The more
 * button shows FileOptionsPopup, whose confirm callback runs checkPermissions. Once every storage
 * permission is granted, a folder's contents are fetched from /api/nas/dirFiles and queued
 * recursively in UploadManager, while a single file is queued directly.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.DirFilesEntity;
import com.zentato.pelbelia.entity.FileListItem;
import com.zentato.pelbelia.ui.popup.FileOptionsPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.activity.fragment.TabBar2Fragment;
import com.zentato.pelbelia.utils.DateTimeUtil;
import com.zentato.pelbelia.utils.FileUtils;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.activity.ImagePreviewActivity;
import com.pelbelia.app.activity.VideoPlayerActivity;
import com.pelbelia.app.upload.UploadManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TabBar2ItemViewModel extends ItemViewModel<TabBar2ViewModel> {
    /**
     * The bound entity. Every command reads it through item.get() at click time, so replacing it
     * changes what later clicks act on.
     */
    public ObservableField<FileListItem> item = new ObservableField<>();
    public ObservableInt iconRes = new ObservableInt();

    /**
     * Stays "" only until the constructor formats the item's creation time.
     */
    public ObservableField<String> createTime = new ObservableField<>("");
    public ObservableField<Boolean> downloadVisible = new ObservableField<>(true);
    public ObservableField<String> coverUrl = new ObservableField<>("");
    /**
     * Taken from the parent at construction and replaceable through setActivity. WaitDialog and
     * string lookups use this field, while navigation and popups call viewModel.getActivity()
     * instead.
     */
    private AppCompatActivity activity;
    /**
     * Shared UploadManager instance obtained for the parent's activity; every download path in
     * this class ends in addTaskFormDownlaod on it.
     */
    private UploadManager uploadManager;


    public TabBar2ItemViewModel(@NonNull TabBar2ViewModel viewModel, FileListItem item) {
        super(viewModel);
        this.item.set(item);
        activity = viewModel.getActivity();
        uploadManager = UploadManager.getInstance(viewModel.getActivity());
        // True for isdir 2 in any mode, and for isdir 1 only on the wide area network. For
        // example, isdir 1 on the local network gives false, and isdir 0 always gives false.
        downloadVisible.set((viewModel.isWideAreaNetwork() && item.getIsdir() == 1) ||item.getIsdir() == 2);

        // Formatted once with second precision; later changes to the item do not update this
        // field.
        createTime.set(DateTimeUtil.getDateToString(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // isdir is checked before the name-based type, so folder rows never get a cover and their
        // coverUrl stays "".
        if (item.getIsdir() == 1) {
            iconRes.set(R.mipmap.files_folder);
        } else if (item.getIsdir() == 2) {
            iconRes.set(R.mipmap.files_folder_share);
        } else {
            // Only codes 0 and 1 also set a cover URL. Codes outside 0 to 11 fall through to the
            // unknown icon, as code 9 does.
            int fileType = FileUtils.getFileType(item.getName());
            switch (fileType) {
                case 0:
                    iconRes.set(R.mipmap.files_image);
                    // An empty vpath falls back to the local prefix even on the wide area network.
                    // The local cover URL appends the encoded path.
                    if(!viewModel.isWideAreaNetwork() || TextUtils.isEmpty(item.getVpath())){
                        coverUrl.set(
                                OkHttpHelper.getPrefix() + "/api/nas/image?path=" + URLEncoder.encode(item.getPath()));
                    }else {
                        coverUrl.set(
                                viewModel.getPelbeliaBaseUrl() + "/yun/image?path=" + item.getVpath());
                    }
                    break;
                case 1:
                    iconRes.set(R.mipmap.files_video);
                    if(!viewModel.isWideAreaNetwork() || TextUtils.isEmpty(item.getVpath())){
                        // Video covers come from the codec cover endpoint, not the image endpoint
                        // used for pictures.
                        coverUrl.set(OkHttpHelper.getPrefix() + "/api/codec/cover?path=" + URLEncoder.encode(item.getPath()));
                    }else {
                        coverUrl.set(viewModel.getPelbeliaBaseUrl() + "/yun/cover?path=" + item.getVpath());
                    }
                    break;
                case 2:
                    iconRes.set(R.mipmap.files_pdf);
                    break;
                case 3:
                    iconRes.set(R.mipmap.files_audio);
                    break;
                case 4:
                    iconRes.set(R.mipmap.files_word);
                    break;
                case 5:
                    iconRes.set(R.mipmap.files_ppt);
                    break;
                case 6:
                    iconRes.set(R.mipmap.files_excel);
                    break;
                case 7:
                    iconRes.set(R.mipmap.files_zip);
                    break;
                case 8:
                    iconRes.set(R.mipmap.files_txt);
                    break;
                case 9:
                    iconRes.set(R.mipmap.files_unknown);
                    break;
                // Codes 10 and 11 reuse the same folder icons as isdir 1 and 2 for an entry
                // already treated as a file.
                case 10:
                    iconRes.set(R.mipmap.files_folder);
                    break;
                case 11:
                    iconRes.set(R.mipmap.files_folder_share);
                    break;
                default:
                    iconRes.set(R.mipmap.files_unknown);
                    break;
            }
        }

    }

    /**
     * Chooses storage permissions by API level: the three media read permissions from TIRAMISU,
     * write only from Q, and both write and read below Q.
     */
    private String[] getStoragePermissions() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Permission.READ_MEDIA_IMAGES,
                    Permission.READ_MEDIA_VIDEO,
                    Permission.READ_MEDIA_AUDIO
            };
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return new String[]{
                    Permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            return new String[]{
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.READ_EXTERNAL_STORAGE
            };
        }
    }

    /**
     * Position is looked up in the parent on each call rather than stored, so it follows list
     * changes.
     */
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }

    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            FileListItem entity = item.get();

            if (entity != null) {
                // isdir 1 always navigates with the full network context; isdir 2 does so only on
                // the wide area network.
                if (entity.getIsdir() == 1 || (entity.getIsdir() == 2 && viewModel.isWideAreaNetwork())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    bundle.putBoolean("isWideAreaNetwork",viewModel.isWideAreaNetwork());
                    bundle.putString("pelbeliaBaseUrl",viewModel.getPelbeliaBaseUrl());
                    bundle.putString("pelbeliaKey",viewModel.getPelbeliaKey());
                    bundle.putString("currentPath", entity.getPath());
                    viewModel.startContainerActivity(TabBar2Fragment.class.getCanonicalName(), bundle);
                } else if (entity.getIsdir() != 0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", entity);
                    viewModel.startContainerActivity(TabBar2Fragment.class.getCanonicalName(), bundle);
                } else {
                    // Plain file: only types 0, 1 and 3 react to a tap; every other type does
                    // nothing.
                    int fileType = FileUtils.getFileType(entity.getName());
                    // 0: image
                    if (fileType == 0) {
                        String imageUrl ;
                        // Same URL choice as the constructor's image cover; the two must stay in
                        // step for the preview to match the thumbnail.
                        if(!viewModel.isWideAreaNetwork() || TextUtils.isEmpty(entity.getVpath())){
                            imageUrl = OkHttpHelper.getPrefix() + "/api/nas/image?path=" + URLEncoder.encode(entity.getPath());
                        }else {
                            imageUrl = viewModel.getPelbeliaBaseUrl() + "/yun/image?path=" + entity.getVpath();
                        }
                        Intent intent = new Intent(viewModel.getActivity(), ImagePreviewActivity.class);
                        intent.putExtra("imageUrl", imageUrl);
                        viewModel.getActivity().startActivity(intent);
                    // 1: video, 3: audio
                    }else if (fileType == 1 || fileType == 3) {
                        String videoUrl;
                        if(!viewModel.isWideAreaNetwork() || TextUtils.isEmpty(entity.getVpath())){
                            // Locally, video and audio share the single vplay endpoint. Only the
                            // wide area branch splits them by type.
                            videoUrl = OkHttpHelper.getPrefix() + "/api/nas/vplay?path=" + URLEncoder.encode(entity.getPath());
                        }else {
                            if(fileType == 1){
                                videoUrl = viewModel.getPelbeliaBaseUrl() + "/yun/video?path=" + entity.getVpath();
                            }else {
                                videoUrl = viewModel.getPelbeliaBaseUrl() + "/yun/audio?path=" + entity.getVpath();
                            }
                        }
                        Intent intent = new Intent(viewModel.getActivity(), VideoPlayerActivity.class);
                        intent.putExtra("videoUrl", videoUrl);
                        viewModel.getActivity().startActivity(intent);
                    }
                }
            }
        }
    });

    public BindingCommand onMoreClick = new BindingCommand(new BindingAction() {

        @Override
        public void call() {
            // The popup is built on each tap with the current item; download work starts only when
            // its SureCallBack fires.
            new XPopup.Builder(viewModel.getActivity())
                    .asCustom(new FileOptionsPopup(viewModel.getActivity(), item.get(),new SureCallBack() {
                        @Override
                        public void call() {
                            checkPermissions();
                        }
                    }))
                    .show();

        }
    });


    public void checkPermissions() {
        String[] needPermission = getStoragePermissions();
        XXPermissions.with(viewModel.getActivity())
                .permission(needPermission)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // If only some permissions are granted, nothing happens and no message is
                        // shown.
                        if (all) {
                            if (item.get().getIsdir() == 1 || item.get().getIsdir() == 2) {
                                // The dialog is cancelable, and both network callbacks dismiss it.
                                WaitDialog.show(activity, getActivity().getString(R.string.toast_please_waiting)).setCancelable(true);
                                HashMap map = new HashMap<>();
                                Log.i("getPath=", item.get().getPath());
                                // The request sends the local path, not vpath, and always goes to
                                // the local prefix regardless of network mode.
                                map.put("path", item.get().getPath());
                                OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/nas/dirFiles", map,
                                        new IResponse<DirFilesEntity[]>() {
                                            @Override
                                            public void onSuccess(DirFilesEntity[] data) {
                                                // Every file is queued before the dialog is
                                                // dismissed, so a large tree keeps the dialog up
                                                // until queuing ends.
                                                processDirectoryContents(data);
                                                WaitDialog.dismiss();
                                            }

                                            @Override
                                            public void onFailure(ApiResponse apiResponse) {
                                                Log.i("onFailure-response", new Gson().toJson(apiResponse));
                                                WaitDialog.dismiss();
                                                ToastUtils.showShort("Failed to load folder contents");
                                            }
                                        });
                            } else {
                                if (viewModel.isWideAreaNetwork()) {
                                    // The Gson round trip makes a copy, so rewriting vpath into a
                                    // full download URL leaves the bound item and its cover and
                                    // preview URLs untouched. For example, vpath "a/b.mp4" becomes
                                    // the base URL plus "/yun/download?path=a/b.mp4".
                                    FileListItem entity = new Gson().fromJson(new Gson().toJson(item.get()), FileListItem.class);
                                    entity.setVpath(viewModel.getPelbeliaBaseUrl() + "/yun/download?path=" + entity.getVpath());
                                    uploadManager.addTaskFormDownlaod(entity);
                                } else {
                                    // On the local network, the bound item itself is queued with
                                    // its vpath unchanged.
                                    uploadManager.addTaskFormDownlaod(item.get());
                                }

                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when a permission was permanently denied, which makes the
                        // manual-settings message and redirect the only route left.
                        if (never) {
                            ToastUtils.showShort(getActivity().getString(R.string.toast_permissions_manual_open_media));
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(viewModel.getActivity(), permissions);
                        } else {
                            // On an ordinary denial, only a toast is shown; the user has to tap
                            // the action again to retry.
                            ToastUtils.showShort(getActivity().getString(R.string.toast_permissions_all_media));
                        }

                    }
                });
    }

    /**
     * Walks the tree depth-first. Entries with isdir 1 are descended into through their fileVos,
     * and null or empty child lists are skipped. Every other entry, including isdir 2, is queued;
     * a null array does nothing.
     */
    private void processDirectoryContents(DirFilesEntity[] files) {
        if (files != null) {
            for (DirFilesEntity file : files) {
                if (file.getIsdir() == 1) {
                    List<DirFilesEntity> dirFilesVOList = file.getFileVos();
                    if (dirFilesVOList != null && !dirFilesVOList.isEmpty()) {
                        processDirectoryContents(dirFilesVOList.toArray(new DirFilesEntity[0]));
                    }
                } else {
                    // The copy keeps the raw vpath from the server and does not add the base URL
                    // prefix applied on the single-file wide area path.
                    FileListItem entity = new FileListItem();
                    entity.setName(file.getName());
                    entity.setPath(file.getPath());
                    entity.setIsdir(file.getIsdir());
                    entity.setCreateTime(file.getCreateTime());
                    entity.setSize(file.getSize());
                    entity.setVpath(file.getVpath());
                    uploadManager.addTaskFormDownlaod(entity);
                    Log.d("FileUpload", "Added file to upload queue: " + entity.getName());
                }
            }
        }
    }

    /**
     * Returns the activity captured at construction unless setActivity replaced it; the permission
     * callbacks use it for string resources.
     */
    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }


}
