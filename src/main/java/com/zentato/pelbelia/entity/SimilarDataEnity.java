/*
 * Holds one similarity result: an id, a config string, a double score, and a list of items. Each
 * ItemsDTO describes a span by int begin and end, plus a face flag and output and video strings.
 * All fields are plain get/set with no checks, so begin and end are kept in whatever order they
 * arrive.
 */
package com.zentato.pelbelia.entity;

import java.util.List;

public class SimilarDataEnity {
    private String config;
    private String id;
    private double similar;
    /**
     * Null until setItems is called; getItems returns this same list reference.
     */
    private List<ItemsDTO> items;

    public String getConfig() {
        return config;
    }

    public String getId() {
        return id;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public double getSimilar() {
        return similar;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public void setSimilar(double similar) {
        this.similar = similar;
    }


    public static class ItemsDTO {
        private int begin;
        private int end;
        private boolean isFace;
        private String output;
        private String video;

        public int getBegin() {
            return begin;
        }

        public int getEnd() {
            return end;
        }

        public String getOutput() {
            return output;
        }

        public String getVideo() {
            return video;
        }

        public boolean isIsFace() {
            return isFace;
        }

        public void setBegin(int begin) {
            this.begin = begin;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setIsFace(boolean isFace) {
            this.isFace = isFace;
        }

        public void setOutput(String output) {
            this.output = output;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
