// Stand-in for com.bytedance.android.dy.sdk.api.DSApiVersion of the Douyin SDK (not served here):
// marks the API level a class belongs to.
package com.bytedance.android.dy.sdk.api;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface DSApiVersion {
    int value();
}
