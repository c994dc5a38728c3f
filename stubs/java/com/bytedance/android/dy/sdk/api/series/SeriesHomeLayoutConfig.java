// Stand-in for com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig of the Douyin SDK (not served here): settings of an embedded short-drama home.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series;

public class SeriesHomeLayoutConfig {
}
