/*
 * Describes one provider: the type it is registered under, a package name and a service name, plus
 * the two conversions ProviderInfo.get uses, toService from a raw object and fromService from that
 * service to the final result.
 */
package com.bytedance.android.dy.sdk.api.service;

import com.bytedance.android.dy.sdk.api.DSApiVersion;

import java.lang.reflect.Type;

@DSApiVersion(312)
public abstract class DSServiceProvider {

    private final String packageName;
    private final String serviceName;
    private final Type type;

    public DSServiceProvider(Type tag, String packageName, String serviceName) {
        this.type = tag;
        this.packageName = packageName;
        this.serviceName = serviceName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public Type getType() {
        return type;
    }

    public abstract DSService toService(Object obj);

    public abstract Object fromService(DSService dsService);
}
