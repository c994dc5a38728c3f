// Stand-in for com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager of the Douyin SDK (not served here): the manager of floating short-drama views.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series.light;

public interface ISeriesLightManager {
}
