/*
 * A wheel image that spins once to a target angle and then runs a callback. spin logs the click,
 * builds a rotation about the image centre, and posts the callback after a short delay when the
 * animation ends. pause and resume are passed on to the wheel image.
 */
package com.dorrenia.wish.dialog.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.databinding.SpinnerWheelViewBinding
import com.dorrenia.wish.ui.image.ImageLifecycle

class SpinnerWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle {

    private val binding = SpinnerWheelViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * With ten full turns over 3000 ms and a 1000 ms delay, the callback runs about four seconds
     * after the tap.
     */
    private val rotations = 10
    private val animationDuration: Long = 3000
    private val endDelay: Long = 1000
    private val trackingKey = "spin_angle"

    /**
     * Set when a spin starts and never cleared in this class.
     */
    private var spinning = false

    fun spin(endAngle: Int, onSpinEnd: () -> Unit) {
        // Only the first call animates. Later calls do nothing and their callbacks never run.
        if (spinning) return
        EventTracker.EventName.CLICK_PROMO_SPLASH_SPIN.logWithKeyValue(trackingKey, endAngle.toString())

        // For an endAngle of 45, this gives 3600 + 45 = 3645 degrees, so the wheel turns ten times
        // and stops at 45 degrees.
        val fullEndAngle = 360 * rotations + endAngle
        spinning = true
        // animate spin rotation
        val rotate = RotateAnimation(
            0F, fullEndAngle.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // Keeps the image at its final rotation after the animation ends, instead of snapping back
        // to 0.
        rotate.fillAfter = true
        // The interpolator slows the wheel down towards the end of the spin.
        rotate.interpolator = DecelerateInterpolator()
        rotate.duration = animationDuration

        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The callback goes through the view's handler on the main thread, so it runs
                // endDelay after the rotation finishes.
                handler.postDelayed({ onSpinEnd() }, endDelay)
            }
        })
        binding.spinnerImage.startAnimation(rotate)
    }

    override fun pause() {
        binding.spinnerImage.pause()
    }

    override fun resume() {
        binding.spinnerImage.resume()
    }

    fun setup(image: ImageSource) {
        binding.spinnerImage.setImage(image)
    }
}
