// Stand-in for com.bytedance.android.dy.sdk.api.base.CommonErrorInfo of the Douyin SDK (not
// served here): an error code and message.
package com.bytedance.android.dy.sdk.api.base;

public class CommonErrorInfo {
    public final int code;
    public final String message;

    public CommonErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
