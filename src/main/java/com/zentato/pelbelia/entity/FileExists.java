package com.zentato.pelbelia.entity;

/**
 * Answer of /api/mobile/imgIsExists and /api/mobile/videoIsExists: whether a file of that name is
 * already in the device's album folder.
 */
public class FileExists {
    private boolean exists;

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
