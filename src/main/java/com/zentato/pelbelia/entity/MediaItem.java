/*
 * Serializable holder for one media entry: an int type, a file path and an optional subtitle
 * string. The constructor sets only type and path, so srt stays null until setSrt is called.
 */
package com.zentato.pelbelia.entity;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private int type;
    private String filepath;
    private String srt;

    public MediaItem(int type, String filepath) {
        this.type = type;
        this.filepath = filepath;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getSrt() {
        return srt;
    }

    public int getType() {
        return type;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setSrt(String srt) {
        this.srt = srt;
    }

    public void setType(int type) {
        this.type = type;
    }

}
