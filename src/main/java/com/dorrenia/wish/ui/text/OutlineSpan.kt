/*
 * Span that draws its text twice: first as a stroked outline in outlineColor, then filled in the
 * paint's own color on top.
 */
package com.dorrenia.wish.ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class OutlineSpan(
    private val outlineColor: Int,
    private val outlineWidth: Float
) : ReplacementSpan() {
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Width is the paint's measured width of the spanned characters, cut to an Int. fm is left
        // unchanged, so line height matches plain text.
        return paint.measureText(text.toString().substring(start, end))
            .toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val prevTextColor = paint.color
        paint.color = outlineColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        canvas.drawText(text, start, end, x, y.toFloat(), paint) //drawing with outline
        // The second pass restores the color and uses FILL, so the normal glyphs cover the inner
        // half of the stroke.
        paint.color = prevTextColor
        paint.style = Paint.Style.FILL
        canvas.drawText(text, start, end, x, y.toFloat(), paint) //drawing normal colored text on top of outline text
    }
}
