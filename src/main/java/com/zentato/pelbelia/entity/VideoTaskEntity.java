package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * A page of cut-same video tasks (/api/srt/tasks?page=N). Pages are zero-based.
 */
public class VideoTaskEntity {
    private int totalPage;
    private List<VideoTaskItem> videos;

    public int getTotalPage() {
        return totalPage;
    }

    public List<VideoTaskItem> getVideos() {
        return videos;
    }

    /**
     * One task: status 0 editing, 2 failed, otherwise done. Sizes in bytes, remaining time in
     * seconds; vpath is the path the device's nas endpoints take.
     */
    public static class VideoTaskItem {
        private int id;
        private String path;
        private long fileSize;
        private int width;
        private int height;
        private long createTime;
        private int status;
        private int progress;
        private int remianingTime;
        private String vpath;

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public long getFileSize() {
            return fileSize;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getStatus() {
            return status;
        }

        public int getProgress() {
            return progress;
        }

        public int getRemianingTime() {
            return remianingTime;
        }

        public String getVpath() {
            return vpath;
        }
    }
}
