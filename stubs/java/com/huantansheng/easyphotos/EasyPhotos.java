// Stands in for EasyPhotos (com.huantansheng.easyphotos, library not served here): createAlbum
// gives an AlbumBuilder that opens the system picker and returns what it picks as Photo objects.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /**
     * @param isShowCamera offer taking a picture as well (the system picker offers its own)
     * @param useWidth     the library's choice of sizing pictures by width (no effect here)
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }
}
