// Stand-in for com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig of the Douyin SDK (not served here): settings of a floating short-drama view.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series.model;

public class SeriesLightViewConfig {
}
