/*
 * Holds one response payload as a nested DataDTO whose five fields sit behind getters and setters
 * that do no checks or conversion. The outer class adds only the data reference to what it
 * inherits from ResultBean.
 */
package com.zentato.pelbelia.data.source.http.bean;

import java.io.Serializable;

public class BindDeviceBean extends ResultBean implements Serializable {

    /**
     * Null until setData is called, so callers must check it before reading any DataDTO field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Implementing Serializable lets Java serialization of the outer bean include data. Without
     * it, writing a bean whose data is non-null would throw NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        private String deviceName;
        private String deviceUuid;
        private int id;
        private int onLine;
        private int userId;

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceUuid() {
            return deviceUuid;
        }

        public int getId() {
            return id;
        }

        public int getOnLine() {
            return onLine;
        }

        public int getUserId() {
            return userId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceUuid(String deviceUuid) {
            this.deviceUuid = deviceUuid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOnLine(int onLine) {
            this.onLine = onLine;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }


    }
}
