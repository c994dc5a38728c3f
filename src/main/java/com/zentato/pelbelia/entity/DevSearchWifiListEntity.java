package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * The networks the device sees (E1/03/43).
 */
public class DevSearchWifiListEntity {
    private List<String> ssid;

    public List<String> getSsid() {
        return ssid;
    }
}
