/*
 * Renders the splash from the activity's spec: header, info items, confirm button, and terms text
 * with FAQ and terms links. Once bound, it asks the billing presenter for the saved card. If a
 * card arrives, bindPaymentInfo shows a "change" line and reroutes the confirm button so it passes
 * that info to the billing screen. Every path to billing goes through startBillingActivity, which
 * registers BillingResultListener so that a result code of 1001 closes the splash.
 */
package com.dorrenia.wish.activity.subscription.splash

import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.subscription.SubscriptionInfoItemSpec
import com.dorrenia.wish.activity.subscription.SubscriptionSplashSpec
import com.dorrenia.wish.activity.subscription.SubscriptSpan
import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingActivity
import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingInfo
import com.dorrenia.wish.activity.subscription.faq.SubscriptionFaqActivity
import com.dorrenia.wish.activity.subscription.terms.SubscriptionTermsActivity
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.databinding.SubscriptionInfoViewBinding
import com.dorrenia.wish.ui.button.ThemedButton
import com.dorrenia.wish.util.setLinkSpec
import com.dorrenia.wish.util.createClickableSpan
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.getFormattedString
import com.dorrenia.wish.util.getString
import com.dorrenia.wish.util.setButtonSpec
import com.dorrenia.wish.util.setMargins
import com.dorrenia.wish.util.setSpanOnFirstMatch
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.SpannableBuilder

class SubscriptionSplashFragment : BaseBindingFragment<SubscriptionSplashActivity, SubscriptionInfoViewBinding>() {

    /**
     * This is null when the fragment is detached from its activity or the presenter is not a
     * SubscriptionSplashBillingFragment, and then billing is never requested.
     */
    private val billingFragment: SubscriptionSplashBillingFragment?
        get() {
            return wishActivity?.getMainPresenter() as? SubscriptionSplashBillingFragment
        }

    override fun onBindingCreated(binding: SubscriptionInfoViewBinding) {
        val spec = wishActivity?.spec
        if (spec != null) {
            EventName.IMPRESSION_SUBSCRIPTION_SPLASH.log()
            bindSpec(binding, spec)
            // Billing is requested after bindSpec, so the confirm listener from bindConfirmButton
            // is the one that bindPaymentInfo later replaces.
            billingFragment?.subscribeToBilling()
        } else {
            CrashReporter.reportException(IllegalStateException("Splash attempting to be shown with no spec passed"))
            wishActivity?.finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.subscription_splash

    override fun restoreImages() {
        binding.infoItems?.restoreImages()
    }

    override fun releaseImages() {
        binding.infoItems?.releaseImages()
    }

    private fun bindSpec(binding: SubscriptionInfoViewBinding, spec: SubscriptionSplashSpec) {
        bindCloseButton(binding.closeButton)
        bindHeader(binding, spec)
        bindItems(binding, spec.infoItems)
        bindConfirmButton(binding.confirmButton, spec.actionButtonSpec)
        bindTerms(binding.termsAndConditions, spec)
    }

    private fun bindItems(binding: SubscriptionInfoViewBinding, items: List<SubscriptionInfoItemSpec>) {
        binding.infoItems.setup(items)
        // The offset depends on laid-out positions, so it waits for a layout pass where
        // headerBackground has a nonzero height. If the height stays 0, the listener stays
        // registered.
        binding.headerBackground.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val image = binding.headerBackground
                if (image.height > 0) {
                    // Removing the listener here makes the margin be applied only once, not on
                    // every later layout pass.
                    image.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // For example, a header bottom of 600 px and a close button bottom of 120 px
                    // give the scroll view a top margin of 480 px.
                    val offset = binding.headerBackground.bottom - binding.closeButton.bottom
                    binding.scrollView.setMargins(top = offset)
                }
            }
        })
    }

    private fun bindCloseButton(view: View) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                EventName.CLICK_SUBSCRIPTION_SPLASH_DISMISS.log()
                wishActivity?.finish()
            }
        })
    }

    private fun bindConfirmButton(button: ThemedButton, buttonSpec: ButtonSpec) {
        button.setButtonSpec(buttonSpec)

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                EventName.CLICK_SUBSCRIPTION_SPLASH_BUTTON.log()
                startBillingActivity()
            }
        })
    }

    private fun bindTerms(view: TextView, spec: SubscriptionSplashSpec) {
        view.setTextSpec(spec.termsSpec)
        // Without LinkMovementMethod, the clickable spans added below would not receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance())

        // The spans go onto a copy of the terms text, and setText then replaces the plain text
        // that setTextSpec set.
        val spannable = SpannableString(spec.termsSpec.text)
        setLinkSpec(spannable, spec.faqSpec) {
            // If the fragment has no context when the link is tapped, the tap does nothing.
            context?.let {
                startActivity(SubscriptionFaqActivity.createIntent(it, spec.faqItems))
            }

        }
        setLinkSpec(spannable, spec.tcSpec) {
            context?.let {
                startActivity(SubscriptionTermsActivity.createIntent(it, spec.termItems))
            }
        }

        view.setText(spannable)
    }

    private fun bindHeader(binding: SubscriptionInfoViewBinding, spec: SubscriptionSplashSpec): Unit? {
        binding.headerTitle.setTextSpec(spec.headerTitleSpec)
        binding.headerSubtitle.setTextSpec(spec.headerSubtitleSpec)
        binding.headerCaption.setTextSpec(spec.headerCaptionSpec)

        // This returns null, leaving the plain title from setTextSpec, when the title spec or its
        // text is null.
        return spec.headerTitleSpec?.text?.let {
            val spannable = SpannableString(it)
            // Only the first '+' gets SubscriptSpan, so in "A+B+" the second '+' stays unchanged.
            setSpanOnFirstMatch(spannable, "+", SubscriptSpan())
            binding.headerTitle.setText(spannable)
        }
    }

    /**
     * With info, the billing screen gets the prefilled intent from newIntent, and otherwise the
     * base intent. The return value is null and nothing starts when the fragment has no activity.
     */
    private fun startBillingActivity(info: SubscriptionBillingInfo? = null): SubscriptionSplashActivity? {
        return wishActivity?.apply {
            // The request code comes from registering the listener, so the result is routed back
            // to BillingResultListener.
            val requestCode = addActivityResultListener(BillingResultListener)
            startActivityForResult(
                info?.let { SubscriptionBillingActivity.newIntent(this, it) } ?:
                SubscriptionBillingActivity.createBaseIntent(this),
                requestCode
            )
        }
    }

    /**
     * This is a singleton object that holds no fragment state, so it acts only on the activity
     * passed to it.
     */
    private object BillingResultListener : BaseActivity.ActivityResultListener {
        override fun onActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
            // Any other result code leaves the splash open.
            if (resultCode == 1001) {
                EventName.CLICK_PLACE_SUBSCRIPTION_ORDER_FROM_SPLASH.log()
                activity.finish()
            }
        }
    }

    fun bindPaymentInfo(info: SubscriptionBillingInfo) {
        val creditCardInfo = info.billingInfo?.getCreditCardInfo(info.cartInfo.creditCardProcessor)
        // It returns without showing the title line when the billing info, the card info for the
        // cart's processor, or the last four digits are missing.
        val lastFourDigits = creditCardInfo?.lastFourDigits ?: return
        binding.titleText.show()
        binding.titleText.setLinkTextColor(binding.titleText.getColor(R.color.wish_plus_blue))
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        val spannable = SpannableBuilder()
        spannable.append(binding.titleText.getString(R.string.charge_card_ending))
        spannable.append(" ")
        spannable.append(binding.titleText.getFormattedString(R.string.payment_visa_text, lastFourDigits))
        spannable.append(" ")
        // The clickable span opens billing without prefilled info, unlike the confirm button
        // below.
        spannable.withSpan(
            createClickableSpan {
                startBillingActivity()
            }
        )
        spannable.append(binding.titleText.getString(R.string.change))

        binding.titleText.text = spannable.build()

        // This replaces the listener from bindConfirmButton. The confirm button now logs the
        // change-billing event and passes info to the billing screen.
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                EventName.CLICK_SUBSCRIPTION_CHANGE_BILLING_BUTTON.log()
                startBillingActivity(info)
            }
        })
    }
}
