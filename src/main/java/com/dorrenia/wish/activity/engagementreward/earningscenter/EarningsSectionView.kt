/*
 * Card that shows the invite section, inflating its layout into the card content once at
 * construction. bind hides the card for a null spec; otherwise it fills the texts, button and
 * timer and wires three click targets. Each target first logs its optional event id with the given
 * params, then acts: the button opens a deeplink or a share sheet, the action text opens the
 * learn-more dialog and the code background copies the referral code.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSectionInviteSpec
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreDialog
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.databinding.EarningsCenterSectionInviteBinding
import com.dorrenia.wish.util2.ClipboardHelper
import com.dorrenia.wish.util2.IntentUtils
import com.dorrenia.wish.ui.view.WishCardView
import com.dorrenia.wish.util.findBaseActivity
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.openDeeplink
import com.dorrenia.wish.util.setButtonSpec
import com.dorrenia.wish.util.setCountdownTimer
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.unhide

class EarningsSectionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WishCardView(context, attrs, defStyle) {
    /**
     * Inflated once and attached to contentView; later bind calls reuse these views and replace
     * their click listeners.
     */
    private val binding = EarningsCenterSectionInviteBinding.inflate(
        inflater(),
        contentView, true
    )

    fun bind(spec: EarningsCenterSectionInviteSpec?, logInfo : Map<String, String>) {
        binding.apply {
            // On a null spec the card hides and listeners from an earlier bind stay attached.
            if (spec == null) {
                hide()
                return
            }
            unhide()

            title.setTextSpec(spec.title)
            button.setButtonSpec(spec.buttonSpec)
            actionText.setTextSpec(spec.learnMoreText)
            referralCodeDescription.setTextSpec(spec.referralCodeDescription)
            referralCode.setTextSpec(spec.referralCodeSpec)

            button.setOnClickListener {
                spec.buttonClickEvent?.let { EventTracker.logEventIdWithExtras(it, logInfo) }
                with(spec) {
                    // A deeplink wins over native share; for example, with both set, only
                    // openDeeplink runs.
                    when {
                        inviteButtonDeeplink != null -> openDeeplink(inviteButtonDeeplink)
                        // The share intent starts only if a base activity is found; otherwise the
                        // click does nothing after logging.
                        inviteButtonNativeShareSpec != null -> {
                            findBaseActivity()?.startActivity(
                                IntentUtils.createShareIntent(
                                    inviteButtonNativeShareSpec.subject,
                                    inviteButtonNativeShareSpec.message
                                )
                            )
                        }
                        else -> CrashReporter.reportException(IllegalStateException("No deeplink or native share link"))
                    }
                }
            }

            actionText.setOnClickListener {
                spec.actionTextClickEvent?.let { EventTracker.logEventIdWithExtras(it, logInfo) }
                // The dialog opens only when the spec has a learn-more spec and a base activity is
                // found.
                spec.learnMoreSpec?.let { learnMore ->
                    findBaseActivity()?.let { activity ->
                        EngagementRewardsLearnMoreDialog.create(activity, learnMore).show()
                    }
                }
            }

            referralCodeBg.setOnClickListener {
                spec.codeCopyEvent?.let { EventTracker.logEventIdWithExtras(it, logInfo) }
                // The copied toast shows only when copyText reports success.
                if (ClipboardHelper.copyText(spec.referralCode)) {
                    ClipboardHelper.showCopiedToast(context)
                }
            }
            // The countdown timer is set again on every bind with a non-null spec.
            timer.setCountdownTimer(spec.countdownTimerSpec)
        }
    }
}
