// Stand-in for com.bytedance.android.dy.sdk.api.c2card.IC2CardLayout of the Douyin SDK (not served here): an embedded short-drama card.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.c2card;

public interface IC2CardLayout {
}
