// Stand-in for com.bytedance.sdk.open.aweme.base.ImageObject of the Douyin open SDK (not served
// here): image files (content or file Uris as strings) to share.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

import java.util.ArrayList;

public class ImageObject implements IMediaObject {

    public ArrayList<String> mImagePaths;

    @Override
    public String type() {
        return "image";
    }

    @Override
    public boolean checkArgs() {
        return mImagePaths != null && !mImagePaths.isEmpty();
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putStringArrayList(MediaContent.KEY_PATHS, mImagePaths);
    }
}
