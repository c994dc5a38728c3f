package com.bytedance.android.openlive.broadcast;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.android.openlive.broadcast";
    public static final String BUILD_TYPE = "release";
    // Fields from default config.
    public static final String SDK_API_VERSION_NAME = "2.1.1.4-tob-tob-190347154";
    public static final String API_LIB_VERSION_NAME = "3.0.9.1";
    public static final int TT_VERSION_CODE = 1316;
}
