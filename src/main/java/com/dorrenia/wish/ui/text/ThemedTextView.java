/*
 * Extends AppCompatTextView with style shortcuts and auto-sizing through TextViewCompat. The style
 * methods keep the current typeface family and change only its style. The sizing methods set
 * uniform auto-size between a minimum and the text size at the moment of the call, in 1px steps.
 */
package com.dorrenia.wish.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * The app's text view: a style can be set on its own (setTypeface(Typeface.BOLD)), and a
 * resizable font shrinks to fit its box.
 */
public class ThemedTextView extends AppCompatTextView {
    private static final int MIN_RESIZED_TEXT_SP = 8;

    public ThemedTextView(Context context) {
        super(context);
    }

    public ThemedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTypeface(int style) {
        setTypeface(getTypeface(), style);
    }

    public void makeBold() {
        setTypeface(Typeface.BOLD);
    }

    public void makeNormal() {
        setTypeface(Typeface.NORMAL);
    }

    /**
     * A resizable font scales down, to 8sp at the least, until the text fits the view.
     */
    public void setFontResizable(boolean resizable) {
        if (resizable) {
            int minSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    MIN_RESIZED_TEXT_SP, getResources().getDisplayMetrics()));
            // The maximum is kept above the minimum because uniform auto-size rejects a range
            // whose maximum isn't larger. Example at density 3 and font scale 1: the minimum is
            // 24px. With text at 42px the range is 24 to 42; with text at 20px it is 24 to 25.
            int maxSize = Math.max(minSize + 1, Math.round(getTextSize()));
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,
                    minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX);
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        }
    }

    /**
     * Lets the text shrink to fit its box, down to the given size in pixels at the least.
     */
    public void setMinFontSize(float minSizePx) {
        int minSize = Math.round(minSizePx);
        // Same range rule as setFontResizable: 10.6px rounds to 11, and a 9px text size then gives
        // a range of 11 to 12.
        int maxSize = Math.max(minSize + 1, Math.round(getTextSize()));
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX);
    }

    /**
     * Applies the current typeface again, so a paint whose flags were changed draws with it.
     */
    public void refreshStyle() {
        setTypeface(getTypeface());
    }

    public boolean isFontResizable() {
        return TextViewCompat.getAutoSizeTextType(this) != TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE;
    }
}
