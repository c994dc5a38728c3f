/*
 * Carries one user record as a DataDTO of twenty-five plain fields, on top of what the inherited
 * ResultBean supplies. Every getter returns its field as stored and every setter assigns without
 * checks. Ints read 0 and Strings read null until set, and no member of the record depends on
 * another.
 */
package com.zentato.pelbelia.data.source.http.bean;

import java.io.Serializable;

public class UserBean extends ResultBean implements Serializable {

    /**
     * Null until setData is called, so getData().getToken() and similar chains throw
     * NullPointerException while it is unset.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created and held without an enclosing UserBean instance.
     */
    public static class DataDTO{
        private int add_comment;
        private int add_fans;
        private int attention;
        private int auth;
        private String avatar;
        private String birthday;
        /**
         * The spelling continute_day is carried through the field, getter and setter, so callers
         * must use getContinute_day exactly.
         */
        private int continute_day;
        private String cover;
        /**
         * These fields are 32-bit ints, so a long counter needs an explicit narrowing cast before
         * setEnergy, setLikes or setFans.
         */
        private int energy;
        private int fans;
        private int id;
        private int is_anchor;
        private int likes;
        private int login_day;
        /**
         * login_type and auth are ints with no range check. Any value is accepted, including 0
         * from an unset field.
         */
        private int login_type;
        /**
         * minute, second and online_time are three separate ints. This class neither derives one
         * from another nor keeps them in step, so setting one leaves the others unchanged.
         */
        private int minute;
        private String nicename;
        private int online_time;
        private int publish;
        /**
         * room_id and is_anchor are independent ints. Nothing here requires room_id to be set when
         * is_anchor is nonzero, or the reverse.
         */
        private int room_id;
        private int second;
        private int sex;
        private String sign;
        /**
         * time and birthday are Strings, not parsed dates, so their format is whatever was set.
         */
        private String time;
        /**
         * token is stored and returned as the same String reference; this class neither checks nor
         * transforms it.
         */
        private String token;

        public int getAdd_comment() {
            return add_comment;
        }

        public int getAdd_fans() {
            return add_fans;
        }

        public int getAttention() {
            return attention;
        }

        public int getAuth() {
            return auth;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getContinute_day() {
            return continute_day;
        }

        public String getCover() {
            return cover;
        }

        public int getEnergy() {
            return energy;
        }

        public int getFans() {
            return fans;
        }

        public int getId() {
            return id;
        }

        public int getIs_anchor() {
            return is_anchor;
        }

        public int getLikes() {
            return likes;
        }

        public int getLogin_day() {
            return login_day;
        }

        public int getLogin_type() {
            return login_type;
        }

        public int getMinute() {
            return minute;
        }

        public String getNicename() {
            return nicename;
        }

        public int getOnline_time() {
            return online_time;
        }

        public int getPublish() {
            return publish;
        }

        public int getRoom_id() {
            return room_id;
        }

        public int getSecond() {
            return second;
        }

        public int getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public String getTime() {
            return time;
        }

        public String getToken() {
            return token;
        }

        public void setAdd_comment(int add_comment) {
            this.add_comment = add_comment;
        }

        public void setAdd_fans(int add_fans) {
            this.add_fans = add_fans;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setContinute_day(int continute_day) {
            this.continute_day = continute_day;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setEnergy(int energy) {
            this.energy = energy;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_anchor(int is_anchor) {
            this.is_anchor = is_anchor;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public void setLogin_day(int login_day) {
            this.login_day = login_day;
        }

        public void setLogin_type(int login_type) {
            this.login_type = login_type;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public void setOnline_time(int online_time) {
            this.online_time = online_time;
        }

        public void setPublish(int publish) {
            this.publish = publish;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Like every setter in DataDTO, this replaces the value unconditionally, so passing null
         * clears the token.
         */
        public void setToken(String token) {
            this.token = token;
        }
    }
}
