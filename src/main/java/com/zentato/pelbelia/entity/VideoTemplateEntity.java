package com.zentato.pelbelia.entity;

/**
 * One clip template of /api/template/getVideoTemplate (recommended) or vlogTemplateList
 * (mine): exist tells whether the device holds its files, template is the template JSON.
 */
public class VideoTemplateEntity extends TemplateDetailEntity {
    private String url;
    private int mode;
    private boolean exist;
    private boolean download;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }
}
