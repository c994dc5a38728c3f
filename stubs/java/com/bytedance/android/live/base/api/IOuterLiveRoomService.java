// Stand-in for com.bytedance.android.live.base.api.IOuterLiveRoomService of the Douyin live SDK
// (not served here): the live-room service handed out once live is initialised. Nothing in the
// app calls its members.
package com.bytedance.android.live.base.api;

public interface IOuterLiveRoomService {
}
