/*
 * Small JSON helpers: fromJson hands object conversion to a static Provider set from outside,
 * while the JSONObject helpers turn null or malformed text into null or an empty object.
 */
package com.bytedance.android.dy.sdk.api.service;

import org.json.JSONObject;

public class BroadcastJsonUtil {

    private static Provider provider;

    public static void setProvider(Provider provider) {
        BroadcastJsonUtil.provider = provider;
    }

    public static <T> T fromJson(Object json, Class<T> classOfT) {
        if (provider != null) {
            return provider.fromJson(json, classOfT);
        }
        // Without a provider set, every conversion yields null.
        return null;
    }

    public static JSONObject jsonObject(String string) {
        JSONObject obj = jsonObjectNullable(string);
        if (obj != null) {
            return obj;
        }
        // Null or unparsable text gives a fresh empty object, so this method always returns
        // non-null.
        return new JSONObject();
    }

    public static JSONObject jsonObjectNullable(String string) {
        if (string == null) {
            return null;
        }
        try {
            return new JSONObject(string);
        } catch (Exception e) {
            return null;
        }
    }

    public static void put(JSONObject obj, String key, Object value) {
        // A null obj or key does nothing, and any exception from put is ignored, leaving obj as it
        // was.
        if (obj != null && key != null) {
            try {
                obj.put(key, value);
            } catch (Exception e) {
            }
        }
    }

    public interface Provider {
        <T> T fromJson(Object json, Class<T> classOfT);
    }
}
