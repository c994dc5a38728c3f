package com.zentato.pelbelia.entity;

import androidx.databinding.BaseObservable;

/**
 * The values of the demo form (fragment_form): name, sex (a key of the sex options), birthday and
 * marital status. Setters notify the binding, which watches the whole entity.
 */
public class FormEntity extends BaseObservable {
    private String name;
    private String sex;
    private String bir;
    private Boolean marry;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyChange();
    }

    public String getBir() {
        return bir;
    }

    public void setBir(String bir) {
        this.bir = bir;
        notifyChange();
    }

    public Boolean getMarry() {
        return marry;
    }

    public void setMarry(Boolean marry) {
        this.marry = marry;
        notifyChange();
    }
}
