// Stand-in for com.bytedance.android.openlive.broadcast.api.model.BaseResponse of the Douyin live
// broadcast SDK (not served here): an error status and its message.
package com.bytedance.android.openlive.broadcast.api.model;

public class BaseResponse {
    public int statusCode;
    public String prompts;
}
