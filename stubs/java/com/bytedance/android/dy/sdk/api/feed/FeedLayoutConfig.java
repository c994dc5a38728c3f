// Stand-in for com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig of the Douyin SDK (not served here): settings of an embedded video feed.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.feed;

public class FeedLayoutConfig {
}
