/*
 * Builds a vertically scrolling ticker. addItems turns each styled string into a text view that
 * fills the flipper and takes its color, line limit and size from one TextSpec. It then installs
 * the slide animations, sets the flip interval and starts auto-flipping. Incoming views slide down
 * from above and outgoing views slide down and away, so the items appear to scroll downward.
 */
package com.dorrenia.wish.ui.textswitcher

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ViewFlipper
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.util2.ColorUtils

class VerticalListFlipper(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    /**
     * Offsets are relative to the animated view's own height. The in animation starts two heights
     * above and settles at zero, and the out animation moves from zero to two heights below.
     * fillBefore keeps the start offset applied before the animation runs.
     */
    private fun setVerticalAnimation(duration: Long) {
        val inflateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                -2f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        inflateAnimation.duration = duration
        inflateAnimation.fillBefore = true
        val outflateAnimation =
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                2f
            )
        outflateAnimation.duration = duration
        outflateAnimation.fillBefore = true

        inAnimation = inflateAnimation
        outAnimation = outflateAnimation
    }

    fun addItems(
        itemList: List<SpannableString>,
        textViewSpec: TextSpec,
        flipInterval: Int,
        duration: Long = 400L
    ) {
        // An empty list leaves the flipper untouched, with no animations set and flipping not
        // started.
        if (itemList.isEmpty()) {
            return
        }
        // Each call appends new views after any existing children and does not replace them.
        itemList.forEach { itemString ->
            val textView = ThemedTextView(context)
            // textColor is parsed with white as the fallback value.
            textView.setTextColor(ColorUtils.parseColorOrDefault(textViewSpec.textColor, Color.WHITE))
            textView.maxLines = textViewSpec.maxLines
            // Size is applied in raw pixels, so textSize must already be in px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSpec.textSize.toFloat())
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            textView.text = itemString
            addView(textView)
        }
        setVerticalAnimation(duration)
        this.flipInterval = flipInterval
        startFlipping()
    }
}
