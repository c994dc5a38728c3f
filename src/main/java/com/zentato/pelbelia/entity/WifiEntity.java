package com.zentato.pelbelia.entity;

/**
 * The device as it reports itself (discovery, bind check) and as the app stores it per device
 * type: net is its address (ip or ip:port), wifi the address it took on the set Wi-Fi.
 */
public class WifiEntity {
    private String net;
    private String sn;
    private String name;
    private String device_uuid;
    private String eth;
    private int bind_uid;
    private String password;
    private String ssid;
    private String wifi;

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDevice_uuid() {
        return device_uuid;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public String getEth() {
        return eth;
    }

    public void setEth(String eth) {
        this.eth = eth;
    }

    public int getBind_uid() {
        return bind_uid;
    }

    public void setBind_uid(int bind_uid) {
        this.bind_uid = bind_uid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }
}
