/*
 * One callable function of a DSService; check accepts any arguments unless a subclass narrows it.
 */
package com.bytedance.android.dy.sdk.api.service;

import com.bytedance.android.dy.sdk.api.DSApiVersion;

@DSApiVersion(312)
public abstract class DSServiceFunction {

    public boolean check(Object... args) {
        return true;
    }

    public abstract Object onInvoke(Object... args);
}
