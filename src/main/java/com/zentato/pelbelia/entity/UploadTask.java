/*
 * Room entity for the transfer queue. A row is created with the path constructor, which derives
 * the file name, media type and creation time; the size, progress, status, hash and error fields
 * are then updated as the transfer runs. Room builds rows through the no-argument constructor and
 * the setters, and the @Ignore on the other constructor keeps Room from choosing it. Because
 * setFileName recomputes mediaType, the two stay in step when the name changes.
 */
package com.zentato.pelbelia.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zentato.pelbelia.utils.FileUtils;

/**
 * One row of the upload/download queue (UploadManager). type: 0 phone backup upload, 1 download,
 * 2 face detection, 3 face user info, 4 remote upload; status: 0 waiting, 1 running, 2 paused,
 * 3 done, 4 failed. filePath is what the worker reads: a local path, a content URI or, for
 * downloads, the source URL.
 */
@Entity(tableName = "upload_task")
public class UploadTask {
    /**
     * With autoGenerate, an id left at 0 on insert makes Room assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String filePath;
    private String fileName;
    private long fileSize;
    /**
     * Progress is uploadedSize over fileSize; for example, 5 MB sent of a 20 MB file is 25%.
     */
    private long uploadedSize;
    private int status;
    private String fileHash;
    private String errorMsg;
    /**
     * Milliseconds here, since the constructor uses System.currentTimeMillis, unlike the seconds
     * used in the device listings.
     */
    private long createTime;
    private int mediaType;
    /** Added in version 2. */
    @ColumnInfo(defaultValue = "0")
    private int type;
    /** Added in version 3 (remote uploads). */
    private String url;
    private String uploadPath;

    public UploadTask() {
    }

    @Ignore
    public UploadTask(@NonNull String filePath) {
        this.filePath = filePath;
        // The query string is cut off before the last path segment is taken, so ".../a/b.mp4?x=1"
        // gives "b.mp4". A path without '/' is used whole, because lastIndexOf returns -1 and
        // substring then starts at 0.
        String name = filePath;
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        this.fileName = name.substring(name.lastIndexOf('/') + 1);
        // mediaType follows the derived name; setMediaType can still override it afterwards.
        this.mediaType = FileUtils.getFileType(fileName);
        this.createTime = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Setting the name also recomputes mediaType, so a setMediaType call made before this one is
     * overwritten.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
        this.mediaType = FileUtils.getFileType(fileName);
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getUploadedSize() {
        return uploadedSize;
    }

    public void setUploadedSize(long uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }
}
