/*
 * Story-style progress bar: a front bar grows from the left edge over the given duration, and a
 * separate bar can be shown as full, full and dimmed, or hidden. The current animation is kept so
 * the view can pause, resume or cancel it, and a ProgressCallback is told when progress starts and
 * ends. Before cancelling, its listener is always cleared, because cancel reports an end through
 * the listener, and that end would otherwise reach the callback.
 */
package com.dorrenia.wish.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dorrenia.home.R
import com.dorrenia.wish.animation.PausableScaleAnimation
import com.dorrenia.wish.databinding.WishStoryProgressBarBinding
import com.dorrenia.wish.util.inflater

class StoryProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WishStoryProgressBarBinding.inflate(inflater(), this, true)
    private var animation: PausableScaleAnimation? = null
    /**
     * Read only when startAnimation builds an animation, so a change applies to the next animation
     * and not to a running one.
     */
    var duration = 1000L

    var callback: ProgressCallback? = null

    /**
     * Both showing and hiding end the running animation and report onProgressEnd once, directly
     * rather than through the cleared listener.
     */
    private fun setMaxProgressVisible(visible: Boolean) {
        if (visible) {
            binding.maxProgress.setBackgroundResource(R.color.gray7)
        }
        binding.maxProgress.isVisible = visible

        animation?.setAnimationListener(null)
        animation?.cancel()
        callback?.onProgressEnd()
    }

    /**
     * Also drops the reference, so later pause and resume calls do nothing until startAnimation
     * runs again.
     */
    fun cancelAnimation() {
        animation?.setAnimationListener(null)
        animation?.cancel()
        animation = null
    }

    /**
     * Pauses the current animation; stopProgress resumes it.
     */
    fun startProgress() {
        animation?.pause()
    }

    fun stopProgress() {
        animation?.resume()
    }

    fun showMaxProgress() {
        setMaxProgressVisible(true)
    }

    /**
     * Unlike showMaxProgress, this cancels without calling onProgressEnd.
     */
    fun showMaxProgressImmediately() {
        binding.maxProgress.setBackgroundResource(R.color.gray7)
        binding.maxProgress.isVisible = true
        animation?.setAnimationListener(null)
        animation?.cancel()
    }

    fun hideMaxProgress() {
        setMaxProgressVisible(false)
    }

    fun showDimmedMaxProgress() {
        binding.maxProgress.setBackgroundResource(R.color.gray_7_alpha50)
        binding.maxProgress.isVisible = true
        animation?.setAnimationListener(null)
        animation?.cancel()
    }

    /**
     * Hides the full bar and replaces any earlier animation reference with the new one.
     */
    fun startAnimation(withProgress: Boolean) {
        binding.maxProgress.isVisible = false

        // Scales X from 0 to 1 and keeps Y at 1, with the pivot at X 0, so the bar grows from its
        // left edge.
        val scaleAnimation = PausableScaleAnimation(
            0f, 1f,
            1f, 1f,
            Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            this@StoryProgressBar.animation = this
            duration = this@StoryProgressBar.duration
            interpolator = LinearInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // With withProgress true, the animation is paused right as it starts and moves
                    // only after stopProgress resumes it.
                    if (withProgress) {
                        startProgress()
                    }
                    binding.frontProgress.isVisible = true
                    callback?.onProgressStart()
                }

                override fun onAnimationEnd(animation: Animation) {
                    callback?.onProgressEnd()
                    // Clearing the listener here makes sure the end is reported only once for this
                    // animation.
                    animation.setAnimationListener(null)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // Keeps the bar at full width after the animation ends.
            fillAfter = true
        }

        binding.frontProgress.startAnimation(scaleAnimation)
    }

    interface ProgressCallback {
        fun onProgressStart()
        fun onProgressEnd()
    }
}
