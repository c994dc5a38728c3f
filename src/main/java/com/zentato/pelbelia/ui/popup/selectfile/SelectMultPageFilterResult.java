/*
 * Holds the outcome of a selection popup. It can only be built through three factories because the
 * constructor is private. A cancel result has code 0 and every data field null. A single result
 * has code 1 plus the item, its path as url, and a type. A multiple result has code 1 and a copy
 * of the chosen items.
 */
package com.zentato.pelbelia.ui.popup.selectfile;

import com.zentato.pelbelia.entity.NasDiskFileItem;

import java.util.ArrayList;
import java.util.List;

public class SelectMultPageFilterResult {
    private final boolean cancelled;
    private final int code;
    private final String url;
    private final String type;
    private final NasDiskFileItem single;
    private final List<NasDiskFileItem> list;

    private SelectMultPageFilterResult(boolean cancelled, int code, String url, String type, NasDiskFileItem single, List<NasDiskFileItem> list) {
        this.cancelled = cancelled;
        this.code = code;
        this.url = url;
        this.type = type;
        this.single = single;
        this.list = list;
    }

    /**
     * Callers should check isCancel before reading any other field, since all of them are null
     * here.
     */
    public static SelectMultPageFilterResult cancel() {
        return new SelectMultPageFilterResult(true, 0, null, null, null, null);
    }

    /**
     * item must be non-null because its path is read at once. The url is that path as it stood
     * when the result was made.
     */
    public static SelectMultPageFilterResult single(NasDiskFileItem item, String type) {
        return new SelectMultPageFilterResult(false, 1, item.getPath(), type, item, null);
    }

    /**
     * Copies the list, so later changes to the caller's list don't reach the result. A null list
     * throws from the ArrayList constructor.
     */
    public static SelectMultPageFilterResult multiple(List<NasDiskFileItem> items) {
        return new SelectMultPageFilterResult(false, 1, null, null, null, new ArrayList<>(items));
    }

    public boolean isCancel() {
        return cancelled;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public NasDiskFileItem getSingle() {
        return single;
    }

    /**
     * Null unless the result came from multiple. This returns the stored copy itself, not a new
     * one.
     */
    public List<NasDiskFileItem> getList() {
        return list;
    }
}
