// Stand-in for com.bytedance.sdk.open.douyin.DouYinOpenApiFactory of the Douyin open SDK (not
// served here): keeps the config given at start-up and hands out API objects for an activity
// (null before init, as the SDK).
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;

public class DouYinOpenApiFactory {

    private static DouYinOpenConfig config;

    public static boolean init(DouYinOpenConfig openConfig) {
        if (openConfig == null || TextUtils.isEmpty(openConfig.clientKey)) {
            return false;
        }
        config = openConfig;
        return true;
    }

    public static DouYinOpenApi create(Activity activity) {
        if (config == null || activity == null) {
            return null;
        }
        return new DouYinOpenApiImpl(activity, config.clientKey);
    }
}
