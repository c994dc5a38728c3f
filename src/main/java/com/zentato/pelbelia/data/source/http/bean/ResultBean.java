package com.zentato.pelbelia.data.source.http.bean;

import java.io.Serializable;

/**
 * The envelope of a cloud answer: code (200 = done) and msg.
 */
public class ResultBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
