/*
 * Sets a Lottie view's playback speed so the animation lasts the requested time, deferring the
 * work until the composition has loaded.
 */
package com.dorrenia.wish.util

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

fun LottieAnimationView.setDuration(duration: Int): Boolean {

    return addLottieOnCompositionLoadedListener (object : LottieOnCompositionLoadedListener {
        override fun onCompositionLoaded(composition: LottieComposition) {
            val lottieDuration = composition.duration

            // Speed is the natural length divided by the wanted length: a 2000 ms composition
            // asked to run for 1000 plays at speed 2.
            speed = lottieDuration.div(duration)
        }
    })
}
