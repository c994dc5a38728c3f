/*
 * Base for a router that DSRouterManager tries on a URI: match decides whether it applies, and
 * handle acts on it.
 */
package com.bytedance.android.dy.sdk.api.router;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.dy.sdk.api.DSApiVersion;

@DSApiVersion(310)
public abstract class DSRouter {

    public abstract boolean match(Context context, Uri uri);
    public abstract boolean handle(Context context, Uri uri);

    public boolean isPublic() {
        return false;
    }
}
