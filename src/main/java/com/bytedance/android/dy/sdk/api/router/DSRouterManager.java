/*
 * Keeps a registry of routers and dispatches a URI to them: string URIs are given a scheme if
 * needed and parsed, then each router is tried in registration order until one both matches and
 * handles it. The registry is a copy-on-write list, so register can run during an open, whose loop
 * keeps seeing the earlier snapshot.
 */
package com.bytedance.android.dy.sdk.api.router;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.dy.sdk.api.DSApiVersion;
import com.bytedance.android.dy.sdk.api.log.DYLogger;

import java.util.concurrent.CopyOnWriteArrayList;

@DSApiVersion(310)
public class DSRouterManager {

    private static final CopyOnWriteArrayList<DSRouter> list = new CopyOnWriteArrayList<>();

    public static void logD(String message) {
        DYLogger.d("ds_common_api", "[#DSRouter#]" + message);
    }

    public static boolean open(Context context, String uri) {
        if (uri == null) {
            return false;
        }
        return open(context, uri, false);
    }

    public static boolean open(Context context, Uri uri) {
        return open(context, uri, false);
    }

    public static boolean open(Context context, String uri, boolean needPublic) {
        if (uri == null || uri.isEmpty()) return false;
        if (!uri.contains("://")) {
            uri = "sslocal://" + uri;
        }
        return open(context, Uri.parse(uri), needPublic);
    }

    public static boolean open(Context context, Uri uri, boolean needPublic) {
        logD("open needPublic=" + needPublic + " uri=" + uri);
        if (uri == null) {
            return false;
        }
        for (final DSRouter router : list) {
            // With needPublic, routers whose isPublic is false are skipped before match is called.
            if (needPublic && !router.isPublic()) {
                continue;
            }
            if (router.match(context, uri)) {
                logD("uri match success : router=" + router.getClass().getName());
                if (router.handle(context, uri)) {
                    logD("router handle success");
                    return true;
                } else {
                    // A failed handle does not end the search; later routers still get the URI.
                    logD("router handle failed");
                }
            }
        }
        logD("uri match failed");
        return false;
    }

    public static void register(DSRouter router) {
        if (router != null) {
            logD("register " + router.getClass().getName());
            // The same router can be added more than once and is then tried once per entry.
            list.add(router);
        }
    }

}
