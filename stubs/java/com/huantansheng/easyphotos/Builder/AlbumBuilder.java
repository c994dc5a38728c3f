// Stands in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder (library not served
// here): the album's settings (how many pictures/videos, whether videos and GIFs are offered) and
// start(), which opens the system picker (ACTION_GET_CONTENT) through a headless fragment and
// returns the picked items that fit those settings.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class AlbumBuilder {
    private final Activity activity;
    private final ImageEngine imageEngine;
    private String fileProviderAuthority;
    private int count = 1;
    private boolean complexSelector;
    private boolean complexSingleType;
    private int complexVideoCount;
    private int complexPictureCount;
    private boolean showVideo = true;
    private boolean showGif = true;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    /** The FileProvider authority for files the album shares (pictures taken with the camera). */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    /** At most this many pictures (videos only when a complex selector allows them). */
    public AlbumBuilder setCount(int selectorMaxCount) {
        this.count = selectorMaxCount;
        return this;
    }

    /**
     * Pictures and videos picked together: at most videoCount videos and pictureCount pictures;
     * with singleType, only items of the first picked item's kind are kept.
     */
    public AlbumBuilder complexSelector(boolean singleType, int videoCount, int pictureCount) {
        this.complexSelector = true;
        this.complexSingleType = singleType;
        this.complexVideoCount = videoCount;
        this.complexPictureCount = pictureCount;
        return this;
    }

    public AlbumBuilder setVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public AlbumBuilder setGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    public void start(SelectCallback callback) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            callback.onCancel();
            return;
        }
        boolean videos = complexSelector && showVideo && complexVideoCount > 0;
        int maxPictures = complexSelector ? complexPictureCount : count;
        int maxVideos = videos ? complexVideoCount : 0;
        AlbumFragment.launch((FragmentActivity) activity, maxPictures, maxVideos, showGif,
                complexSelector && complexSingleType, callback);
    }
}
