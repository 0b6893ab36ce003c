/*
 * Stand-in for the pers.like framework's JsonUtils: a small replacement written for this app, not
 * the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversion through one Gson instance.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
