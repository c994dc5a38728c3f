// Stand-in for com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail of the Douyin SDK (not served here): the details of a short-drama series.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.series.model;

public class OpenSeriesDetail {
}
