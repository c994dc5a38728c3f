// Stand-in for com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig of the Douyin SDK (not served here): start-up settings of the short-drama part.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.internal.awemeopen.series;

public class SeriesInitConfig {
}
