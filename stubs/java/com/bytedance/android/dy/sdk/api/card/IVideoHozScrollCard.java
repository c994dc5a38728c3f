// Stand-in for com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard of the Douyin SDK (not served here): the host's settings for a horizontal video card.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.card;

public interface IVideoHozScrollCard {
}
