/*
 * Full-screen sweepstakes dialog built from the fullSplashSpec part of a SweepstakesMainSpec. The
 * companion's create stores that spec together with a listener that navigates through the dialog's
 * own host activity, and createContentView later fills the views from it. The footer text gets
 * clickable spans over the form and official-rules phrases. If a phrase is not in the text, an
 * exception is reported and a separate underlined view takes over that link. Each link, the close
 * image and the action button dismiss the dialog before navigating, and storeSpec has to run
 * before the view is created or only the close image is wired.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes.splash

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.wish.activity.browse.BrowseActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.SweepstakesFullSplash
import com.dorrenia.wish.model.SweepstakesMainSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.databinding.PromotionSweepstakesViewBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.dialog.promotion.sweepstakes.SweepstakesActionListener
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.ui.timer.display.CountdownTimerText
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.DateUtil

@Suppress("DEPRECATION")
class FullSplashDialog<A : BaseActivity> : BaseDialogFragment<A>() {

    /**
     * Null when the main spec has no fullSplashSpec; createContentView then skips all spec-driven
     * views.
     */
    private var spec: SweepstakesFullSplash? = null
    private var listener: SweepstakesActionListener? = null

    companion object factory {
        @JvmStatic
        fun create(spec: SweepstakesMainSpec): FullSplashDialog<BaseActivity> {
            val dialog = FullSplashDialog<BaseActivity>()
            // Both methods look up dialog.wishActivity when called, not when created, so nothing
            // opens if the dialog has no activity at that point.
            val listener = object : SweepstakesActionListener {
                override fun openDeeplink(deeplink: String) {
                    (dialog.wishActivity)?.also {
                        DeepLinkNavigator.navigate(it, DeepLink(deeplink))
                    }
                }

                override fun openIntent(intent: Intent) {
                    (dialog.wishActivity)?.also {
                        // The caller's intent is retargeted to BrowseActivity, so the action
                        // button can pass a bare Intent().
                        intent.setClass(it.baseContext, BrowseActivity::class.java)
                    }
                    intent.putExtra("ExtraNoAnimationIntent", true)
                    dialog.wishActivity?.startActivity(intent)
                }
            }
            dialog.storeSpec(spec, listener)
            return dialog
        }
    }

    private fun storeSpec(
        spec: SweepstakesMainSpec,
        listener: SweepstakesActionListener
    ) {
        this.spec = spec.fullSplashSpec
        this.listener = listener
    }

    /**
     * Links only the first occurrence of each phrase. Example: text "Enter via form. See Official
     * Rules." with form phrase "form" gives index 10, so the form span covers [10, 14). The rules
     * phrase is found and spanned the same way, independently.
     */
    private fun buildFooterText(
        spec: SweepstakesFullSplash,
        binding: PromotionSweepstakesViewBinding
    ): SpannableString {
        val fullText = spec.footerTextSpec.text
        val footerFormDeeplinkText = spec.footerFormDeeplinkText
        val footerOfficialRulesSearchText = spec.footerOfficialRulesFooterDeeplinkText

        val formStartIndex = fullText.indexOf(footerFormDeeplinkText)
        val rulesStartIndex = fullText.indexOf(footerOfficialRulesSearchText)
        val footer = SpannableString(fullText)
        val formSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dismissDialog()
                EventTracker.EventName.CLICK_SWEEPSTAKES_FULL_SPLASH_FORM.log()
                listener?.openDeeplink(spec.footerFormDeeplink)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        val rulesSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                dismissDialog()
                EventTracker.EventName.CLICK_SWEEPSTAKES_FULL_SPLASH_OFFICIAL_RULES.log()
                listener?.openDeeplink(spec.footerOfficialRulesFooterDeeplink)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        // indexOf returns -1 when the phrase is absent, which would make an invalid span range, so
        // that case goes to the fallback view instead.
        if (formStartIndex >= 0) {
            footer.setSpan(
                formSpan,
                formStartIndex,
                formStartIndex + footerFormDeeplinkText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            // Link text not found in the footer: fall back to a separate underlined link
            CrashReporter
                .reportException(Exception("Sweepstakes Detail Splash: Form text missing"))
            setupLink(binding.optionalForm, spec.footerFormDeeplink)
        }
        if (rulesStartIndex >= 0) {
            footer.setSpan(
                rulesSpan,
                rulesStartIndex,
                rulesStartIndex + footerOfficialRulesSearchText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            // Each missing phrase is reported separately, so a footer that lacks both produces two
            // reports and shows both fallback views.
            CrashReporter
                .reportException(Exception("Sweepstakes Detail Splash: Official Rules text missing"))
            setupLink(binding.optionalRules, spec.footerOfficialRulesFooterDeeplink)
        }
        return footer
    }

    /**
     * ORs the underline flag into the existing paint flags so other flags survive. Unlike the
     * spans, clicks here dismiss and navigate without logging an event.
     */
    private fun setupLink(view: ThemedTextView, link: String) {
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        view.visibility = View.VISIBLE
        view.setOnClickListener {
            dismissDialog()
            listener?.openDeeplink(link)
        }
    }

    /**
     * Together with getDialogHeight, MATCH_PARENT on both axes makes the dialog fill the window.
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot set to true, so it is added to container. The binding root is
        // returned as the content view.
        val binding = PromotionSweepstakesViewBinding.inflate(inflater, container, true)
        val view = binding.root
        binding.imageView.setOnClickListener {
            EventTracker.EventName.CLICK_SWEEPSTAKES_FULL_SPLASH_CLOSE.log()
            dismissDialog()
        }
        spec?.also {
            binding.noteText.setTextSpec(it.titleSpec)
            binding.detailText.setTextSpec(it.subtitleSpec)
            binding.originalPriceText.setTextSpec(it.prizeAmountSpec)
            binding.prizeTypeText.setTextSpec(it.prizeTypeSpec)
            binding.priceText.setTextSpec(it.descriptionSpec)
            // Counts down to the ISO-formatted expiry and uses an empty label when the expiry text
            // is null.
            binding.promoTimer.setDisplay(
                CountdownTimerText(
                    binding.promoTimer.context,
                    DateUtil.parseIsoDate(it.expiry),
                    it.expiryTextSpec.text ?: "",
                    timerListener = object : TimerListener {
                        // Returns a fixed 500 ms tick and does not read timeParts, so the refresh
                        // rate is the same however much time is left.
                        override fun getTickInterval(timeParts: DateUtil.TimeDifference): Long {
                            return 500L
                        }
                    }
                )
            )
            ButtonSpec.bind(binding.actionButton, it.buttonSpec)
            binding.actionButton.setOnClickListener {
                dismissDialog()
                EventTracker.EventName.CLICK_SWEEPSTAKES_FULL_SPLASH_SHOP_NOW.log()
                // When the host already is BrowseActivity the button only dismisses, which leaves
                // the user on that screen; otherwise the listener starts BrowseActivity.
                if (wishActivity !is BrowseActivity) {
                    listener?.openIntent(Intent())
                }
            }
            // Built only after the other views are bound. Its fallback branches may reveal
            // binding.optionalForm or binding.optionalRules.
            binding.footerText.text = buildFooterText(it, binding)
            // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
            binding.footerText.movementMethod = LinkMovementMethod.getInstance()
        }
        // Logged on every content-view creation, including when spec is null.
        EventTracker.EventName.IMPRESSION_SWEEPSTAKES_FULL_SPLASH.log()
        return view
    }
}
