/*
 * Lottie color-filter callback that returns null for every frame. ProductRatingVoteButton
 * registers it on all icon layers before its tint callback.
 */
package com.dorrenia.wish.activity.productdetails

import android.graphics.ColorFilter
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback

internal object ClearColorFilterCallback : SimpleLottieValueCallback<ColorFilter> {
    override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter? {
        return null
    }
}
