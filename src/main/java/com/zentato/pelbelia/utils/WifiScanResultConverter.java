package com.zentato.pelbelia.utils;

import com.zentato.pelbelia.entity.CustomScanResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi lists for the Ystreamer's network set-up. createTestData gives a sample list (an open network and
 * two protected ones) for when the device reports none, so the list popup can be tried out.
 */
public class WifiScanResultConverter {

    public static List<CustomScanResult> createTestData() {
        List<CustomScanResult> list = new ArrayList<>();
        list.add(network("Test-WiFi-2.4G", "WPA2"));
        list.add(network("Test-WiFi-5G", "WPA2"));
        list.add(network("Test-Open", ""));
        return list;
    }

    private static CustomScanResult network(String ssid, String encryption) {
        CustomScanResult result = new CustomScanResult();
        result.setSsid(ssid);
        result.setEncryption(encryption);
        return result;
    }
}
