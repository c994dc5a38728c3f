// Stands in for MVVMHabit (me.goldze.mvvmhabit): SharedPreferences by file name. getInstance() is the
// default file "spUtils"; getInstance(name) another file (e.g. "settings"). Writes are applied at once
// in memory (apply()).
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches one instance per file name, with null or empty meaning the default file; every read and
 * write goes through Utils.getContext(), which throws until Utils.init has run.
 */
public final class SPUtils {
    public static final String DEFAULT_NAME = "spUtils";

    private static final Map<String, SPUtils> instances = new HashMap<>();

    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    public static SPUtils getInstance() {
        return getInstance("");
    }

    public static synchronized SPUtils getInstance(String spName) {
        if (TextUtils.isEmpty(spName)) {
            spName = DEFAULT_NAME;
        }
        SPUtils sp = instances.get(spName);
        if (sp == null) {
            sp = new SPUtils(spName);
            instances.put(spName, sp);
        }
        return sp;
    }

    // Looked up on each call, so a new Application (a new test) gets its own store.
    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
