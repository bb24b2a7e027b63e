/*
 * Shows a banner offering a coupon for switching payment method. setup is the entry point: a null
 * spec hides the view, and otherwise it shows the view, stores the spec, and sets the background
 * and title. It then binds the image and description and logs an impression. Because spec is
 * lateinit, the private helpers must run only after setup has assigned it. alreadyLogged limits
 * the impression to one per view instance, even across repeated setup calls.
 */
package com.dorrenia.wish.activity.cart.offer

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.data.model.SwitchPaymentMethodCouponSpec
import com.dorrenia.wish.databinding.SwitchPaymentMethodCouponHeaderViewBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setFormattedTextSpec
import com.dorrenia.wish.util.setTextSpec

class SwitchPaymentMethodCouponHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: SwitchPaymentMethodCouponHeaderViewBinding = SwitchPaymentMethodCouponHeaderViewBinding.inflate(ViewUtils.inflater(this), this, true)
    /**
     * Reading this before a non-null setup throws UninitializedPropertyAccessException.
     */
    lateinit var spec: SwitchPaymentMethodCouponSpec
    /**
     * This is public and mutable, so outside code can reset it to false to allow another
     * impression log.
     */
    var alreadyLogged: Boolean = false

    // Appends styledText after fixedText, highlighted in bold, slightly larger and in gray0.
    private fun buildDescriptionSpan(fixedText: String, styledText: String): SpannableString {
        // The +2 skips the two spaces that join the strings. For example, "Save" and "10%" give
        // "Save  10%", start 6 and end 9, so the styling covers exactly "10%".
        val startIndex = fixedText.length + 2
        val endIndex = startIndex + styledText.length
        return SpannableString("$fixedText  $styledText").apply {
            setSpan(
                ForegroundColorSpan(ViewUtils.getColor(this@SwitchPaymentMethodCouponHeaderView, R.color.gray0)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1.1f), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun logImpressionOnce() {
        if (alreadyLogged) {
            return
        }
        // A missing promo code is sent as an empty string; the payment mode is sent as its
        // toString() value.
        EventTracker.EventName.IMPRESSION_SWITCH_PAYMENT_COUPON_BANNER.logWithMap(
            mapOf(
                "promo_code" to (spec.promoCode ?: ""),
                "switch_to_payment_mode" to spec.paymentMode.toString()
            )
        )
        // Set only after the log call, so a later setup call returns early above.
        alreadyLogged = true
    }

    private fun bindDescription() {
        // With no descriptionSpec, the description keeps whatever an earlier bind left there, and
        // the subtitle is skipped.
        spec.descriptionSpec ?: return
        binding.description.setFormattedTextSpec(spec.descriptionSpec ?: return)
        // Only the plain characters of the formatted text carry into the new SpannableString. The
        // new spans apply to the appended subtitle alone.
        spec.subtitle?.let {
            binding.description.text = buildDescriptionSpan(
                fixedText = binding.description.text.toString(),
                styledText = it
            )
        }
    }

    private fun bindImage() {
        // A URL shows the icon, and a missing one hides it, so rebinding without an image clears
        // the earlier visibility.
        spec.imageUrl?.let {
            binding.couponIcon.setImageUrl(it)
            ViewUtils.show(binding.couponIcon)
        } ?: ViewUtils.hide(binding.couponIcon)
    }

    fun setup(spec: SwitchPaymentMethodCouponSpec?) {
        // Hides the whole header and keeps any earlier spec unchanged.
        spec ?: run {
            ViewUtils.hide(this)

            return
        }
        ViewUtils.show(this)
        this.spec = spec
        setBackgroundColor(ViewUtils.getColor(this, R.color.gray6))
        setTextSpec(binding.title, spec.titleSpec)

        bindImage()
        bindDescription()
        // Runs last, after spec is assigned, because the log reads its promo code and payment
        // mode.
        logImpressionOnce()
    }
}
