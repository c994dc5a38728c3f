/*
 * Pairs a device uuid with a message content string. Both are set once by the constructor and only
 * read afterwards.
 */
package com.zentato.pelbelia.entity;

/**
 * 发布消息请求实体类
 */
public class PubRequest {

    private String deviceUuid;
    private String content;

    public PubRequest(String deviceUuid, String content) {
        this.deviceUuid = deviceUuid;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }
}
