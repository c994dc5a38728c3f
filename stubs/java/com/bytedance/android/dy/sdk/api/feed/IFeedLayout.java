// Stand-in for com.bytedance.android.dy.sdk.api.feed.IFeedLayout of the Douyin SDK (not served here): an embedded video feed.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.feed;

public interface IFeedLayout {
}
