/*
 * Stand-in for the pers.like framework's ObjectUtils: a small replacement written for this app,
 * not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe comparisons and emptiness checks.
 */
public class ObjectUtils {

    public static boolean nullSafeEquals(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * True for null, an empty string, an empty collection or an empty map.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        return false;
    }
}
