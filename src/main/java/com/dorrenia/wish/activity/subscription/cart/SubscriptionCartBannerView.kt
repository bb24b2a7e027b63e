/*
 * Renders a cart banner from a SubscriptionCartBannerSpec and turns a click on it into a launch of
 * SubscriptionSplashActivity. The layout is inflated once at construction, and setup then fills
 * the texts, logs an impression and installs the click handler. Each call to setup logs another
 * impression and replaces the listener.
 */
package com.dorrenia.wish.activity.subscription.cart

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.activity.subscription.SubscriptSpan
import com.dorrenia.wish.activity.subscription.SubscriptionCartBannerSpec
import com.dorrenia.wish.activity.subscription.splash.SubscriptionSplashActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SubscriptionCartBannerBinding
import com.dorrenia.wish.util.baseActivity
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.setSpanOnFirstMatch
import com.dorrenia.wish.util.setTextSpec

/**
 * Banner shown in the cart that opens the subscription splash screen when clicked.
 */
class SubscriptionCartBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding = SubscriptionCartBannerBinding.inflate(inflater(), this, true)

    fun setup(spec: SubscriptionCartBannerSpec) {
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_CART_BANNER.log()

        binding.title.setTextSpec(spec.titleSpec)
        // This overwrites the text that setTextSpec just set. It uses a SpannableString of the
        // same title text, passed to setSpanOnFirstMatch with "+" and a SubscriptSpan.
        binding.title.text = SpannableString(spec.titleSpec.text).apply {
            setSpanOnFirstMatch(this, "+", SubscriptSpan())
        }
        binding.subtitle.setTextSpec(spec.subtitleSpec)

        binding.root.setOnClickListener {
            EventTracker.EventName.CLICK_SUBSCRIPTION_CART_BANNER.log()
            // The click is logged even when nothing opens: no activity starts if baseActivity is
            // null or the spec has no splashSpec.
            baseActivity?.let { activity ->
                spec.splashSpec?.let { splashSpec ->
                    activity.startActivity(SubscriptionSplashActivity.createIntent(activity, splashSpec))
                }
            }
        }
    }
}
