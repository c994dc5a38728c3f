/*
 * Carries one record of status, identifiers, paths, progress, timing and video size as mutable
 * fields with plain accessors. No method computes or checks anything, so ints start at 0, run at
 * false and strings at null until set. The field vFacePathh has two getter and two setter
 * spellings, getVFacePathh/getvFacePathh and setVFacePathh/setvFacePathh, all reading or writing
 * that one field.
 */
package com.zentato.pelbelia.entity;

public class CutFaceVideoEntity {

    /**
     * status is an int with no named constants or range check in this class.
     */
    private int  status ;
    private String vFacePathh;
    private String vpath ;
    private boolean run ;
    private String id ;
    private String fid ;
    private  String facePath ;
    private String  path ;
    /**
     * progress accepts any int; no bound is applied.
     */
    private int progress;
    /**
     * The four time fields are ints with no unit stated here; they are independent, so runningTime
     * and remianingTime are not derived from createTime or updateTime.
     */
    private  int createTime ;
    private  int updateTime;
    private  int runningTime ;
    private  int remianingTime;
    private int height ;
    private int fileSize;
    private int width;

    public int getCreateTime() {
        return createTime;
    }

    public String getFacePath() {
        return facePath;
    }

    public String getFid() {
        return fid;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    public int getRemianingTime() {
        return remianingTime;
    }

    public int getRunningTime() {
        return runningTime;
    }

    public int getStatus() {
        return status;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getVFacePathh() {
        return vFacePathh;
    }

    public String getVpath() {
        return vpath;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Returns the same field as getVFacePathh.
     */
    public String getvFacePathh() {
        return vFacePathh;
    }

    public boolean isRun() {
        return run;
    }
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }


    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRemianingTime(int remianingTime) {
        this.remianingTime = remianingTime;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    public void setRunningTime(int runningTime) {
        this.runningTime = runningTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setVFacePathh(String vFacePathh) {
        this.vFacePathh = vFacePathh;
    }

    public void setVpath(String vpath) {
        this.vpath = vpath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Writes the same field as setVFacePathh, so whichever setter runs last decides the value.
     */
    public void setvFacePathh(String vFacePathh) {
        this.vFacePathh = vFacePathh;
    }
}
