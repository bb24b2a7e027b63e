/*
 * Applies colour tints to drawables, including a text view's compound drawables, and applies text
 * appearance styles.
 */
package com.dorrenia.wish.util2;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;

import com.dorrenia.wish.application.WishApplication;

/**
 * Tinting of drawables and text styles.
 */
public class DrawableUtil {
    public static void setTint(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate gives the drawable its own state. Without it, the tint would also show on
            // every other drawable loaded from the same resource.
            DrawableCompat.setTint(DrawableCompat.wrap(drawable).mutate(), color);
        }
    }

    public static void tint(Drawable drawable, int color) {
        setTint(drawable, color);
    }

    /**
     * A copy of the drawable resource in the colour resource.
     */
    public static Drawable getTintedDrawable(int drawableResId, int colorResId) {
        Drawable drawable = ContextCompat.getDrawable(WishApplication.getInstance(), drawableResId);
        if (drawable == null) {
            // A resource that cannot be loaded gives null, so callers must check before use.
            return null;
        }
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(WishApplication.getInstance(), colorResId));
        return drawable;
    }

    /**
     * Tints the compound drawables of a text view.
     */
    public static void tintDrawables(TextView textView, int color) {
        // The array always has start, top, end and bottom slots, and empty slots are null. setTint
        // skips those.
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            setTint(drawable, color);
        }
    }

    public static void setTextAppearance(TextView textView, int style) {
        // TextViewCompat applies the style on every API level, hiding the older setTextAppearance
        // overload that took a Context.
        TextViewCompat.setTextAppearance(textView, style);
    }
}
