/*
 * Bottom sheet offering five file categories and, outside the top-level media paths, a new-folder
 * action. Picking a category asks FileManagerScanner for storage permission. Once permission is
 * granted, it starts ContainerActivity hosting FileCategoryFragment, with the category, base URL,
 * key and current path in a bundle, and then closes. The new-folder action closes this sheet,
 * opens NewFolderDialog for the same path, and notifies the listener set through
 * setOnFolderCreatedListener once a folder is made.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.file.FileCategoryFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.file.NewFolderDialog;
import com.zentato.pelbelia.utils.FileManagerScanner;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;

/**
 * 上传文件底部弹窗
 */
public class UploadFilePopup extends BottomPopupView {

    private final AppCompatActivity activity;
    private String baseUrl;
    private String pelbeliaKey;
    private FileManagerScanner fileManagerScanner;
    /**
     * Decides whether folder creation is offered, and is passed on unchanged to both the category
     * page and the new-folder dialog.
     */
    private final String currentPath;
    /**
     * Optional; while null, folder creation still works but no one is notified.
     */
    private OnFolderCreatedListener folderCreatedListener;

    /**
     * Carries no arguments, so receivers learn only that a folder was created, not its name or
     * path.
     */
    public interface OnFolderCreatedListener {
        void onFolderCreated();
    }

    public UploadFilePopup(AppCompatActivity activity, String baseUrl, String pelbeliaKey, String currentPath) {
        super(activity);
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.pelbeliaKey = pelbeliaKey;
        this.currentPath = currentPath;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_upload_file;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Created here rather than in the constructor, so it exists only once the content is
        // built; requestPermissionAndOpen checks it for null.
        fileManagerScanner = new FileManagerScanner(getContext());

        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dismiss());

        LinearLayout ll_image = findViewById(R.id.ll_image);
        ll_image.setOnClickListener(v -> requestPermissionAndOpen("image"));

        LinearLayout ll_video = findViewById(R.id.ll_video);
        ll_video.setOnClickListener(v -> requestPermissionAndOpen("video"));

        LinearLayout ll_audio = findViewById(R.id.ll_audio);
        ll_audio.setOnClickListener(v -> requestPermissionAndOpen("audio"));

        LinearLayout ll_document = findViewById(R.id.ll_document);
        ll_document.setOnClickListener(v -> requestPermissionAndOpen("document"));

        LinearLayout ll_archive = findViewById(R.id.ll_archive);
        ll_archive.setOnClickListener(v -> requestPermissionAndOpen("archive"));

        LinearLayout ll_folder = findViewById(R.id.ll_folder);
        View empty = findViewById(R.id.empty);
        // Folder creation is hidden only for the exact values "", "/media" and "/media/storage"; a
        // trailing slash such as "/media/" does not match, so the action is shown.
        if (TextUtils.equals(currentPath, "") || TextUtils.equals(currentPath, "/media/storage") || TextUtils.equals(currentPath, "/media")) {
            ll_folder.setVisibility(View.GONE);
            // The empty view takes the folder item's place in the layout.
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
            ll_folder.setOnClickListener(v -> {
                // The sheet is closed first, then the dialog is shown as a separate popup.
                dismiss();
                // The dialog's folder name and path arguments are not used; only the listener is
                // notified, and only if one is set at that moment.
                NewFolderDialog dialog = new NewFolderDialog(getContext(), baseUrl, currentPath, (newFolderName, currentPath) -> {
                    if (folderCreatedListener != null) {
                        folderCreatedListener.onFolderCreated();
                    }
                });
                new XPopup.Builder(getContext())
                        .asCustom(dialog)
                        .show();
            });
        }
    }

    /**
     * The listener is read only when a folder is created, so setting it after the sheet is shown
     * still takes effect.
     */
    public void setOnFolderCreatedListener(OnFolderCreatedListener listener) {
        this.folderCreatedListener = listener;
    }

    /**
     * 请求权限并打开文件分类页面
     *
     * @param fileType 文件类型
     */
    private void requestPermissionAndOpen(String fileType) {
        // Returns silently if onCreate has not yet built the scanner.
        if (fileManagerScanner == null) {
            return;
        }

        fileManagerScanner.requestPermission(activity, new FileManagerScanner.PermissionCallback() {
            @Override
            public void onGranted() {
                // The category page is started first, then the sheet is dismissed.
                openFileCategory(fileType);
                dismiss();
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean permanentlyDenied) {
                ToastUtils.showShort(getContext().getString(R.string.upload_file_permission_denied));
                // Only a permanent denial opens the all-files-access settings; an ordinary denial
                // shows the toast and keeps the sheet open.
                if (permanentlyDenied) {
                    // 跳转到系统设置
                    fileManagerScanner.openAllFilesAccessSettings(activity);
                }
            }
        });
    }

    /**
     * 打开文件分类页面
     *
     * @param fileType 文件类型
     */
    private void openFileCategory(String fileType) {
        Bundle bundle = new Bundle();
        bundle.putString("fileType", fileType);
        // The key here is lower-case "baseurl", unlike the camel-case keys around it, and the
        // receiving page reads it by that exact spelling.
        bundle.putString("baseurl", baseUrl);
        bundle.putString("pelbeliaKey", pelbeliaKey);
        bundle.putString("currentPath", currentPath);
        Intent intent = new Intent(activity, ContainerActivity.class);
        // The fragment class is named by its canonical name under the "fragment" extra, with its
        // arguments under "bundle".
        intent.putExtra("fragment", FileCategoryFragment.class.getCanonicalName());
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }
}
