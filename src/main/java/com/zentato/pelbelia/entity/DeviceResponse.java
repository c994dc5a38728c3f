package com.zentato.pelbelia.entity;

/**
 * A device's answer in a link frame: {code (0 = ok), msg, data, deviceUuid}.
 */
public class DeviceResponse<T> {
    private int code;
    private String msg;
    private T data;
    private String deviceUuid;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }
}
