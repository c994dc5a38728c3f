package com.zentato.pelbelia.entity;

/**
 * One network camera stream of the device (E1 22 00); record tells whether it can be recorded.
 */
public class NetworkStreamEntity {
    private int index;
    private String name;
    private String url;
    private boolean record;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRecord() {
        return record;
    }

    public static String getDisplayName(NetworkStreamEntity entity) {
        if (entity == null) {
            return "";
        }
        if (entity.getName() != null && !entity.getName().isEmpty()) {
            return entity.getName();
        }
        return "IPC" + (entity.getIndex() + 1);
    }
}
