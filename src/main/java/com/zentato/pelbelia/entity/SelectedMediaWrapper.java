/*
 * Wraps one selected media item from either the phone or the Pelbelia source behind a single type.
 * Each static factory sets source, type, key, cover url and duration, and keeps the original item.
 * A factory-built wrapper therefore has exactly one of mediaBean and nasItem non-null. uniqueId
 * joins source and key, so selections from both sources can share one collection.
 */
package com.zentato.pelbelia.entity;

import java.io.Serializable;

/**
 * 统一的已选媒体实体，屏蔽来源(手机本地/云保)差异
 * source: 0=手机本地, 1=云保
 * type: 1=图片, 2=视频
 */
public class SelectedMediaWrapper implements Serializable {
    public static final int SOURCE_PHONE = 0;
    public static final int SOURCE_PELBELIA = 1;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private int source;
    private int type;
    private String key;           // 标识：手机来源为id，云保来源为path
    private String coverUrl;      // 封面/缩略url
    private long duration;        // 视频时长
    private MediaBean mediaBean;  // 手机来源时保留
    private NasDiskFileItem nasItem; // 云保来源时保留

    /**
     * The key is the phone item's id as text, and type and duration come from the item itself.
     */
    public static SelectedMediaWrapper fromPhone(MediaBean item, String coverUrl) {
        SelectedMediaWrapper w = new SelectedMediaWrapper();
        w.source = SOURCE_PHONE;
        w.type = item.getType();
        w.key = String.valueOf(item.getId());
        w.coverUrl = coverUrl;
        w.duration = item.getDuration();
        w.mediaBean = item;
        return w;
    }

    /**
     * Unlike fromPhone, the type comes from the caller's argument, and the key is the item's path.
     */
    public static SelectedMediaWrapper fromPelbelia(NasDiskFileItem item, int type, String coverUrl) {
        SelectedMediaWrapper w = new SelectedMediaWrapper();
        w.source = SOURCE_PELBELIA;
        w.type = type;
        w.key = item.getPath();
        w.coverUrl = coverUrl;
        w.duration = item.getDuration();
        w.nasItem = item;
        return w;
    }

    public int getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getDuration() {
        return duration;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public NasDiskFileItem getNasItem() {
        return nasItem;
    }

    /**
     * Only TYPE_VIDEO counts; TYPE_IMAGE and any other value return false.
     */
    public boolean isVideo() {
        return type == TYPE_VIDEO;
    }

    /**
     * Example: phone id 42 gives "0#42", and Pelbelia path "/a/b.jpg" gives "1#/a/b.jpg". The same
     * key from different sources therefore never collides.
     */
    public String uniqueId() {
        // 加上来源前缀，保证不同来源间不重复
        return source + "#" + key;
    }
}
