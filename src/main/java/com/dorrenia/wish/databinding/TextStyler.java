/*
 * Applies a text appearance style id to a TextView by handing both to
 * DrawableUtil.setTextAppearance.
 */
package com.dorrenia.wish.databinding;

import android.widget.TextView;

import com.dorrenia.wish.util2.DrawableUtil;

public final class TextStyler {

    public static void applyTextAppearance(TextView textView, int style) {
        DrawableUtil.setTextAppearance(textView, style);
    }
}
