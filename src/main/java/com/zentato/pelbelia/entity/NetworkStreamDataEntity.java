/*
 * Wraps a list of stream entries, null until setStream is called; getStream returns that same
 * reference.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * 网络直播流数据实体
 */
public class NetworkStreamDataEntity {

    private List<NetworkStreamEntity> stream;

    public List<NetworkStreamEntity> getStream() {
        return stream;
    }

    public void setStream(List<NetworkStreamEntity> stream) {
        this.stream = stream;
    }
}
