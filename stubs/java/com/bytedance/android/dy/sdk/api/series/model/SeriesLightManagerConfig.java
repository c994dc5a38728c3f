// Stand-in for com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig of the Douyin SDK (not served here): settings of the floating short-drama manager.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series.model;

public class SeriesLightManagerConfig {
}
