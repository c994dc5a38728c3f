// Stands in for EasyPhotos' com.huantansheng.easyphotos.models.album.entity.Photo (library not
// served here): one picked picture or video: its content uri, file path (the uri's text when the
// file has no path), mime type and, for a video, its length in ms.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public Uri uri;
    public String path;
    public String type;
    public long duration;

    public Photo(Uri uri, String path, String type, long duration) {
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.duration = duration;
    }
}
