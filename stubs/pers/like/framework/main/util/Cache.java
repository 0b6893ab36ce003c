/*
 * Stand-in for the pers.like framework's Cache: a small replacement written for this app, not the
 * framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage over the SharedPreferences file named "cache".
 */
public class Cache {

    public static final String NAME = "cache";

    private final SharedPreferences mPreferences;

    public Cache(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public int intValue(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public float floatValue(String key, float defaultValue) {
        return mPreferences.getFloat(key, defaultValue);
    }

    public boolean booValue(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public String string(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void put(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
