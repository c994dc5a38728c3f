/*
 * Holds the device account and its storage figures through plain getters and setters. Used space
 * is total minus capacity: a total of 1000 bytes with a capacity of 250 means 750 bytes are in
 * use.
 */
package com.zentato.pelbelia.entity;

/**
 * The device's user after its login (/api/admin/mobileLogin, /api/user/userInfo): capacity is the
 * free part of total, both in bytes.
 */
public class YBUserEntity {
    private String nicename;
    /**
     * The device's session token, which is separate from the cloud token kept in UserEntity.
     */
    private String token;
    private String username;
    private long capacity;
    private long total;

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getCapacity() {
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
