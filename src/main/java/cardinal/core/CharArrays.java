/*
 * Small helpers for secrets kept in char arrays: turn a String into one, test it for null or
 * empty, and overwrite its contents with a fixed pad char once the value is no longer needed.
 */
package cardinal.core;

import java.util.Arrays;

/**
 * Helpers for values kept in char arrays, so they can be overwritten after use.
 */
public final class CharArrays {
    private static final char PAD = '0';

    private CharArrays() {
    }

    /** Null stays null. */
    public static char[] toChars(String value) {
        return value == null ? null : value.toCharArray();
    }

    public static boolean isNullOrEmpty(char[] value) {
        return value == null || value.length == 0;
    }

    /** Overwrites every char with the pad char; null is skipped. */
    public static void fillWithPad(char[] value) {
        if (value != null) {
            Arrays.fill(value, PAD);
        }
    }
}
