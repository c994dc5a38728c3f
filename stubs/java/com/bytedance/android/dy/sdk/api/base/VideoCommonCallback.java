// Stand-in for com.bytedance.android.dy.sdk.api.base.VideoCommonCallback of the Douyin SDK (not
// served here): a result or an error.
package com.bytedance.android.dy.sdk.api.base;

public interface VideoCommonCallback<T, E> {
    void onSuccess(T result);

    void onFailed(E error);
}
