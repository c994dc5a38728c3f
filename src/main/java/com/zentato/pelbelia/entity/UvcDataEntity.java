package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * Reply to the UVC channel query (E1 08 02).
 */
public class UvcDataEntity {
    private List<UvcChannelEntity> channel;

    public List<UvcChannelEntity> getChannel() {
        return channel;
    }
}
