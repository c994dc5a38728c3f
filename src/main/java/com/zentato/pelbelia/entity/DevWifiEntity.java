/*
 * Records a Wi-Fi connection state with SSID, password and IP strings through plain accessors; the
 * connect flag defaults to false and the strings to null until set.
 */
package com.zentato.pelbelia.entity;

/**
 * Wi-Fi设备实体类
 */
public class DevWifiEntity {

    private boolean isWifiConnect;//是否已连接上Wi-Fi
    private String password;//密码
    private String ip;//ip
    private String ssid;//ssid

    public String getIp() {
        return ip;
    }

    public String getPassword() {
        return password;
    }
    public String getSsid() {
        return ssid;
    }
    /**
     * The accessor names add a second "Is" in front of the field name isWifiConnect.
     */
    public boolean isIsWifiConnect() {
        return isWifiConnect;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsWifiConnect(boolean isWifiConnect) {
        this.isWifiConnect = isWifiConnect;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
