/*
 * Holds two path Strings and two ints for one item, with no parent class, no Serializable and no
 * validation in any setter.
 */
package com.zentato.pelbelia.data.source.http.bean;

//广场配置实体类
public class SquareItem {
    private String videoPath;
    /**
     * The field, getter and setter all spell the name as imgagePath, so any code or name-based
     * mapping must use that exact spelling.
     */
    private String imgagePath;
    private int type;
    private int second;

    public String getImgagePath() {
        return imgagePath;
    }

    public int getSecond() {
        return second;
    }

    public int getType() {
        return type;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setImgagePath(String imgagePath) {
        this.imgagePath = imgagePath;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
