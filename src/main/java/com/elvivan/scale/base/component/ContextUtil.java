/*
 * Resolves string resources through the LineApplication instance, so callers need no Context of
 * their own.
 */
package com.elvivan.scale.base.component;

import com.elvivan.scale.base.LineApplication;

public class ContextUtil {
    public static String string(int id) {
        return LineApplication.getApplication().getString(id);
    }

    public static String string(int id, Object... args) {
        return LineApplication.getApplication().getString(id, args);
    }
}
