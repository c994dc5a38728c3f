// Stand-in for com.bytedance.sdk.open.aweme.base.IMediaObject of the Douyin open SDK (not served
// here): the media of a share request (images, videos or both).
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

public interface IMediaObject {

    /** The kind of media, written into the share request ("image", "video", "mix"). */
    String type();

    /** True when the object names at least one file. */
    boolean checkArgs();

    void serialize(Bundle bundle);
}
