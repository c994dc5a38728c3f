// Stand-in for com.bytedance.sdk.open.aweme.base.VideoObject of the Douyin open SDK (not served
// here): video files (content or file Uris as strings) to share.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

import java.util.ArrayList;

public class VideoObject implements IMediaObject {

    public ArrayList<String> mVideoPaths;

    @Override
    public String type() {
        return "video";
    }

    @Override
    public boolean checkArgs() {
        return mVideoPaths != null && !mVideoPaths.isEmpty();
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putStringArrayList(MediaContent.KEY_PATHS, mVideoPaths);
    }
}
