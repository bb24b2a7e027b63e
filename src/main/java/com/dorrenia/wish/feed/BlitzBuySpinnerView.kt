/*
 * Shows a feed spinner that slides sideways while spinning, rests, then slides again, and reacts
 * to a tap by working with the browse tab selector. playAnimation stores a seen flag in
 * PreferenceStore, makes the view visible and starts animateLeft. When the rotation in animateLeft
 * ends, its listener calls animateRight, which waits the display delay before moving both images.
 * Durations come from spinnerSpec when it has values, otherwise from fixed defaults. The tap
 * handler uses tabSelector only if it was assigned before the tap; when it is null the tap just
 * logs and hides.
 */
package com.dorrenia.wish.feed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.activity.browse.TabSelector
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.BlitzBuyFeedSpinnerBinding
import com.dorrenia.wish.model.BlitzBuySpinnerSpec
import com.dorrenia.wish.util2.PreferenceStore
import com.dorrenia.wish.util2.ScreenUtil
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.show

class BlitzBuySpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
ConstraintLayout(context, attrs, defStyle) {
    private val binding: BlitzBuyFeedSpinnerBinding = BlitzBuyFeedSpinnerBinding.inflate(inflater(), this, true)
    /**
     * Flips the sign in right-to-left layouts, so the first slide heads toward the start edge in
     * both directions (left in LTR, right in RTL).
     */
    private val direction: Float = if (ScreenUtil.isRtl()) -1.0f else 1.0f
    var spinnerSpec: BlitzBuySpinnerSpec? = null
    var tabSelector: TabSelector? = null
    /**
     * Reads the persisted key that playAnimation writes, so it stays true across view instances
     * once any spinner has played.
     */
    val seen: Boolean
        get() = PreferenceStore.getBoolean(HAS_SEEN_BB_ANIMATION, false)

    init {
        // Starts invisible; only playAnimation makes it visible.
        hide(this)
        binding.spinnerOverlayImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                EventTracker.EventName.CLICK_FEED_BLITZ_BUY_SPINNER.log()
                // Calls isFilterSelected with the blitz buy key, and with the deal dash key only
                // when the tab selector is present and that first call returns false.
                val selector = tabSelector
                // Fall back to the deal dash tab when the blitz buy tab can't be selected
                if (selector != null && !selector.isFilterSelected("blitz_buy__tab")) {
                    selector.isFilterSelected("deal_dash__tab")
                }
                // Hides the spinner after every tap, whatever the selector calls returned.
                hide(this@BlitzBuySpinnerView)
            }
        })
    }

    private fun animateLeft(): AnimatorSet {
        // Single-value ofFloat animates from the current translationX to this absolute target in
        // pixels. In LTR with defaults, both images move from 0 to -210 px over 1000 ms.
        val overlayTranslation: ObjectAnimator = ObjectAnimator.ofFloat(binding.spinnerOverlayImage, "translationX", direction * -210f).setDuration(spinnerTranslationDuration)
        val imageTranslation: ObjectAnimator = ObjectAnimator.ofFloat(binding.spinnerImage, "translationX", direction * -210f).setDuration(spinnerTranslationDuration)
        // 3600 degrees is ten full turns, 3000 ms by default, slowing toward the end through the
        // decelerate interpolator.
        val overlayRotation: ObjectAnimator = ObjectAnimator.ofFloat(binding.spinnerOverlayImage, "rotation", 3600f).setDuration(spinnerRotationDuration)
        overlayRotation.setInterpolator(DecelerateInterpolator())
        // Chaining on the rotation rather than the set means the return slide is scheduled once
        // the spin finishes, which is the longest part with the default durations.
        overlayRotation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animateRight()
            }

        })
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(overlayTranslation, imageTranslation, overlayRotation)
        animatorSet.start()
        return animatorSet
    }

    private fun animateRight(): AnimatorSet {
        // Targets are absolute, so in LTR the images travel from -210 to +210, a 420 px move.
        val overlayTranslation = ObjectAnimator.ofFloat(binding.spinnerOverlayImage, "translationX", direction * 210f).setDuration(spinnerTranslationDuration)
        val imageTranslation = ObjectAnimator.ofFloat(binding.spinnerImage, "translationX", direction * 210f).setDuration(spinnerTranslationDuration)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(overlayTranslation, imageTranslation)
        // The delay is the display duration, so with defaults the spinner rests 3000 ms after
        // spinning before it moves.
        animatorSet.setStartDelay(spinnerDelayDuration)
        animatorSet.start()
        return animatorSet
    }

    /**
     * The duration getters read spinnerSpec each time they are called, so a spec set after
     * playAnimation still changes the delay animateRight uses.
     */
    private val spinnerDelayDuration: Long
        get() {
            val specifiedDuration = spinnerSpec?.displayDurationMs
            return specifiedDuration ?: 3000
        }

    private val spinnerRotationDuration: Long
        get() {
            val specifiedDuration = spinnerSpec?.rotationDurationMs
            return specifiedDuration ?: 3000
        }

    private val spinnerTranslationDuration: Long
        get() {
            val specifiedDuration = spinnerSpec?.translationDurationMs
            return specifiedDuration ?: 1000
        }

    fun playAnimation() {
        // Writes the flag before any animation runs, so seen is true even if the animation never
        // completes.
        PreferenceStore.putBoolean(HAS_SEEN_BB_ANIMATION, true)
        show(this)
        animateLeft()
        EventTracker.EventName.IMPRESSION_FEED_BLITZ_BUY_SPINNER.log()
    }

    fun setSpec(spec: BlitzBuySpinnerSpec) {
        if (spinnerSpec == spec) {
            return
        }
        spinnerSpec = spec
    }

    companion object {
        /**
         * Preference key shared by the seen getter and playAnimation.
         */
        const val HAS_SEEN_BB_ANIMATION = "hasSeenBBAnimation"
    }
}
