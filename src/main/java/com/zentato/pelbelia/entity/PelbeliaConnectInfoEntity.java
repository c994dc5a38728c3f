package com.zentato.pelbelia.entity;

/**
 * The cloud's answer to api/device/pelbeliaConnectInfo: whether the device is reached over the
 * wide-area link (connect 1), at base_url with key.
 */
public class PelbeliaConnectInfoEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int connect;
        private String base_url;
        private String key;

        public int getConnect() {
            return connect;
        }

        public void setConnect(int connect) {
            this.connect = connect;
        }

        public String getBase_url() {
            return base_url;
        }

        public void setBase_url(String base_url) {
            this.base_url = base_url;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
