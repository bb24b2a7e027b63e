/*
 * Hosts a CircularTimerView that starts hidden and slides in horizontally when setup is called.
 * The view registers itself as that timer's TimerListener, and its release callback slides the
 * timer out and then hides the whole view. Both slides animate translationX from its current value
 * to a signed target, so repeated calls go from wherever the timer sits.
 */
package com.dorrenia.wish.activity.engagementreward.powerhour.timer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.databinding.PowerHourTimerBinding
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.ScreenUtil

class PowerHourFeedTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TimerListener {

    private val binding: PowerHourTimerBinding = PowerHourTimerBinding.inflate(
        ViewUtils.inflater(this),
        this,
        true
    )

    init {
        // Runs after binding is initialized, because property initializers and init blocks run in
        // declaration order.
        ViewUtils.hide(this)
    }

    /**
     * Read once at construction. It flips both slide targets in right-to-left layouts.
     */
    private val slideDirection: Int = if (ScreenUtil.isRtl()) -1 else 1
    private val slideDistance: Float
        get() = binding.timerView.layoutParams.width / 2f + MARGIN

    private fun slideIn() {
        ViewUtils.show(this)
        // In a left-to-right layout with a distance of 250, this moves the timer to translationX
        // -250 over 500 ms while slowing down.
        ObjectAnimator.ofFloat(binding.timerView, "translationX", -1f * slideDistance * slideDirection).apply {
            duration = ANIM_DURATION_MS
            interpolator = DecelerateInterpolator()
        }.start()
    }

    private fun slideOut() {
        // Moves the timer to translationX +250 in the same left-to-right example, over 125 ms
        // while speeding up. The hide waits for the animation to end so the motion stays visible.
        ObjectAnimator.ofFloat(binding.timerView, "translationX", slideDistance * slideDirection).apply {
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    ViewUtils.hide(this@PowerHourFeedTimerView)
                }
            })
            duration = ANIM_DURATION_OUT_MS
            interpolator = AccelerateInterpolator()
        }.start()
    }

    fun setup(spec: CircularProgressTimerSpec) {
        with (binding.timerView) {
            bind(spec, this@PowerHourFeedTimerView)
        }
        slideIn()
    }

    /**
     * TimerListener callback that slides the timer out and then hides the view.
     */
    override fun release() {
        slideOut()
    }

    companion object {
        private const val ANIM_DURATION_MS = 500L
        private const val ANIM_DURATION_OUT_MS = 125L
        private const val MARGIN = 150f
    }
}
