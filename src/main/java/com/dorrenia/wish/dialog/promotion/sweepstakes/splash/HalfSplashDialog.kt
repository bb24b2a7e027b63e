/*
 * Bottom-sheet teaser for a sweepstakes that leads to the full-screen splash. The view binding is
 * inflated and set as content during construction, so bind can fill the views straight away;
 * callers create the sheet and then call bind, which returns the sheet for chaining. bind fills
 * text, countdown timer, button and a footer from halfSplashSpec. Its button dismisses the sheet
 * and shows a FullSplashDialog built from the same main spec. The footer links one official-rules
 * phrase the same way the full splash does, with an underlined fallback view when the phrase is
 * missing.
 */
package com.dorrenia.wish.dialog.promotion.sweepstakes.splash

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.SweepstakesHalfSplash
import com.dorrenia.wish.model.SweepstakesMainSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.databinding.PromotionSweepstakesBottomSheetBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.ui.timer.display.CountdownTimerText
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util2.DateUtil

class HalfSplashDialog(val baseActivity: BaseActivity) : WishBottomSheet(baseActivity) {

    /**
     * Created when the object is constructed, with the activity's inflater, so every view exists
     * before bind runs.
     */
    private val binding =
        PromotionSweepstakesBottomSheetBinding.inflate(LayoutInflater.from(baseActivity))

    init {
        setContentView(binding.root)
    }

    companion object factory {
        @JvmStatic
        fun create(baseActivity: BaseActivity): HalfSplashDialog {
            return HalfSplashDialog(baseActivity)
        }
    }

    /**
     * Used by both the footer span and the fallback view, so every deeplink opened here is logged
     * as an official-rules click. The sheet is dismissed before navigating through the stored
     * activity.
     */
    private fun openDeeplink(deeplink: String) {
        dismiss()
        EventTracker.EventName.CLICK_SWEEPSTAKES_HALF_SPLASH_OFFICIAL_RULES.log()
        DeepLinkNavigator.navigate(baseActivity, DeepLink(deeplink))
    }

    /**
     * Links only the first occurrence of the phrase. Example: text "See Official Rules for
     * details" with phrase "Official Rules" gives start 4 and a span of [4, 18).
     */
    private fun buildFooterText(spec: SweepstakesHalfSplash): SpannableString {
        val footerDeeplinkText = spec.footerDeeplinkText
        val fullText = spec.footerTextSpec.text

        val footer = SpannableString(spec.footerTextSpec.text)
        val startIndex = fullText.indexOf(footerDeeplinkText)
        val rulesSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openDeeplink(spec.footerDeeplink)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        // A missing phrase gives -1 from indexOf, so that case goes to the fallback view instead
        // of producing an invalid span range.
        if (startIndex >= 0) {
            footer.setSpan(
                rulesSpan,
                startIndex,
                startIndex + footerDeeplinkText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            // Link text not found in the footer: fall back to a separate underlined link
            CrashReporter
                .reportException(Exception("Sweepstakes Half Splash: Official Rules text missing"))
            setupRulesLink(binding.optionalRules, spec.footerDeeplink)
        }
        return footer
    }

    /**
     * ORs the underline flag into the existing paint flags and makes the view visible.
     */
    private fun setupRulesLink(view: ThemedTextView, link: String) {
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        view.visibility = View.VISIBLE
        view.setOnClickListener { openDeeplink(link) }
    }

    /**
     * With a null halfSplashSpec the text, timer and footer stay unbound, but the button listener
     * and the impression log below still run.
     */
    fun bind(spec: SweepstakesMainSpec): HalfSplashDialog {
        spec.halfSplashSpec?.also {
            binding.actionText.setTextSpec(it.titleSpec)
            binding.footer.setTextSpec(it.subtitleSpec)
            binding.label.setTextSpec(it.prizeAmountSpec)
            binding.badge.setTextSpec(it.prizeTypeSpec)
            binding.description.setTextSpec(it.descriptionSpec)
            // Same setup as the full splash: counts down to the parsed ISO expiry, re-rendering
            // every 500 ms, with an empty label if the text is null.
            binding.timer.setDisplay(
                CountdownTimerText(
                    context,
                    DateUtil.parseIsoDate(it.expiry),
                    it.expiryTextSpec.text ?: "",
                    timerListener = object : TimerListener {
                        override fun getTickInterval(timeParts: DateUtil.TimeDifference): Long {
                            return 500L
                        }
                    }
                )
            )
            ButtonSpec.bind(binding.button, it.buttonSpec)
            binding.footerText.text = buildFooterText(it)
            binding.footerText.movementMethod = LinkMovementMethod.getInstance()

        }
        // Receives the whole SweepstakesMainSpec so FullSplashDialog.create can read its
        // fullSplashSpec. The sheet is dismissed before the full splash is shown.
        binding.button.setOnClickListener {
            dismiss()
            EventTracker.EventName.CLICK_SWEEPSTAKES_HALF_SPLASH_LEARN_MORE.log()
            baseActivity.showDialog(
                FullSplashDialog.create(spec)
            )
        }
        // Logged when bind is called, not when the sheet is actually displayed.
        EventTracker.EventName.IMPRESSION_SWEEPSTAKES_HALF_SPLASH.log()
        return this
    }

}
