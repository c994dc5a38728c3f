/*
 * Holds device identity, version and status fields with plain mutable accessors and no derived
 * values. Nothing here compares currentversion with latestVersion, and the isUpdate flag and the
 * upgrades list are stored separately, so keeping them consistent with the versions is up to
 * whoever sets them.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * 设备信息实体类
 */
public class DeviceInfoEntity {


    private String devicetype;
    private String serialnumber;
    /**
     * networkInterfaceType is an int with no values defined in this class.
     */
    private int networkInterfaceType;
    private String ethernetip;
    private String devicename; //设备名称
    private String currentversion; //当前版本号

    private String latestVersion; //最新版本号
    /**
     * powertime is kept as a String here, with no parsing or format check.
     */
    private String powertime;
    /**
     * languageindex and language are two independent ints; setting one does not change the other.
     */
    private int languageindex;
    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set; unboxing it
     * into a boolean while null throws NullPointerException.
     */
    private Boolean isUpdate; //是否有OTA升级，true为有OTA升级
    /**
     * Stored as given and may be null; the getter returns this same list reference.
     */
    private List<String> upgrades ;
    private int language;

    public String getCurrentversion() {
        return currentversion;
    }

    public String getDevicename() {
        return devicename;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public String getEthernetip() {
        return ethernetip;
    }

    public int getLanguage() {
        return language;
    }

    public int getLanguageindex() {
        return languageindex;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getNetworkInterfaceType() {
        return networkInterfaceType;
    }

    public String getPowertime() {
        return powertime;
    }

    public String getSerialnumber() {
        return serialnumber;
    }
    /**
     * The accessor pair is getUpdate/setUpdate rather than following the field name isUpdate, and
     * it returns the Boolean as stored, possibly null.
     */
    public Boolean getUpdate() {
        return isUpdate;
    }
    public List<String> getUpgrades() {
        return upgrades;
    }


    public void setCurrentversion(String currentversion) {
        this.currentversion = currentversion;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setEthernetip(String ethernetip) {
        this.ethernetip = ethernetip;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setLanguageindex(int languageindex) {
        this.languageindex = languageindex;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setNetworkInterfaceType(int networkInterfaceType) {
        this.networkInterfaceType = networkInterfaceType;
    }

    public void setPowertime(String powertime) {
        this.powertime = powertime;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public void setUpdate(Boolean update) {
        isUpdate = update;
    }
    public void setUpgrades(List<String> upgrades) {
        this.upgrades = upgrades;
    }
}
