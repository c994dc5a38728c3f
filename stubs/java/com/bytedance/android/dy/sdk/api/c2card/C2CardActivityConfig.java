// Stand-in for com.bytedance.android.dy.sdk.api.c2card.C2CardActivityConfig of the Douyin SDK (not served here): settings of the short-drama card page.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.c2card;

public class C2CardActivityConfig {
}
