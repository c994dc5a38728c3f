// Stand-in for com.bytedance.sdk.open.douyin.api.DouYinOpenApi of the Douyin open SDK (not served
// here): sharing to the Douyin app and reading what it returns.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {

    boolean handleIntent(Intent intent, IApiEventHandler eventHandler);

    boolean isAppSupportMixShare();

    boolean isAppSupportShareToPublish();

    boolean share(Share.Request request);
}
