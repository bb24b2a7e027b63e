/*
 * Turns colour strings from the server into colour ints, falling back instead of throwing. It also
 * writes colour ints back out as hex strings.
 */
package com.dorrenia.wish.util2;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Colours that the server sends as strings, such as "#FF5A5F".
 */
public class ColorUtils {
    /**
     * The colour the string names, or the fallback when it is missing or malformed.
     */
    public static int parseColorOrDefault(String color, int fallback) {
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        try {
            // Color.parseColor throws IllegalArgumentException for unknown names or bad hex. That
            // exception is turned into the fallback.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public static int parseColor(String color) {
        // Without a fallback, a bad or missing string gives Color.TRANSPARENT, which is 0.
        return parseColorOrDefault(color, Color.TRANSPARENT);
    }

    public static int parseColor(String color, int fallback) {
        return parseColorOrDefault(color, fallback);
    }

    /**
     * "#RRGGBB" for an opaque colour, "#AARRGGBB" otherwise.
     */
    public static String colorToHex(int color) {
        if (Color.alpha(color) == 0xFF) {
            // The mask drops the alpha byte, because %X on a negative int would print all eight
            // digits. 0xFFFF5A5F becomes "#FF5A5F", while 0x80FF0000 stays "#80FF0000". Locale.US
            // keeps the digits ASCII.
            return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
        }
        return String.format(Locale.US, "#%08X", color);
    }

    /**
     * The colour resource as colorToHex(int) writes it.
     */
    public static String colorToHex(Context context, int colorRes) {
        return colorToHex(ContextCompat.getColor(context, colorRes));
    }
}
