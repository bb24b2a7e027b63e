/*
 * Single vote button made of a Lottie icon, a label and a compact count, and listening to its own
 * icon animation. Every animation start, cancel and end puts the icon back at progress 0, so a
 * played vote animation finishes on the first frame. setVoted switches the selected state and
 * recolors all three parts using the voted or unvoted color resource, so those resources must be
 * set before it is called.
 */
package com.dorrenia.wish.activity.productdetails

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.dorrenia.home.R
import com.dorrenia.wish.databinding.ProductRatingVoteButtonBinding
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getFormattedString
import com.dorrenia.wish.util.hide
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow

class ProductRatingVoteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    Animator.AnimatorListener {

    private val binding = ProductRatingVoteButtonBinding.inflate(LayoutInflater.from(context), this, true)
    var voteIcon: Int = 0
        set(value) {
            binding.voteIcon.setAnimation(value)
            field = value
        }
    var voteText: String = ""
        set(value) {
            binding.voteText.text = value
            field = value
        }

    var unvotedButtonColor: Int = R.color.gray3

    var votedButtonColor: Int = R.color.secondary

    /**
     * Zero shows an empty label; any other value, including a negative one, goes through
     * formatCount.
     */
    var voteCount: Int = 0
        set(value) {
            val label = if (abs(value) > 0) {
               formatCount(value, 1)
            } else {
                ""
            }
            binding.voteCount.text = label
            field = value
        }

    init {
        binding.voteIcon.addAnimatorListener(this)
    }

    private fun resetVoteIcon() {
        binding.voteIcon.progress = 0f
    }

    /**
     * Truncates rather than rounds to the given decimals. With decimals 1, f is 10, so 1234 gives
     * floor(12.34)/10 = 1.2 for short_thousand, and 2,560,000 gives 2.5 for short_million. Values
     * below 1000, including negatives, print as plain integers.
     */
    private fun formatCount(count: Int, decimals: Int): String {
        val f = 10.0.pow(decimals.toDouble())
        return if (count >= 1e6) {
            getFormattedString(R.string.short_million, floor(count / (1e6 / f)) / f)
        } else if (count >= 1000) {
            getFormattedString(R.string.short_thousand, floor(count / (1000 / f)) / f)
        } else {
            count.toString()
        }
    }

    fun playVoteAnimation() {
        binding.voteIcon.cancelAnimation()
        binding.voteIcon.playAnimation()
    }

    fun hideVoteCount() {
        hide(binding.voteCount)
    }

    fun hideVoteText() {
        hide(binding.voteText)
    }

    fun shrinkVoteIcon() {
        binding.voteIcon.scale = .1f
    }

    override fun onAnimationCancel(animation: Animator) {
        resetVoteIcon()
    }

    /**
     * Cancelling as well as resetting after the end leaves the icon stopped on its first frame.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.voteIcon.cancelAnimation()
        resetVoteIcon()
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }

    override fun onAnimationStart(animation: Animator) {
        resetVoteIcon()
    }

    @SuppressLint("ViewExtensionCandidate")
    fun setVoted(voted: Boolean) {
        super.setSelected(voted)
        binding.apply {
            voteIcon.cancelAnimation()
            voteIcon.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, ClearColorFilterCallback)
            val color = getColor(if (voted) votedButtonColor else unvotedButtonColor)
            voteIcon.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, TintColorFilterCallback(color))
            voteCount.setTextColor(color)
            voteText.setTextColor(color)
        }
    }
}
