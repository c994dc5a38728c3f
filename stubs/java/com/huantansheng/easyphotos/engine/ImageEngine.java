// Stands in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine (library not served
// here): how the album loads pictures into its views (the app gives a Glide-based one).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
