package com.zentato.pelbelia.entity;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * An entry of the device's storage listings (/api/nas/rootDir, /api/nas/files, /yun/rootDir); the fields every
 * file entry has (FileListItem, DirFilesEntity, YunFilesPageEntity.FilelistDTO). Observable: a row binds to it.
 */
public class RootFileEntity extends BaseObservable implements Serializable {
    private String name;
    private String path;
    private int isdir;
    private long createTime;
    private long size;
    private String vpath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** 0 file, 1 folder, 2 shared folder. */
    public int getIsdir() {
        return isdir;
    }

    public void setIsdir(int isdir) {
        this.isdir = isdir;
    }

    /** Seconds. */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The path as the device's URLs take it (encoded). */
    public String getVpath() {
        return vpath;
    }

    public void setVpath(String vpath) {
        this.vpath = vpath;
    }
}
