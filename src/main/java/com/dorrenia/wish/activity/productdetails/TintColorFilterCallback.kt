/*
 * Lottie value callback that answers every frame with a new SRC_ATOP PorterDuffColorFilter in the
 * given color. This paints the layer's drawn pixels in that color while keeping their alpha.
 * ProductRatingVoteButton uses it to tint its vote icon.
 */
package com.dorrenia.wish.activity.productdetails

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

internal class TintColorFilterCallback(
    @ColorInt private val color: Int
) : SimpleLottieValueCallback<ColorFilter> {

    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter? {
        return PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
