/*
 * Singleton update listener that copies a timer animation's current Float value into
 * EngagementRewardManager.progress and ignores frames whose value is not a Float.
 */
package com.dorrenia.wish.engagementreward.earn

import android.animation.ValueAnimator

internal object TimerProgressListener : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = (animation.animatedValue as? Float) ?: return
        EngagementRewardManager.progress = progress
    }
}
