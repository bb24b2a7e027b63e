/*
 * Shows a timer animation for earning an engagement reward, then swaps it for the earned amount.
 * bind starts playback when a product is given, and TimerProgressListener writes each frame's
 * progress into EngagementRewardManager. When playback ends, startEarn is called for the product.
 * updateProgress reads that shared progress back, so a newly bound view resumes where the timer
 * stood, or shows the amount view once progress reaches 1 or no reward remains.
 */
package com.dorrenia.wish.engagementreward.earn

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dorrenia.home.R
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.EngagementRewardTimerViewBinding
import com.dorrenia.wish.ui.text.OutlineSpan
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimen
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setDuration
import com.dorrenia.wish.util.show

class EngagementRewardTimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: EngagementRewardTimerViewBinding =
        EngagementRewardTimerViewBinding.inflate(inflater(), this, true)

    /**
     * Pads the amount with one space on each side and outlines only the amount, with a
     * four_padding stroke in power-hour blue or the standard outline color. For "$5" the text is "
     * $5 " and the span runs from index 1 to 3, covering "$5".
     */
    private fun buildAmountText(amountText: String, isPowerHour: Boolean): CharSequence {
        val text = " $amountText "
        val outlineSpan = OutlineSpan(
            getColor(
                when {
                    isPowerHour -> R.color.power_hour_blue
                    else -> R.color.engagement_reward_amount_outline
                }
            ),
            getDimen(R.dimen.four_padding).toFloat()
        )
        val rewardAmountString = SpannableString(text)
        // Outline only the amount, not the padding spaces around it
        rewardAmountString.setSpan(outlineSpan, 1, text.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return rewardAmountString
    }

    /**
     * Shared by playTimerAnimation and updateProgress. It is true once the shared progress is at
     * or past 1, or when EngagementRewardManager reports no reward.
     */
    private fun isAnimationComplete(): Boolean {
        return EngagementRewardManager.progress >= 1f || !EngagementRewardManager.hasReward()
    }

    /**
     * Starts earning through EngagementRewardManager with the product id, its aerKey and the
     * power-hour flag.
     */
    private fun syncProductReward(
        product: Product,
        isPowerHour: Boolean
    ) {
        val productId = product.productId

        EngagementRewardManager.startEarn(
            productId,
            product.aerKey,
            isPowerHour
        )
    }

    private fun playTimerAnimation(
        timerOffset: Int,
        product: Product,
        isPowerHour: Boolean,
    ) {
        val animationView = binding.lottieView

        // An already finished timer is not replayed, so no second end listener can earn the reward
        // again.
        if (isAnimationComplete()) {
            return
        }

        animationView.setDuration(timerOffset)

        // Earn the reward once the timer animation finishes
        animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                syncProductReward(product, isPowerHour)
            }
        })

        // Each frame's value goes into EngagementRewardManager.progress, which isAnimationComplete
        // and updateProgress read.
        animationView.addAnimatorUpdateListener(TimerProgressListener)
        animationView.playAnimation()

        EngagementRewardManager.showRewardView(animationView)
    }

    /**
     * When complete, shows the amount view with null text. Otherwise it moves the animation to the
     * shared progress so it matches the timer's current position.
     */
    fun updateProgress() {
        if (isAnimationComplete()) {
            setAmountText()
        } else {
            val animationView = binding.lottieView
            animationView.progress = EngagementRewardManager.progress
        }
    }

    fun bind(
        timerOffset: Int,
        product: Product?,
        isPowerHour: Boolean
    ) {
        if (product != null) {
            playTimerAnimation(timerOffset, product, isPowerHour)
        }

        // Chooses the power-hour or standard animation resource, then syncs the view to the shared
        // progress.
        binding.lottieView.setAnimation(
            when {
                isPowerHour -> R.raw.power_hour_timer_animation
                else -> R.raw.aer_timer_animation
            }
        )
        updateProgress()
    }

    /**
     * updateProgress calls this with no arguments, which leaves the text null. Callers that pass
     * an amount get the padded, outlined text, and the default isPowerHour of false picks the
     * standard outline color.
     */
    fun setAmountText(
        amountText: String? = null,
        isPowerHour: Boolean = false
    ) {
        val amountEarnedText = binding.amountEarnedText
        amountEarnedText.text = amountText?.let {
            buildAmountText(it, isPowerHour)
        }
        // Replace the timer animation with the earned amount
        binding.lottieView.hide()
        binding.amountEarnedText.show()
        binding.iconImage.show()
    }

    init {
        // Animates the hide and show swap between the animation view and the amount and icon
        // views.
        layoutTransition = LayoutTransition()
    }
}
