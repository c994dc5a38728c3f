// Stand-in for com.bytedance.android.dy.sdk.api.card.IVideoStdCard of the Douyin SDK (not served here): the host's settings for a standard video card.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.card;

public interface IVideoStdCard {
}
