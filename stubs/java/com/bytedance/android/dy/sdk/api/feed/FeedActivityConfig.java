// Stand-in for com.bytedance.android.dy.sdk.api.feed.FeedActivityConfig of the Douyin SDK (not served here): settings of the video feed page.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.feed;

public class FeedActivityConfig {
}
