// Stand-in for the Douyin open SDK's DouYinOpenApi implementation (not served here). share()
// sends the request to an installed Douyin app (com.ss.android.ugc.aweme, else its lite edition)
// as an Intent with ACTION_SHARE and the request in the extras, with read access to the shared
// content Uris; false when no Douyin app takes it. handleIntent() reads the response the Douyin
// app returns to <package>.douyinapi.DouYinEntryActivity (responseIntent builds one, for tests).
package com.bytedance.sdk.open.douyin.impl;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.util.ArrayList;

public class DouYinOpenApiImpl implements DouYinOpenApi {

    public static final String ACTION_SHARE = "com.bytedance.sdk.open.douyin.action.SHARE";
    public static final String KEY_CLIENT_KEY = "_dyopen_client_key";
    public static final String[] DOUYIN_PACKAGES = {"com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite"};

    private static Share.Request lastShareRequest;

    private final Activity activity;
    private final String clientKey;

    public DouYinOpenApiImpl(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    /** The last request share() handed to a Douyin app (test hook). */
    public static Share.Request getLastShareRequest() {
        return lastShareRequest;
    }

    /** The Intent a Douyin app sends back to the caller's entry activity with a response. */
    public static Intent responseIntent(Context caller, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent();
        intent.setClassName(caller.getPackageName(), caller.getPackageName() + ".douyinapi.DouYinEntryActivity");
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public boolean handleIntent(Intent intent, IApiEventHandler eventHandler) {
        if (eventHandler == null) {
            return false;
        }
        Bundle extras = intent == null ? null : intent.getExtras();
        int type = extras == null ? 0 : extras.getInt(BaseReq.KEY_TYPE, 0);
        if (type == Share.TYPE_RESPONSE) {
            Share.Response resp = new Share.Response();
            resp.fromBundle(extras);
            eventHandler.onResp(resp);
            return true;
        }
        if (type == Share.TYPE_REQUEST) {
            Share.Request req = new Share.Request();
            req.fromBundle(extras);
            eventHandler.onReq(req);
            return true;
        }
        eventHandler.onErrorIntent(intent);
        return false;
    }

    @Override
    public boolean isAppSupportMixShare() {
        return installedDouyin() != null;
    }

    @Override
    public boolean isAppSupportShareToPublish() {
        return installedDouyin() != null;
    }

    @Override
    public boolean share(Share.Request request) {
        if (request == null || !request.checkArgs()) {
            return false;
        }
        request.callerPackage = activity.getPackageName();
        Bundle extras = new Bundle();
        request.toBundle(extras);
        extras.putString(KEY_CLIENT_KEY, clientKey);
        PackageManager pm = activity.getPackageManager();
        for (String pkg : DOUYIN_PACKAGES) {
            Intent intent = new Intent(ACTION_SHARE);
            intent.setPackage(pkg);
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ArrayList<String> paths = extras.getStringArrayList(MediaContent.KEY_PATHS);
            if (paths != null && !paths.isEmpty()) {
                ClipData clip = ClipData.newRawUri("media", Uri.parse(paths.get(0)));
                for (int i = 1; i < paths.size(); i++) {
                    clip.addItem(new ClipData.Item(Uri.parse(paths.get(i))));
                }
                intent.setClipData(clip);
            }
            if (intent.resolveActivity(pm) != null) {
                activity.startActivity(intent);
                lastShareRequest = request;
                return true;
            }
        }
        return false;
    }

    private String installedDouyin() {
        PackageManager pm = activity.getPackageManager();
        for (String pkg : DOUYIN_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return pkg;
            } catch (PackageManager.NameNotFoundException ignored) {
                // try the next edition
            }
        }
        return null;
    }
}
