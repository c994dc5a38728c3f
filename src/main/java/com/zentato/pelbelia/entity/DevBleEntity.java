/*
 * Models a Bluetooth state report: an int open flag and a list of BluetoothDTO entries, each
 * holding name, address, signal strength, connection and pairing flags and a type. The outer
 * accessors are named for BluetoothDTOS while the field is deviceInfo, so code that goes by
 * accessor name and code that goes by field name see different property names for the same list.
 * BluetoothDTO implements Serializable, while the outer class does not.
 */
package com.zentato.pelbelia.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 蓝牙设备实体类
 */
public class DevBleEntity {

    private List<BluetoothDTO> deviceInfo; //在线的蓝牙设备，data
    /**
     * isOpen is an int, not a boolean; this class defines no values for it.
     */
    private int isOpen; //蓝牙状态

    public List<BluetoothDTO> getBluetoothDTOS() {
        return deviceInfo;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setBluetoothDTOS(List<BluetoothDTO> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * The no-arg constructor leaves every field at its default (null strings, 0 ints, false
     * flags); the six-argument one sets all six.
     */
    public static class BluetoothDTO implements Serializable {
        private String name ;
        private String address ;
        private int rssi ;
        private boolean isConnected ;
        private boolean isPaired ;

        public BluetoothDTO() {
        }

        public BluetoothDTO(String name, String address, int rssi, boolean isConnected, boolean isPaired, int type) {
            this.name = name;
            this.address = address;
            this.rssi = rssi;
            this.isConnected = isConnected;
            this.isPaired = isPaired;
            this.type = type;
        }

        private int type ;

        public String getAddress() {
            return address;
        }
        /**
         * Never returns null: a null name becomes "UnKnow", while an empty string is returned as
         * it is.
         */
        public String getName() {
            return name!=null ? name : "UnKnow";
        }
        public int getRssi() {
            return rssi;
        }

        public int getType() {
            return type;
        }
        public boolean isConnected() {
            return isConnected;
        }
        public boolean isPaired() {
            return isPaired;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        public void setConnected(boolean connected) {
            isConnected = connected;
        }
        public void setName(String name) {
            this.name = name;
        }

        public void setPaired(boolean paired) {
            isPaired = paired;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Uses the raw name field, so an unset name prints as null here even though getName
            // would give "UnKnow".
            return "BluetoothDTO{" +
                    "name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", rssi=" + rssi +
                    ", isConnected=" + isConnected +
                    ", isPaired=" + isPaired +
                    ", type=" + type +
                    '}';
        }
    }


}
