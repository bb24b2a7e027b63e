/*
 * A horizontal row in which the text column takes all the width the button leaves and the button
 * wraps its label. bindReward may be called again on the same view. Each call replaces the texts,
 * the enabled state and the click target.
 */
package com.dorrenia.wish.activity.rewards.redesign

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrenia.home.R
import com.dorrenia.wish.model.RedeemableReward
import com.dorrenia.wish.ui.button.ThemedButton

/**
 * One coupon the user can apply: its title and description beside an apply button; a tap on the
 * button hands the coupon to onClick.
 */
class CouponRewardRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val titleView = TextView(context)
    private val descriptionView = TextView(context)
    private val applyButton = ThemedButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.sixteen_padding)
        setPadding(padding, padding, padding, padding)
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(descriptionView)
        }
        // A width of 0 with weight 1 makes the text column fill what the button leaves, so long
        // descriptions wrap instead of pushing the button off the row.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(applyButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * buttonText is the apply button's label; null shows the coupon's own redeem button text. A
     * coupon that is already redeemed cannot be applied again.
     */
    fun bindReward(reward: RedeemableReward, onClick: (RedeemableReward) -> Unit, buttonText: String? = null) {
        titleView.text = reward.title
        descriptionView.text = reward.description
        // A given buttonText, for example "Apply", overrides the coupon's own label; null falls
        // back to redeemButtonText.
        applyButton.text = buttonText ?: reward.redeemButtonText
        applyButton.isEnabled = !reward.isRedeemed
        // Set on every bind, so a reused row calls back with its current coupon rather than an
        // earlier one.
        applyButton.setOnClickListener { onClick(reward) }
    }
}
