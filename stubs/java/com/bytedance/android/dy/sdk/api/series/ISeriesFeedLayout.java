// Stand-in for com.bytedance.android.dy.sdk.api.series.ISeriesFeedLayout of the Douyin SDK (not served here): an embedded short-drama feed.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series;

public interface ISeriesFeedLayout {
}
