/*
 * Draws a span of text as a badge: a rounded rectangle in a fixed background colour with the text
 * on top, in its own colour and size. getSize and draw both set the badge text size on the paint
 * before measuring, so the width reserved in the line equals the width drawn. The padding and
 * corner radius are read once from the application's resources, when the class first loads.
 */
package com.dorrenia.wish.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;

public class BadgeSpan extends ReplacementSpan {
    private static final int cornerRadius = WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.corner_radius);
    private static final float horizontalPadding = WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.eight_padding);
    private static final float verticalPadding = WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.four_padding);

    private float textSize;
    private int backgroundColor;
    private int textColor;

    public BadgeSpan(int backgroundColor, int textColor, float textSize) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    /**
     * Width is the measured text plus horizontal padding on both sides, rounded; 50.4 px of text
     * with 8 px padding gives round(66.4) = 66.
     */
    private int measureSpanWidth(CharSequence text, int start, int end, Paint paint) {
        return Math.round(paint.measureText(text.subSequence(start, end).toString()) + horizontalPadding + horizontalPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setTextSize(textSize);

        paint.setColor(backgroundColor);

        float rectTop = top;
        // The box starts at the line's top and is one text size tall plus vertical padding above
        // and below; with top 0, padding 4 and text size 30, it ends at 38.
        float rectBottom = ((verticalPadding * 2 + rectTop) + textSize);
        float rectRight = x + measureSpanWidth(text, start, end, paint);
        RectF rect = new RectF(x, rectTop, rectRight, rectBottom);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        paint.setColor(textColor);
        // The baseline sits at rectBottom minus one and a half paddings, which in that example is
        // 38 − 8 + 2 = 32.
        canvas.drawText(text, start, end, x + horizontalPadding, (rectBottom - (verticalPadding * 2)) + verticalPadding / 2, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        paint.setTextSize(textSize);

        if (fontMetricsInt != null) {
            Paint.FontMetricsInt tempFontMetricsInt = paint.getFontMetricsInt();
            fontMetricsInt.leading = tempFontMetricsInt.leading;
            // Top and bottom are widened by the vertical padding so the line reserves room for the
            // box, while ascent and descent stay as the font gives them.
            fontMetricsInt.top = Math.round(tempFontMetricsInt.top - verticalPadding);
            fontMetricsInt.bottom = Math.round(tempFontMetricsInt.bottom + verticalPadding);
            fontMetricsInt.ascent = tempFontMetricsInt.ascent;
            fontMetricsInt.descent = tempFontMetricsInt.descent;
        }

        return measureSpanWidth(text, start, end, paint);
    }
}
