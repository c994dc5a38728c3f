package com.zentato.pelbelia.entity;

/**
 * Reply of /api/user/getTemplateID: the user's clip template, negative for one of "my" templates.
 */
public class TemplateIdEntity {
    private int templateID;

    public int getTemplateID() {
        return templateID;
    }
}
