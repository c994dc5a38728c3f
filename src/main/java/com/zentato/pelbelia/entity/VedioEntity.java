/*
 * One page of the album: currentPage and totalPage tell a caller whether to ask for another page,
 * and videos holds that page's entries. Each entry carries a device path, a vpath, a cover vpath
 * and a creation time. Fields are filled through setters or a mapper, and nothing here checks
 * their ranges.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * One page of the device's video album (/api/mobile/videoList).
 */
public class VedioEntity {
    private int currentPage;
    private int totalPage;
    /**
     * This stays null when the reply has no videos list, so check it before iterating.
     */
    private List<VideosDTO> videos;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<VideosDTO> getVideos() {
        return videos;
    }

    public void setVideos(List<VideosDTO> videos) {
        this.videos = videos;
    }

    public static class VideosDTO {
        private int id;
        private String path;
        private String vpath;
        private String imageVpath;
        /**
         * As an int of seconds, this overflows past 2^31 − 1, about 68 years after the epoch; the
         * other listings hold createTime as a long.
         */
        private int createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getVpath() {
            return vpath;
        }

        public void setVpath(String vpath) {
            this.vpath = vpath;
        }

        /** The video's cover picture. */
        public String getImageVpath() {
            return imageVpath;
        }

        public void setImageVpath(String imageVpath) {
            this.imageVpath = imageVpath;
        }

        /** Seconds. */
        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }
    }
}
