// Stand-in for com.bytedance.android.openlive.broadcast.api.model.LiveAngle of the Douyin live
// broadcast SDK (not served here): the picture angle of a broadcast.
package com.bytedance.android.openlive.broadcast.api.model;

public enum LiveAngle {
    STANDARD,
    ANGLE_180,
    ANGLE_360
}
