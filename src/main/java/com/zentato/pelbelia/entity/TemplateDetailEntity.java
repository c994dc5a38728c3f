/*
 * Serializable holder for one clip template's fields, read and written through plain getters and
 * setters; VideoTemplateEntity extends it with the device and download state. Being Serializable,
 * the whole object can go into an Intent or Bundle extra, which carries all twelve fields with it.
 */
package com.zentato.pelbelia.entity;

import java.io.Serializable;

/**
 * Detail of a clip template (getTemplateByTid, addVlogTemplate, editVlogTemplate); templateType
 * 0 is a recommended template, 1 one of mine.
 */
public class TemplateDetailEntity implements Serializable {
    /**
     * id and tid are separate int fields; nothing here relates them, so check which one an
     * endpoint expects before passing either.
     */
    private int id;
    private String name;
    private String logo;
    private String cover;
    private String video;
    /**
     * The template body as a single string; VideoTemplateEntity's comment describes it as the
     * template JSON.
     */
    private String template;
    private int templateType;
    private int type;
    private int language;
    private int tid;
    /**
     * The field is named isDefault while the accessors are isDefault and setDefault: a mapper that
     * works on field names reads the key isDefault, but a bean-style tool that derives names from
     * accessors would see "default". Renaming the field changes the JSON key.
     */
    private boolean isDefault;
    /**
     * Same naming split as isDefault: the field key is isHorizontal, the accessors are
     * isHorizontal and setHorizontal.
     */
    private boolean isHorizontal;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public void setHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }
}
