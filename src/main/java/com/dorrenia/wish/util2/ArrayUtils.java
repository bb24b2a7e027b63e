/*
 * Null-aware checks over arrays: allTrue and allNull return false for a null or empty array rather
 * than a vacuous true, and anyTrue returns false for both.
 */
package com.dorrenia.wish.util2;

public class ArrayUtils {
    public static boolean allTrue(boolean[] arr) {
        if ((arr == null) || (arr.length == 0)) {
            return false;
        }

        for (boolean x : arr) {
            if (!x) {
                return false;
            }
        }

        return true;
    }

    public static <T> boolean allNull(T[] arr) {
        if ((arr == null) || (arr.length == 0)) {
            return false;
        }

        for (T x : arr) {
            if (x != null) {
                return false;
            }
        }

        return true;
    }

    /**
     * An empty array falls through the loop to false.
     */
    public static boolean anyTrue(boolean[] arr) {
        if (arr == null) {
            return false;
        }

        for (boolean x : arr) {
            if (x) {
                return true;
            }
        }

        return false;
    }
}
