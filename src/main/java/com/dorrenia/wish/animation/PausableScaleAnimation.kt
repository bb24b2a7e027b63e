/*
 * A ScaleAnimation that can be frozen partway through. While it is paused, each frame moves the
 * start time forward so the elapsed time, and so the scale, stays fixed. pause() clears the stored
 * offset, the next getTransformation call captures it, and resume() lets time run normally again.
 */
package com.dorrenia.wish.animation

import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

class PausableScaleAnimation : ScaleAnimation {
    private var paused = false
    private var pauseOffset: Long = 0

    constructor(
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        pivotXType: Int,
        pivotXValue: Float,
        pivotYType: Int,
        pivotYValue: Float
    ) : super(
        fromX,
        toX,
        fromY,
        toY,
        pivotXType,
        pivotXValue,
        pivotYType,
        pivotYValue
    )

    fun pause() {
        if (paused) {
            return
        }
        pauseOffset = 0
        paused = true
    }

    fun resume() {
        paused = false
    }

    override fun getTransformation(
        currentTime: Long,
        outTransformation: Transformation,
        scale: Float
    ): Boolean {
        // While paused, keep moving the start time forward so the elapsed time stays fixed
        if (paused && pauseOffset == 0L) {
            // The offset is captured on the first paused frame, because pause() has no current
            // time to measure from.
            pauseOffset = currentTime - startTime
        }
        if (paused) {
            // Example: the animation starts at 1000 and is paused, and the next frame is at 1300,
            // so the offset is 300. A frame at 1500 then sets the start to 1200, and the elapsed
            // time stays 300.
            startTime = currentTime - pauseOffset
        }
        return super.getTransformation(currentTime, outTransformation, scale)
    }
}
