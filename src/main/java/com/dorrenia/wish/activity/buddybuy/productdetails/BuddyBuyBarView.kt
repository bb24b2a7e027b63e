/*
 * Shows a padded bar for a buddy-buy offer, with a styled background, a title and a countdown
 * timer. setup fills all three from one BuddyBuyOfferSpec and logs an impression each time it
 * runs. trackBuyButtonClick is separate, so the owner of the buy button must call it.
 */
package com.dorrenia.wish.activity.buddybuy.productdetails

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.BuddyBuyOfferSpec
import com.dorrenia.wish.data.model.asDrawable
import com.dorrenia.wish.databinding.BuddyBuyBarBinding
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getDimenPixels
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setCountdownTimer
import com.dorrenia.wish.util.setHorizontalPadding
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setVerticalPadding

class BuddyBuyBarView : ConstraintLayout {
    private val binding: BuddyBuyBarBinding = BuddyBuyBarBinding.inflate(inflater(), this, true)

    /**
     * Padding is set once at construction, so setup never has to reapply it.
     */
    init {
        setHorizontalPadding(getDimenPixels(R.dimen.sixteen_padding))
        setVerticalPadding(getDimenPixels(R.dimen.eight_padding))
    }

    /**
     * The background is built by passing the offer's gradient and the buddy_buy_blue colour to
     * asDrawable. The title and timer are then bound from the spec. The impression event is logged
     * on every call, so binding the same bar twice logs it twice.
     */
    fun setup(buddyBuyOfferSpec: BuddyBuyOfferSpec) {
        val binding = binding

        background = asDrawable(
            buddyBuyOfferSpec.backgroundGradient,
            getColor(R.color.buddy_buy_blue)
        )

        binding.title.setTextSpec(buddyBuyOfferSpec.titleSpec)

        binding.buddyBuyTimer.setCountdownTimer(buddyBuyOfferSpec.countdownTimerSpec)

        EventTracker.EventName.IMPRESSION_BUDDY_BUY_TIMER_BUY_BAR.log()
    }

    /**
     * The bar holds no button or listener of its own. Callers invoke this from their own
     * buy-button click handler.
     */
    fun trackBuyButtonClick() {
        EventTracker.EventName.CLICK_BUDDY_BUY_TIMER_BUY_BUTTON.log()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
