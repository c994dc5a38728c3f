package com.zentato.pelbelia.utils;

/**
 * Progress of an upload (HttpUtils.uploadFileAsync): bytes written of the total; called off the main thread.
 */
public interface UploadProgressListener {
    void onProgress(int progress, long currentBytes, long totalBytes);
}
