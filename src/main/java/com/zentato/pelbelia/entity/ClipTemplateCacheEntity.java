package com.zentato.pelbelia.entity;

/**
 * Clip template cached on the device (E1 21 03): info is the serialized ClipTemplateInfoEntity,
 * empty when none was saved.
 */
public class ClipTemplateCacheEntity {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
