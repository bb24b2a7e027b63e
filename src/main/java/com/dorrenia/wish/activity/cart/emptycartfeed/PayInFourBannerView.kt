/*
 * Shows a pay-in-four banner in the empty-cart feed. bindFeed fills the conditions line with the
 * minimum amount and wires the footer tap to log an event and ask the feed fragment to load the
 * learn-more info. When that info arrives it goes to setKlarnaInfo, which opens a bottom-sheet
 * dialog whose conditions text is the same minimum amount. bindFeed must therefore run before any
 * dialog is shown.
 */
package com.dorrenia.wish.activity.cart.emptycartfeed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo
import com.dorrenia.wish.databinding.KlarnaPayInFourBannerBinding
import com.dorrenia.wish.dialog.bottomsheet.KlarnaPayInFourLearnMoreDialog
import com.dorrenia.wish.util.ViewUtils

class PayInFourBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: KlarnaPayInFourBannerBinding
    /**
     * Set only by bindFeed. Reading it in showInfoDialog before then throws, because a lateinit
     * property has no default value.
     */
    private lateinit var minAmountForPayInFour: String

    init {
        binding = KlarnaPayInFourBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The learn-more info the fragment fetched after a tap on the footer; it opens the dialog.
     */
    fun setKlarnaInfo(info: KlarnaPayInFourLearnMoreInfo) = showInfoDialog(info)

    fun showInfoDialog(info: KlarnaPayInFourLearnMoreInfo) {
        val dialog = KlarnaPayInFourLearnMoreDialog.create(getContext())
        dialog.setConditionsText(minAmountForPayInFour)
        dialog.bindDetails(info)
        dialog.show()
    }

    /**
     * Calling this again replaces the stored amount and the click listener, so only the most
     * recently passed fragment is asked to load info.
     */
    fun bindFeed(feedFragment: EmptyCartFeedFragment, minAmountForPayInFour: String) {
        this.minAmountForPayInFour = minAmountForPayInFour
        val subtitle = binding.payInFourConditions
        subtitle.text = ViewUtils.getFormattedString(
            this,
            R.string.klarna_pay_in_four_condition,
            minAmountForPayInFour
        )
        val learnMoreTextView = binding.footerText
        learnMoreTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                EventTracker.EventName.CLICK_PAY_IN_FOUR_BANNER_LEARN_MORE.log()
                feedFragment.loadExpressInfo()
            }
        })
    }
}
