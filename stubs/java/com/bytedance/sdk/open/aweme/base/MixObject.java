// Stand-in for com.bytedance.sdk.open.aweme.base.MixObject of the Douyin open SDK (not served
// here): mix files (content or file Uris as strings) to share.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

import java.util.ArrayList;

public class MixObject implements IMediaObject {

    public ArrayList<String> mMediaPaths;

    @Override
    public String type() {
        return "mix";
    }

    @Override
    public boolean checkArgs() {
        return mMediaPaths != null && !mMediaPaths.isEmpty();
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putStringArrayList(MediaContent.KEY_PATHS, mMediaPaths);
    }
}
