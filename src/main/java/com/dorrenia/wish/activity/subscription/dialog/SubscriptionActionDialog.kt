/*
 * Shows a bottom sheet telling the user an action is locked behind a subscription, with its
 * content taken from a SubscriptionActionLockDialogSpec. The constructor is private, so every
 * instance comes from create, which builds the sheet and then calls populate before returning it.
 * populate logs an impression and applies the spec's title, subtitle and button. It then wires the
 * button to open SubscriptionSplashActivity and the lock icon to cancel the sheet. All three
 * events carry the same source map.
 */
package com.dorrenia.wish.activity.subscription.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.view.LayoutInflater
import com.dorrenia.wish.activity.subscription.SubscriptSpan
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec
import com.dorrenia.wish.activity.subscription.splash.SubscriptionSplashActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SubscriptionActionLockedBinding
import com.dorrenia.wish.ui.text.TextStyleSpan
import com.dorrenia.wish.util.setButtonSpec
import com.dorrenia.wish.util.setSpanOnFirstMatch
import com.dorrenia.wish.util.setTextSpec
import com.google.android.material.bottomsheet.BottomSheetDialog

class SubscriptionActionDialog private constructor(context: Context) :
    BottomSheetDialog(context) {
    /**
     * The layout is inflated without a parent and set as the sheet's content in apply, so its
     * views exist by the time populate runs.
     */
    private val binding = SubscriptionActionLockedBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    ).apply {
        setContentView(this.root)
    }

    private fun populate(spec: SubscriptionActionLockDialogSpec, source: String) {
        with(binding) {
            // One map is shared by the impression and both click events, so all three report the
            // same source.
            val map = mapOf("source" to source)
            EventTracker.EventName.IMPRESSION_SUBSCRIPTION_DIALOG.logWithMap(map)
            title.setTextSpec(spec.titleSpec)
            subtitle.setTextSpec(spec.subtitleSpec)
            actionButton.setButtonSpec(spec.actionButtonSpec)

            // This runs after setTextSpec so it wraps the final title text; SubscriptSpan targets
            // only the first "+" in it.
            title.text = SpannableString(title.text).also {
                setSpanOnFirstMatch(it, "+", SubscriptSpan())
            }

            // Bolding happens only when the spec has a subtitleBoldSpec, and its text is matched
            // against the subtitle already set above.
            spec.subtitleBoldSpec?.let {
                subtitle.text = SpannableString(subtitle.text).also { spannable ->
                    setSpanOnFirstMatch(spannable, it.text, TextStyleSpan(Typeface.BOLD))
                }
            }
            actionButton.setOnClickListener {
                EventTracker.EventName.CLICK_SUBSCRIPTION_DIALOG_ACTION_BUTTON.logWithMap(map)
                context.startActivity(
                    SubscriptionSplashActivity.createIntent(context, spec.splashSpec)
                )
                // dismiss closes the sheet after the splash activity is started, so backing out of
                // the splash does not show this sheet again.
                dismiss()
            }
            lockIcon.setOnClickListener {
                EventTracker.EventName.CLICK_SUBSCRIPTION_DIALOG_DISMISS.logWithMap(map)
                // cancel, unlike dismiss in the action path, also notifies any cancel listener
                // before closing the sheet.
                cancel()
            }

        }
    }

    companion object {
        /**
         * This is the only way to get an instance, so a dialog is never shown unpopulated.
         */
        fun create(
            context: Context,
            spec: SubscriptionActionLockDialogSpec,
            source: String
        ) = SubscriptionActionDialog(context).apply {
            populate(spec, source)
        }
    }
}
