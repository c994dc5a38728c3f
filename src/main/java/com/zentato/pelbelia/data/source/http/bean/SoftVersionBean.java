/*
 * Carries one DataDTO of version details on top of the inherited ResultBean shape. All nine
 * DataDTO fields are plain values behind unchecked getters and setters. Both classes implement
 * Serializable, so a bean can be written whole by Java serialization.
 */
package com.zentato.pelbelia.data.source.http.bean;

import java.io.Serializable;

public class SoftVersionBean extends ResultBean implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * With no serialVersionUID declared, the JVM derives one from this class's members. Adding,
     * removing or retyping a field therefore makes previously serialized copies unreadable.
     */
    public static class DataDTO implements Serializable{
        /**
         * app_size and create_time are kept as Strings, so any numeric or date handling is left to
         * the reader. version, by contrast, is an int, while versionname holds a String.
         */
        private String app_size;
        private String create_time;
        private String download_url;
        private int id;
        private int need;
        /**
         * The two log fields are independent; setting one leaves the other null.
         */
        private String update_log;
        private String update_log_en;
        private int version;
        private String versionname;

        public String getApp_size() {
            return app_size;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDownload_url() {
            return download_url;
        }

        public int getId() {
            return id;
        }

        public int getNeed() {
            return need;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public String getUpdate_log_en() {
            return update_log_en;
        }

        public int getVersion() {
            return version;
        }

        public String getVersionname() {
            return versionname;
        }

        public void setApp_size(String app_size) {
            this.app_size = app_size;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNeed(int need) {
            this.need = need;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public void setUpdate_log_en(String update_log_en) {
            this.update_log_en = update_log_en;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }
    }
}
