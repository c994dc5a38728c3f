// Stands in for EasyPhotos' com.huantansheng.easyphotos.callback.SelectCallback (library not served
// here): the answer of the album: the pictures/videos picked, or a cancel.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
