// Stand-in for com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout of the Douyin SDK (not served here): a floating short-drama view.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series.light;

public interface ISeriesLightLayout {
}
