/*
 * Models a paged response: the outer bean carries one DataDTO holding three int counters and a
 * list of ListDTO entries, each with media fields such as cover, video_url, width and height.
 * Every member is a plain field behind an unchecked getter and setter. Unlike BindDeviceBean,
 * SoftVersionBean and SquareBean, none of these types implements Serializable, so Java object
 * serialization of them would throw.
 */
package com.zentato.pelbelia.data.source.http.bean;

import java.util.List;

public class NewIdeaSceneBean extends ResultBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * The counters are stored independently of one another and of list. Nothing here keeps
         * them consistent, and each reads 0 when never set.
         */
        private int all_page;
        private int current_page;
        private List<ListDTO> list;
        private int page_size;

        public int getAll_page() {
            return all_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by a caller show in this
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

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        /**
         * Shares cover, height, id, second and width with SquareBean's ListDTO but is a distinct
         * type, so moving an entry between them means copying it field by field.
         */
        public static class ListDTO {

            private String cover;
            private int height;
            private int id;
            private int second;
            private String title;
            private String title_en;
            private String video_url;
            private int width;

            public String getCover() {
                return cover;
            }

            public int getHeight() {
                return height;
            }

            public int getId() {
                return id;
            }

            public int getSecond() {
                return second;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_en() {
                return title_en;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getWidth() {
                return width;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitle_en(String title_en) {
                this.title_en = title_en;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
