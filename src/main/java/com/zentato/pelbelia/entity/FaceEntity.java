package com.zentato.pelbelia.entity;

/**
 * One registered face of /api/face/allFace: face is the photo path on the device, run and progress
 * tell whether a check-in clip is being composed for it.
 */
public class FaceEntity {
    private String id;
    private String face;
    private String name;
    private String email;
    private long createTime;
    private boolean run;
    private int progress;

    public String getId() {
        return id;
    }

    public String getFace() {
        return face;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isRun() {
        return run;
    }

    public int getProgress() {
        return progress;
    }
}
