/*
 * Holds an on/off flag and an integer brightness level, which start as false and 0; the setters
 * store values unchecked.
 */
package com.zentato.pelbelia.entity;

public class Brightness {
    private boolean enable;
    private int brightness;

    public int getBrightness() {
        return brightness;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
