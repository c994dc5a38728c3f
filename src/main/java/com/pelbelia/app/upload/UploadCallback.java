package com.pelbelia.app.upload;

import com.zentato.pelbelia.entity.UploadTask;

/**
 * What an UploadRunnable reports to UploadManager; called on the worker thread.
 */
public interface UploadCallback {
    void onCreate();

    void onProgress(UploadTask task, long progress);

    void onError(UploadTask task, String error);

    void onSuccess(UploadTask task);
}
