/*
 * Holds one snapshot of device load, temperature, network speeds and link states, uptime, a record
 * flag and disk data, all as mutable fields with pass-through accessors. The nested DiskDTO
 * describes one disk per list entry, and disk_select is a separate string that this class does not
 * check against those entries' paths or names. Nothing is computed here: load figures, speeds and
 * capacities are whatever the setter received, with no range or unit enforced.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

public class DeviceReminInfo {

    /**
     * cpuOccupy and memoriesOccupy are ints with no bound applied, so any int value is accepted.
     */
    private int cpuOccupy;
    private int memoriesOccupy;
    private double deviceTemperature;
    /**
     * upSpeed/downSpeed and wifi_upSpeed/wifi_downSpeed are four separate fields; none is derived
     * from another.
     */
    private int upSpeed;
    private int downSpeed;
    /**
     * wifiStatus and ethStatus are int codes not defined in this class.
     */
    private int wifiStatus;
    private int ethStatus;
    /**
     * powertime is an int here, while DeviceInfoEntity stores a field of the same name as a
     * String.
     */
    private int powertime;
    /**
     * The accessors are isIsRecord and setIsRecord; the setter's parameter is named record, so the
     * bare assignment writes the field without needing this.
     */
    private boolean isRecord;
    private int wifi_upSpeed;
    private int wifi_downSpeed;
    private String disk_select ;
    private List<DiskDTO> disk;

    public int getCpuOccupy() {
        return cpuOccupy;
    }

    public double getDeviceTemperature() {
        return deviceTemperature;
    }

    public List<DiskDTO> getDisk() {
        return disk;
    }

    public String getDisk_select() {
        return disk_select;
    }

    public int getDownSpeed() {
        return downSpeed;
    }

    public int getEthStatus() {
        return ethStatus;
    }

    public int getMemoriesOccupy() {
        return memoriesOccupy;
    }

    public int getPowertime() {
        return powertime;
    }

    public int getUpSpeed() {
        return upSpeed;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }
    public int getWifi_downSpeed() {
        return wifi_downSpeed;
    }
    public int getWifi_upSpeed() {
        return wifi_upSpeed;
    }
    public boolean isIsRecord() {
        return isRecord;
    }

    public void setCpuOccupy(int cpuOccupy) {
        this.cpuOccupy = cpuOccupy;
    }

    public void setDeviceTemperature(double deviceTemperature) {
        this.deviceTemperature = deviceTemperature;
    }

    public void setDisk(List<DiskDTO> disk) {
        this.disk = disk;
    }

    public void setDisk_select(String disk_select) {
        this.disk_select = disk_select;
    }

    public void setDownSpeed(int downSpeed) {
        this.downSpeed = downSpeed;
    }

    public void setEthStatus(int ethStatus) {
        this.ethStatus = ethStatus;
    }

    public void setIsRecord(boolean record) {
        isRecord = record;
    }

    public void setMemoriesOccupy(int memoriesOccupy) {
        this.memoriesOccupy = memoriesOccupy;
    }

    public void setPowertime(int powertime) {
        this.powertime = powertime;
    }

    public void setUpSpeed(int upSpeed) {
        this.upSpeed = upSpeed;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public void setWifi_downSpeed(int wifi_downSpeed) {
        this.wifi_downSpeed = wifi_downSpeed;
    }

    public void setWifi_upSpeed(int wifi_upSpeed) {
        this.wifi_upSpeed = wifi_upSpeed;
    }

    /**
     * Has the same fields as DiskEntity plus record_time, and no conversion between the two types
     * exists here. The capacities are longs that are not related to each other: usage plus
     * remaining is never checked against all_capacity.
     */
    public static class DiskDTO {

        private String disk_path;
        private String name;
        private long usage_capacity;
        private long all_capacity;
        private long remaining_capacity;
        private int record_time;
        /**
         * rate is kept as a String, with no numeric parsing.
         */
        private String rate;

        public long getAll_capacity() {
            return all_capacity;
        }

        public String getDisk_path() {
            return disk_path;
        }

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }

        public int getRecord_time() {
            return record_time;
        }

        public long getRemaining_capacity() {
            return remaining_capacity;
        }

        public long getUsage_capacity() {
            return usage_capacity;
        }

        public void setAll_capacity(long all_capacity) {
            this.all_capacity = all_capacity;
        }

        public void setDisk_path(String disk_path) {
            this.disk_path = disk_path;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRecord_time(int record_time) {
            this.record_time = record_time;
        }

        public void setRemaining_capacity(long remaining_capacity) {
            this.remaining_capacity = remaining_capacity;
        }

        public void setUsage_capacity(long usage_capacity) {
            this.usage_capacity = usage_capacity;
        }
    }
}
