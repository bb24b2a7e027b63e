/*
 * Null-safe equality: true for the same reference, both null included, otherwise a.equals(b).
 */
package com.adyen.threeds2.internal.util;

public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
