// Stand-in for com.bytedance.android.dy.sdk.api.feed.IGetMassTokenCallback of the Douyin SDK (not
// served here): the outcome of a MaaS token request.
package com.bytedance.android.dy.sdk.api.feed;

public interface IGetMassTokenCallback {
    void onSuccess(String token);

    void onFailed(int code, String message);
}
