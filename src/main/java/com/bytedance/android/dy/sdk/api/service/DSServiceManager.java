/*
 * Static registry that resolves a typed object through ProviderInfo groups. ProviderInfo.register
 * stores a provider and records its service name against its type; get maps the requested class to
 * that name, uses it to find a ProviderInfo, and returns what that group produces only if it is an
 * instance of the requested class. Every failed step yields null.
 */
package com.bytedance.android.dy.sdk.api.service;

import android.util.Log;

import com.bytedance.android.dy.sdk.api.DSApiVersion;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

@DSApiVersion(312)
public class DSServiceManager {

    private static final HashMap<String, ProviderInfo> providerMap = new HashMap<>();
    private static final HashMap<Type, String> serviceNameMap = new HashMap<>();

    public static <T> T get(String key, Class<T> check, Object object) {
        // The name recorded at registration is used as the providerMap key here.
        final String packageName = serviceNameMap.get(check);
        if (packageName == null) {
            log("DSServiceManager", "NOT registered: " + check.getName());
        } else {
            final ProviderInfo info = providerMap.get(packageName);
            if (info == null) {
                log("DSServiceManager", "providerInfo is null: " + packageName + ":" + key);
            } else {
                Object obj = info.get(key, object);
                if (obj == null) {
                    return null;
                } else if (check.isInstance(obj)) {
                    return (T) obj;
                } else {
                    log("DSServiceManager", "Class check failed: " + packageName + ":" + key + ":" + obj);
                }
            }
        }
        return null;
    }

    public static ProviderInfo getProviderInfo(String key) {
        // Creates and stores an empty ProviderInfo on first request, so later calls with the same
        // key get that same instance.
        ProviderInfo info = providerMap.get(key);
        if (info == null) {
            info = new ProviderInfo();
            providerMap.put(key, info);
        }
        return info;
    }

    public static void log(String key, String message) {
        Log.d("DSServiceManager", "[#" + key + "#]" + message);
    }

    public static class ProviderInfo {

        private final HashMap<String, DSServiceProvider> map = new HashMap<>();

        public Object get(String key, Object object) {
            DSService from = null;
            // The first provider whose toService gives a non-null DSService wins; the provider
            // under key then converts that service, possibly null, into the result.
            for (Map.Entry<String, DSServiceProvider> entry : map.entrySet()) {
                from = entry.getValue().toService(object);
                if (from != null) {
                    break;
                }
            }
            final DSServiceProvider provider = map.get(key);
            if (provider == null) {
                return null;
            }
            return provider.fromService(from);
        }

        public void register(String key, DSServiceProvider serviceProvider) {
            map.put(key, serviceProvider);

            final Type type = serviceProvider.getType();
            final String name = serviceProvider.getServiceName();
            // A type seen before is logged, then overwritten, so the last registration wins.
            if (serviceNameMap.containsKey(type)) {
                log("DSServiceManager", "Provider register duplicate: " + name + ":" + key + ":" + serviceProvider);
            }
            serviceNameMap.put(type, serviceProvider.getServiceName());
        }

    }
}
