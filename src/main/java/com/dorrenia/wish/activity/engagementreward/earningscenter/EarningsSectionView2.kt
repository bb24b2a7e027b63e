/*
 * A card that shows an earnings summary. bindSection fills the title, balance, cash-out button and
 * feed title from a summary spec, or hides the whole card when the spec is null. The cash-out
 * button is active only when the spec allows cash out and cash-out details are supplied. A click
 * logs the spec's click event with logInfo and opens the cash-out activity, and the feed title
 * opens an info bottom sheet when the spec has info.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.activity.engagementreward.cashout.EngagementRewardCashOutActivity
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutDetails
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSectionSummarySpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.EarningsSectionSummaryBinding
import com.dorrenia.wish.dialog.bottomsheet.EngagementRewardInfoBottomSheet
import com.dorrenia.wish.ui.view.WishCardView
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class EarningsSectionView2(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WishCardView(context, attrs, defStyleAttr) {

    private val binding = EarningsSectionSummaryBinding.inflate(
        ViewUtils.inflater(this), contentView, true
    )

    init {
        setSection(1)
    }

    fun bindSection(
        sectionSpec: EarningsCenterSectionSummarySpec?,
        cashOutSpec: CashoutDetails?,
        logInfo: Map<String, String>
    ) {
        if (sectionSpec == null) {
            ViewUtils.hide(this)
            return
        }

        // Needed on rebind, because an earlier null spec hid the card.
        ViewUtils.show(this)
        binding.title.setTextSpec(sectionSpec.title)
        binding.balance.setTextSpec(sectionSpec.balance)
        ViewUtils.setButtonSpec(binding.button, sectionSpec.buttonSpec)
        // Both conditions must hold. Otherwise the button stays visible but disabled at half
        // alpha.
        if (sectionSpec.cashOutEnabled && cashOutSpec != null) {
            binding.button.alpha = 1.0f
            binding.button.isEnabled = true
            binding.button.setOnClickListener {
                // Logged only when the spec carries a click event id, and the activity opens
                // either way.
                sectionSpec.buttonClickEvent?.let { id ->
                    EventTracker.logEventIdWithExtras(id, logInfo)
                }
                context.run {
                    startActivity(EngagementRewardCashOutActivity.createIntent(this, cashOutSpec))
                }
            }
        } else {
            binding.button.isEnabled = false
            binding.button.alpha = 0.5f
        }
        binding.feedTitle.setTextSpec(sectionSpec.feedTitle)
        if (sectionSpec.infoSpec != null) {
            binding.feedTitle.setOnClickListener {
                EngagementRewardInfoBottomSheet.create(
                    context,
                    sectionSpec.infoSpec
                ).show()
            }
        } else {
            // Without an info spec the feed title gets no click listener, and setTextOrHide is
            // given null for it after setTextSpec ran above.
            ViewUtils.setTextOrHide(binding.feedTitle, null)
        }
    }
}
