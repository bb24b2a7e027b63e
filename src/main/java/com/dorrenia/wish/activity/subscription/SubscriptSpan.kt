/*
 * Shrinks text to 75% of its size and moves its baseline by 35% of the ascent, applying the same
 * change when text is drawn and when it is measured, so layout and rendering agree.
 */
package com.dorrenia.wish.activity.subscription

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class SubscriptSpan : MetricAffectingSpan() {
    private val SUBSCRIPT_SIZE_PERCENT = 0.75f
    private val SUBSCRIPT_SHIFT_PERCENT = 0.35f

    override fun updateDrawState(drawState: TextPaint?) {
        drawState ?: return
        // The shift is computed before the size is reduced, so it uses the full-size ascent; for
        // example, an ascent of -40 adds -14 to baselineShift.
        drawState.baselineShift += (drawState.ascent() * SUBSCRIPT_SHIFT_PERCENT).toInt()
        drawState.textSize *= SUBSCRIPT_SIZE_PERCENT
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.baselineShift += (paint.ascent() * SUBSCRIPT_SHIFT_PERCENT).toInt()
        paint.textSize *= SUBSCRIPT_SIZE_PERCENT
    }
}
