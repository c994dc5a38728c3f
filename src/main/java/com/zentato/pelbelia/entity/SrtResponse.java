package com.zentato.pelbelia.entity;

import java.util.List;

/**
 * Subtitle recognition state of the device (/api/srt/getResult): running while it works, then one
 * SrtItem per video, in the order of the videos sent, each with its recognised lines.
 */
public class SrtResponse {
    private boolean running;
    private List<SrtItem> srtList;

    public boolean isRunning() {
        return running;
    }

    public List<SrtItem> getSrtList() {
        return srtList;
    }

    /**
     * The lines of one video; duration in milliseconds.
     */
    public static class SrtItem {
        private String path;
        private long duration;
        private List<TextItem> textList;

        public String getPath() {
            return path;
        }

        public long getDuration() {
            return duration;
        }

        public List<TextItem> getTextList() {
            return textList;
        }
    }

    /**
     * One line: start and end in milliseconds from the start of its video.
     */
    public static class TextItem {
        private long startTime;
        private long endTime;
        private String text;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
