package com.zentato.pelbelia.entity;

/**
 * A network the Ystreamer sees (E1/03/43): its name and its encryption ("" = open).
 */
public class CustomScanResult {
    private String ssid;
    private String encryption;

    public String getSsid() {
        return ssid;
    }

    public String getEncryption() {
        return encryption == null ? "" : encryption;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }
}
