/*
 * Stand-in for the pers.like framework's ObjectUtils: a small replacement written for this app,
 * not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.util;

/**
 * Null-safe comparisons and emptiness checks.
 */
public class ObjectUtils {

    public static boolean nullSafeEquals(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * True for null or an empty string.
     */
    public static boolean isEmpty(Object object) {
        return object == null || (object instanceof CharSequence && ((CharSequence) object).length() == 0);
    }
}
