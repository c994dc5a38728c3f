/*
 * Serializable media record shared by the phone and device albums, held in plain fields with
 * getters and setters. getName gives a display name that is never null. getContentUri resolves a
 * MediaStore URI, either from path or from id and type.
 */
package com.zentato.pelbelia.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Serializable;

/**
 * A picture or video of an album: the phone's (MediaLoader, path = content URI, typeStatus 0) or
 * the device's (typeStatus 1 image, 2 video). type 1 image, 2 video; date in milliseconds.
 */
public class MediaBean implements Serializable {
    /**
     * MediaStore row id; getContentUri uses it only when path is not already a content URI.
     */
    private long id;
    private String path;
    private long date;
    private String mimeType;
    private int type;
    private String displayName;
    private String bucketId;
    private String bucketName;
    private long duration;
    private int typeStatus;
    private String thumbnailPath;
    private String filepath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The name searches match: the display name. */
    public String getName() {
        // Returns an empty string instead of null, so search matching needs no null check.
        return displayName == null ? "" : displayName;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTypeStatus() {
        return typeStatus;
    }

    public void setTypeStatus(int typeStatus) {
        this.typeStatus = typeStatus;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    /** The phone's content URI: the path when it is one, else built from the id and type. */
    public Uri getContentUri() {
        // The prefix check means a content URI stored in path wins over id and type, and is parsed
        // unchanged.
        if (path != null && path.startsWith("content://")) {
            return Uri.parse(path);
        }
        // Only type 2 selects the video table; any other value, including 0 on a bean whose type
        // was never set, falls back to images.
        Uri base = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Appends the id to the chosen table, e.g. type 2 with id 57 gives the external video
        // table's URI ending in /57.
        return ContentUris.withAppendedId(base, id);
    }
}
