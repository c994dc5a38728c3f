/*
 * Asks for media read permission through XXPermissions, then scans shared storage for one
 * FileCategory on a new thread, reporting progress per top-level entry and the sorted list at the
 * end. Each scanCategory call starts its own thread, so callers that touch the UI from the
 * callbacks must post back themselves.
 */
package com.zentato.pelbelia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zentato.pelbelia.entity.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the phone's files of one category (the upload page): walks the shared storage on a worker
 * thread, skipping hidden folders and Android/, newest first. onStart runs on the caller's thread,
 * the other callbacks on the worker.
 */
public class FileManagerScanner {
    /**
     * Folders at depth 8 below a top-level entry are not opened, so files deeper than that are
     * left out.
     */
    private static final int MAX_DEPTH = 8;

    public interface ScanCallback {
        void onStart();

        void onProgress(int current, int total);

        void onSuccess(List<FileItem> files);

        void onError(Exception e);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied(List<String> deniedPermissions, boolean permanentlyDenied);
    }

    private final Context context;

    public FileManagerScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Android 13 and later split storage reading into separate image, video and audio permissions;
     * older versions use the single READ_EXTERNAL_STORAGE.
     */
    private static List<String> permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO);
        }
        return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestPermission(Activity activity, PermissionCallback callback) {
        XXPermissions.with(activity).permission(permissions()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Only a full grant reaches callback.onGranted; a partial grant with all false is
                // dropped here.
                if (all) callback.onGranted();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                callback.onDenied(permissions, never);
            }
        });
    }

    /** The system page where the user grants access to all files (the app's settings below Android 11). */
    public void openAllFilesAccessSettings(Activity activity) {
        Uri pkg = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, pkg)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        activity.startActivity(intent);
    }

    public void scanCategory(FileCategory category, ScanCallback callback) {
        // onStart runs before the thread exists, so a caller can show a busy state synchronously.
        callback.onStart();
        Thread worker = new Thread(() -> {
            try {
                File root = Environment.getExternalStorageDirectory();
                File[] top = root == null ? null : root.listFiles();
                List<FileItem> found = new ArrayList<>();
                // Progress counts top-level entries, not files: with 20 entries under the storage
                // root, onProgress goes 1/20 to 20/20 however deep each is; an unreadable root
                // gives total 0 and an empty success.
                int total = top == null ? 0 : top.length;
                for (int i = 0; i < total; i++) {
                    File f = top[i];
                    // Only the top-level Android folder is skipped; a folder named Android deeper
                    // down is still walked.
                    if (!(f.isDirectory() && "Android".equals(f.getName()))) walk(f, category, found, 0);
                    callback.onProgress(i + 1, total);
                }
                found.sort((a, b) -> Long.compare(b.getLastModified(), a.getLastModified()));
                callback.onSuccess(found);
            } catch (Exception e) {
                callback.onError(e);
            }
        }, "file-scanner");
        worker.start();
    }

    private void walk(File f, FileCategory category, List<FileItem> out, int depth) {
        // Hidden names are dropped before the directory check, so a hidden folder's whole subtree
        // goes too.
        if (f.getName().startsWith(".")) return;
        if (f.isDirectory()) {
            File[] children = f.listFiles();
            if (children == null || depth >= MAX_DEPTH) return;
            for (File c : children) walk(c, category, out, depth + 1);
            return;
        }
        FileCategory kind = FileCategory.of(f.getName());
        // ALL keeps every file, UNKNOWN ones included; otherwise the extension-derived kind must
        // match.
        if (category == FileCategory.ALL || category == kind) {
            out.add(new FileItem(f.getName(), f.getAbsolutePath(), f.length(), f.lastModified(), kind));
        }
    }
}
