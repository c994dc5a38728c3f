/*
 * Mutable record of one device file or folder for the NAS pickers, with one getter and setter per
 * field. The fields are plain values with no derived logic, so a picker can flip selected or read
 * the media dimensions directly.
 */
package com.zentato.pelbelia.entity;

/**
 * A device file or folder as the NAS pickers list it (/api/nas/filesv2ByPage, /yun/dirs): width,
 * height and duration (seconds) for media; selected is the picker's own mark.
 */
public class NasDiskFileItem {
    private String name;
    private String path;
    private String vpath;
    private boolean folder;
    private boolean selected;
    private int width;
    private int height;
    private long duration;
    private long createTime;
    private long size;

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

    public String getVpath() {
        return vpath;
    }

    public void setVpath(String vpath) {
        this.vpath = vpath;
    }

    public boolean isFolder() {
        return folder;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    /**
     * Starts false unless set, so a freshly built item is unselected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Changes only this object; any list showing it has to refresh its row itself.
        this.selected = selected;
    }

    /**
     * Width and height are stored as given; nothing here checks them against folder.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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
}
