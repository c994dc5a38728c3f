/*
 * Models a paged list response whose DataDTO holds three int counters and a list of ListDTO
 * entries, each entry carrying thirty fields. Every member is a private field with an unchecked
 * getter and setter. All three nested levels implement Serializable, so a whole bean, list
 * included, can pass through Java object serialization, provided the List instance itself is
 * serializable.
 */
package com.zentato.pelbelia.data.source.http.bean;

import java.io.Serializable;
import java.util.List;

public class SquareBean extends ResultBean implements Serializable {

    /**
     * Null until setData is called, so readers must check it before calling getData().getList().
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Without Serializable here, serializing a SquareBean whose data is non-null would throw
     * NotSerializableException. The same holds for ListDTO inside the list.
     */
    public static class DataDTO implements Serializable {

        /**
         * The counters are independent ints that default to 0. Nothing here ties them to the size
         * of list or to each other.
         */
        private int all_page;
        private int current_page;
        /**
         * The List is held by reference. For Java serialization of the bean to succeed, its
         * concrete class must itself be serializable, as ArrayList is.
         */
        private List<ListDTO> list;
        private int page_size;

        public int getAll_page() {
            return all_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list itself, so callers that add or remove entries change this
         * DataDTO. It is null until setList is called.
         */
        public List<ListDTO> getList() {
            return list;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setAll_page(int all_page) {
            this.all_page = all_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list show
         * here.
         */
        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        /**
         * Shares cover, height, id, second and width with NewIdeaSceneBean's ListDTO but is a
         * separate type that adds twenty-five more fields, so entries cannot be passed between the
         * two directly.
         */
        public static class ListDTO implements Serializable {

            private String avatar;
            private String birthday;
            private int comments;
            private String cover;
            /**
             * created is an int, so any value passed to setCreated must fit in 32 signed bits.
             * birthday, by contrast, is held as a String.
             */
            private int created;
            private String describe;
            private int fans;
            private int focus;
            private int forward;
            /**
             * The three forward_ fields sit beside the int forward, and nothing here links them.
             * Each is set and read on its own, and the Strings read null when unset.
             */
            private String forward_describe;
            private int forward_id;
            private String forward_nicename;
            /**
             * width and height are plain ints with no check that they are positive. A reader
             * dividing one by the other must guard against 0, the default when unset.
             */
            private int height;
            private int id;
            /**
             * imgs is held as a single String, not a collection, so this class does no parsing of
             * it.
             */
            private String imgs;
            private int is_private;
            private int likes;
            private int live;
            private int look;
            private int loots;
            private String nicename;
            private int second;
            /**
             * This is the only boolean field and it defaults to false. Its getter follows the
             * boolean isX form, giving isIsplay rather than getIsplay.
             */
            private boolean isplay;
            private int sex;
            private int share;
            private int type;
            private int user_id;
            private String video;
            private int width;
            private int zan;

            public String getAvatar() {
                return avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public int getComments() {
                return comments;
            }

            public String getCover() {
                return cover;
            }

            public int getCreated() {
                return created;
            }

            public String getDescribe() {
                return describe;
            }

            public int getFans() {
                return fans;
            }

            public int getFocus() {
                return focus;
            }

            public int getForward() {
                return forward;
            }

            public String getForward_describe() {
                return forward_describe;
            }

            public int getForward_id() {
                return forward_id;
            }

            public String getForward_nicename() {
                return forward_nicename;
            }

            public int getHeight() {
                return height;
            }

            public int getId() {
                return id;
            }

            public String getImgs() {
                return imgs;
            }

            public int getIs_private() {
                return is_private;
            }

            public int getLikes() {
                return likes;
            }

            public int getLive() {
                return live;
            }

            public int getLook() {
                return look;
            }

            public int getLoots() {
                return loots;
            }

            public String getNicename() {
                return nicename;
            }

            public int getSecond() {
                return second;
            }

            public int getSex() {
                return sex;
            }

            public int getShare() {
                return share;
            }

            public int getType() {
                return type;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getVideo() {
                return video;
            }

            public int getWidth() {
                return width;
            }

            public int getZan() {
                return zan;
            }

            /**
             * Bean introspection reads this getter as the property isplay, matching the field and
             * setIsplay.
             */
            public boolean isIsplay() {
                return isplay;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreated(int created) {
                this.created = created;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setFans(int fans) {
                this.fans = fans;
            }

            public void setFocus(int focus) {
                this.focus = focus;
            }

            public void setForward(int forward) {
                this.forward = forward;
            }

            public void setForward_describe(String forward_describe) {
                this.forward_describe = forward_describe;
            }

            public void setForward_id(int forward_id) {
                this.forward_id = forward_id;
            }

            public void setForward_nicename(String forward_nicename) {
                this.forward_nicename = forward_nicename;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public void setIs_private(int is_private) {
                this.is_private = is_private;
            }

            public void setIsplay(boolean isplay) {
                this.isplay = isplay;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public void setLive(int live) {
                this.live = live;
            }

            public void setLook(int look) {
                this.look = look;
            }

            public void setLoots(int loots) {
                this.loots = loots;
            }

            public void setNicename(String nicename) {
                this.nicename = nicename;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setShare(int share) {
                this.share = share;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            /**
             * Like every setter here, this accepts any value, including negatives, without
             * validation.
             */
            public void setZan(int zan) {
                this.zan = zan;
            }
        }
    }
}
