/*
 * Plain holder for three strings (action, code and device_uuid) and two ints (online and userid).
 * Each accessor reads or writes one field directly, with no checks.
 */
package com.zentato.pelbelia.entity;

public class CaptchaEntity {

    private String action;
    private String code;
    private String device_uuid;
    /**
     * online is an int rather than a boolean, so any integer is kept. The strings start null and
     * the ints start at 0.
     */
    private int online;
    private int userid;

    public String getAction() {
        return action;
    }

    public String getCode() {
        return code;
    }

    public String getDevice_uuid() {
        return device_uuid;
    }

    public int getOnline() {
        return online;
    }

    public int getUserid() {
        return userid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
