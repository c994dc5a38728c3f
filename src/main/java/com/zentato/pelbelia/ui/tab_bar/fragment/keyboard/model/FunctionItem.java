/*
 * A mutable model for one entry in a function grid, holding an id, normal and selected icon
 * resource ids, a title, an enabled flag, a type code and a selected flag. Equality and hashing
 * use only the id, so two items with the same id but different titles, icons or states count as
 * equal in list lookups, sets and map keys.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.keyboard.model;

/**
 * 功能列表Item实体类
 */
public class FunctionItem{

    /**
     * 功能ID
     */
    private int id;
    /**
     * 图标资源ID
     */
    private int iconResId;
    /**
     * 选中的图标
     */
    private int selIconResId;
    /**
     * 功能标题
     */
    private String title;
    /**
     * 是否可用
     */
    private boolean enabled;
    /**
     * 功能类型
     */
    private int type;

    /**
     * 是否选中
     */
    private boolean selected;

    public FunctionItem( ) {
    }

    /**
     * The selected flag is not a parameter, so a new item starts unselected until
     * setSelected(true) is called.
     */
    public FunctionItem(int id, int iconResId, int selIconResId, String title, boolean enabled, int type) {
        this.id = id;
        this.iconResId = iconResId;
        this.selIconResId = selIconResId;
        this.title = title;
        this.enabled = enabled;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        FunctionItem that = (FunctionItem) obj;
        // Only id decides equality; for example two items with id 3 titled differently are equal,
        // so contains or indexOf on a list finds either one.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals.
        return id;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public int getSelIconResId() {
        return selIconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Changing the id of an item already stored in a HashSet or used as a HashMap key leaves it
     * under its old hash, so later lookups by the new id miss it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setSelIconResId(int selIconResId) {
        this.selIconResId = selIconResId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // selIconResId is not part of this text.
        return "FunctionItem{id=" + id + ", iconResId=" + iconResId + ", title='" + title + "', isSelected=" + selected
                + ", isEnabled=" + enabled + ", type=" + type + "}";
    }
}
