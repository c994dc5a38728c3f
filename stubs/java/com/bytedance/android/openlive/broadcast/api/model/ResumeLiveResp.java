// Stand-in for com.bytedance.android.openlive.broadcast.api.model.ResumeLiveResp of the Douyin
// live broadcast SDK (not served here): a live room that was still open and is continued.
package com.bytedance.android.openlive.broadcast.api.model;

public class ResumeLiveResp {
    public String pushUrl;
    public String extraParams;
    public String openRoomId;
}
