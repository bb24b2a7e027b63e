/*
 * Card for entering a referral code. bind hides the card for a null spec; otherwise it fills the
 * title, subtitle, input hint and button. The button logs its optional event with the given
 * params, then passes the typed code to the applyCode callback.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSectionReferralSpec
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.EarningsCenterSectionReferralBinding
import com.dorrenia.wish.util2.EditTextUtils
import com.dorrenia.wish.ui.view.WishCardView
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setButtonSpec
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.unhide

class ReferralSectionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WishCardView(context, attrs, defStyle) {
    private val binding = EarningsCenterSectionReferralBinding.inflate(
        inflater(),
        contentView, true
    )

    fun bind(spec: EarningsCenterSectionReferralSpec?, logInfo : Map<String, String>, applyCode: (String) -> Unit) {
        binding.apply {
            if (spec == null) {
                hide()
                return
            }
            unhide()

            title.setTextSpec(spec.title)
            subtitle.setTextSpec(spec.subtitle)
            codeInput.hint = spec.referralTextHint
            button.setButtonSpec(spec.applyButtonSpec)

            // The event is logged before the text check, so an empty submit is still logged.
            button.setOnClickListener {
                spec.buttonClickEvent?.let { EventTracker.logEventIdWithExtras(it, logInfo) }
                val referralCode = EditTextUtils.getText(codeInput)
                // Null or empty input never reaches applyCode.
                if (!referralCode.isNullOrEmpty()) {
                    applyCode(referralCode)
                }
            }
        }
    }
}
