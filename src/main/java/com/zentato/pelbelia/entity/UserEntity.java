/*
 * Serializable holder of the cloud account's fields, filled through setters or by a mapper, so the
 * whole account can be stored or passed between screens as one object.
 */
package com.zentato.pelbelia.entity;

import java.io.Serializable;

/**
 * The signed-in cloud account as saved under "userInfo": its token goes with the cloud calls.
 */
public class UserEntity implements Serializable {
    private int id;
    /**
     * The token is serialized with the rest of the object, so whatever stores this entity stores
     * the token too.
     */
    private String token;
    private String avatar;
    private String mobile;
    /**
     * The field and accessors are spelled nicename; a mapper that matches JSON keys to field names
     * depends on that spelling.
     */
    private String nicename;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }
}
