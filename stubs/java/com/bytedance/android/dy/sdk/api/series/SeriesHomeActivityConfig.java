// Stand-in for com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig of the Douyin SDK (not served here): settings of the short-drama home page.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series;

public class SeriesHomeActivityConfig {
}
