// Stand-in for com.bytedance.android.dy.sdk.api.series.SeriesFeedLayoutConfig of the Douyin SDK (not served here): settings of an embedded short-drama feed.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series;

public class SeriesFeedLayoutConfig {
}
