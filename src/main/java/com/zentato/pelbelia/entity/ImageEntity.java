/*
 * Plain holder for one page of an album listing. It keeps the paging counters (current page, page
 * size, total pages, total items) and the album entries of that page. Each AlbumsDTO keeps an id,
 * an int creation time and two path strings. Every field goes through a plain getter or setter,
 * and nothing checks that the counters agree with the list size.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

public class ImageEntity {
    private int currentPage;
    private int size;
    private int totalPage;
    private int totalSize;
    /**
     * Null until setAlbums is called. getAlbums returns this same list reference, so changes made
     * through it reach this object.
     */
    private List<AlbumsDTO> albums;

    public List<AlbumsDTO> getAlbums() {
        return albums;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getSize() {
        return size;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setAlbums(List<AlbumsDTO> albums) {
        this.albums = albums;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public static class AlbumsDTO {
        /**
         * Held as an int, so any value passed to setCreateTime must already fit in the int range.
         */
        private int createTime;
        private int id;
        private String path;
        private String vpath;

        public int getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getVpath() {
            return vpath;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setVpath(String vpath) {
            this.vpath = vpath;
        }
    }
}
