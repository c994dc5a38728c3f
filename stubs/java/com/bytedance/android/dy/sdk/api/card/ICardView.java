// Stand-in for com.bytedance.android.dy.sdk.api.card.ICardView of the Douyin SDK (not served here): a video card view.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.api.card;

public interface ICardView {
}
