// Stand-in for com.bytedance.android.dy.sdk.internal.awemeopen.VideoInitConfig of the Douyin SDK (not served here): start-up settings of the video part.
// Nothing in the app reads its members.
package com.bytedance.android.dy.sdk.internal.awemeopen;

public class VideoInitConfig {
}
