/*
 * Derives a typeface from the platform default in the requested style, for example Typeface.BOLD.
 */
package com.dorrenia.wish.util2;

import android.graphics.Typeface;

/**
 * The app's typeface in a given style (Typeface.NORMAL, BOLD, ...).
 */
public class TypefaceUtil {
    public static Typeface getTypeface(int style) {
        return Typeface.create(Typeface.DEFAULT, style);
    }
}
