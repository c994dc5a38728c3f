/*
 * Holds a hotspot SSID and password, set together by the only constructor. The fields are public
 * as well as having accessors, so both routes read and write the same values.
 */
package com.zentato.pelbelia.entity;

public class DevWifiAPEntity {
    public String hotspo_ssid;
    public String hotspo_pass;

    public DevWifiAPEntity(String hotspo_ssid, String hotspo_pass) {
        this.hotspo_ssid = hotspo_ssid;
        this.hotspo_pass = hotspo_pass;
    }

    public String getHotspo_pass() {
        return hotspo_pass;
    }

    public String getHotspo_ssid() {
        return hotspo_ssid;
    }

    public void setHotspo_pass(String hotspo_pass) {
        this.hotspo_pass = hotspo_pass;
    }

    public void setHotspo_ssid(String hotspo_ssid) {
        this.hotspo_ssid = hotspo_ssid;
    }
}
