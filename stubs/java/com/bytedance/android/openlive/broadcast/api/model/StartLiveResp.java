// Stand-in for com.bytedance.android.openlive.broadcast.api.model.StartLiveResp of the Douyin live
// broadcast SDK (not served here): a new live room (push URL, close parameters, room id).
package com.bytedance.android.openlive.broadcast.api.model;

public class StartLiveResp {
    public String rtmpPushUrl;
    public String extraParams;
    public String openRoomId;
}
