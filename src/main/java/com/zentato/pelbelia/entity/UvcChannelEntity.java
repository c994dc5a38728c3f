package com.zentato.pelbelia.entity;

/**
 * One capture channel of the device: type 1 is UVC1, type 3 is UVC2; select tells whether it has a
 * signal that can be recorded.
 */
public class UvcChannelEntity {
    private int type;
    private boolean select;

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public static String getDisplayName(UvcChannelEntity entity) {
        return entity == null ? "" : getDisplayNameByCaptureIndex(entity.getType());
    }

    public static String getDisplayNameByCaptureIndex(int captureIndex) {
        switch (captureIndex) {
            case 1:
                return "UVC1";
            case 3:
                return "UVC2";
            default:
                return "UVC" + captureIndex;
        }
    }
}
