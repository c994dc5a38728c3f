/*
 * Models the device-list answer as the shared code and message envelope plus a list of device
 * entries, each with plain getters and setters for its identity, name, serial, address and owner
 * fields.
 */
package com.zentato.pelbelia.data.source.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of api/Project/pelbelia: the devices bound to the account.
 */
public class DevicesBean extends ResultBean {
    /**
     * Stays null until it is set or filled from the answer, so callers should check it before
     * iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Serializable, so a single device entry can be placed in an Intent extra or a Bundle and
     * handed to another screen.
     */
    public static class DataDTO implements Serializable {
        private String device_uuid;
        private String device_name;
        private String sn;
        private String ip;
        /**
         * Unset int fields read as 0, so a missing on_line or user_id cannot be told apart from a
         * real 0.
         */
        private int on_line;
        private String eth;
        private int user_id;
        private String device_type;

        public String getDevice_uuid() {
            return device_uuid;
        }

        public void setDevice_uuid(String device_uuid) {
            this.device_uuid = device_uuid;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getOn_line() {
            return on_line;
        }

        public void setOn_line(int on_line) {
            this.on_line = on_line;
        }

        public String getEth() {
            return eth;
        }

        public void setEth(String eth) {
            this.eth = eth;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }
    }
}
