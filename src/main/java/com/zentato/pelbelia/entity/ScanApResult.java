/*
 * Pairs an Android Wi-Fi scan result with a flag set by the caller. The flag defaults to false and
 * the result to null until set.
 */
package com.zentato.pelbelia.entity;

import android.net.wifi.ScanResult;

/**
 * wifi扫描选项（是否连接以及扫描到的结果）
 */
public class ScanApResult {
    private boolean isConcent;
    private ScanResult scanResult;

    public boolean isConcent() {
        return isConcent;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setConcent(boolean concent) {
        isConcent = concent;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }
}
