// Stand-in for com.bytedance.sdk.open.aweme.base.MediaContent of the Douyin open SDK (not served
// here): holds the media object of a share request.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

public class MediaContent {

    public static final String KEY_TYPE = "_dyopen_media_type";
    public static final String KEY_PATHS = "_dyopen_media_paths";

    public IMediaObject mMediaObject;

    public boolean checkArgs() {
        return mMediaObject != null && mMediaObject.checkArgs();
    }

    public void toBundle(Bundle bundle) {
        if (mMediaObject != null) {
            bundle.putString(KEY_TYPE, mMediaObject.type());
            mMediaObject.serialize(bundle);
        }
    }
}
