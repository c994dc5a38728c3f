// Stand-in for com.bytedance.android.dy.sdk.api.c2card.C2CardLayoutConfig of the Douyin SDK (not served here): settings of an embedded short-drama card.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.c2card;

public class C2CardLayoutConfig {
}
