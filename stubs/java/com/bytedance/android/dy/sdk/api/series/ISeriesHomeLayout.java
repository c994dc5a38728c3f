// Stand-in for com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout of the Douyin SDK (not served here): an embedded short-drama home.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series;

public interface ISeriesHomeLayout {
}
