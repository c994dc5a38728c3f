// Stand-in for com.bytedance.android.openlive.broadcast.api.model.CamType of the Douyin live
// broadcast SDK (not served here): broadcast from a camera or from the app's screen.
package com.bytedance.android.openlive.broadcast.api.model;

public enum CamType {
    CAM,
    APP
}
