/*
 * Holds the recording state reported for a device: whether recording is on, the total capacity and
 * the free space, the recording duration, and three option lists (format, resolution, bitrate).
 * Each list has its own int selection field. Every value goes through a plain getter or setter,
 * and nothing ties a selection to the size of its list. The lists stay null until their setters
 * run.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

public class RecordStatusEntity {
    //录制状态
    private boolean isStart;
    //硬盘可用容量
    private long availableSize;
    //总容量
    private long capacity;
    //格式列表
    private List<String> format;
    //当前格式
    private int format_Select;
    //视频清晰度列表
    private List<String> res;
    // 视频清晰度当前选择
    private int res_Select;
    //视频比特率列表
    private List<String> bit;
    //当前视频比特率选择
    private int bitrate_Select;
    //录制时长
    private int timeDuration;

    /**
     * Stored as a long, like capacity, so sizes beyond the int range fit; neither value is checked
     * against the other.
     */
    public long getAvailableSize() {
        return availableSize;
    }

    /**
     * Returns the stored list reference itself, or null if setBit was never called.
     */
    public List<String> getBit() {
        return bit;
    }

    /**
     * An int kept apart from the bit list; it is returned as set, with no range check against that
     * list.
     */
    public int getBitrate_Select() {
        return bitrate_Select;
    }

    public long getCapacity() {
        return capacity;
    }

    public List<String> getFormat() {
        return format;
    }

    public int getFormat_Select() {
        return format_Select;
    }

    public List<String> getRes() {
        return res;
    }

    public int getRes_Select() {
        return res_Select;
    }

    public int getTimeDuration() {
        return timeDuration;
    }

    public boolean isIsStart() {
        return isStart;
    }

    public void setAvailableSize(long availableSize) {
        this.availableSize = availableSize;
    }

    public void setBit(List<String> bit) {
        this.bit = bit;
    }

    public void setBitrate_Select(int bitrate_Select) {
        this.bitrate_Select = bitrate_Select;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public void setFormat(List<String> format) {
        this.format = format;
    }

    public void setFormat_Select(int format_Select) {
        this.format_Select = format_Select;
    }

    public void setIsStart(boolean isStart) {
        this.isStart = isStart;
    }

    public void setRes(List<String> res) {
        this.res = res;
    }

    public void setRes_Select(int res_Select) {
        this.res_Select = res_Select;
    }

    public void setTimeDuration(int timeDuration) {
        this.timeDuration = timeDuration;
    }
}
