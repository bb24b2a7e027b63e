/*
 * Shows an overdue-payment header in the cart when a spec is given, and hides the view when the
 * spec is null. bind fills the title, button and description from the spec. It attaches two click
 * listeners, each of which opens a deep link from the spec and logs its own click event. It then
 * makes the view visible and logs an impression. Listeners are attached only when the hosting
 * activity resolves, so without one the texts still show but no new listener is set.
 */
package com.dorrenia.wish.activity.cart.installments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.model.OverduePaymentSpec
import com.dorrenia.wish.databinding.OverduePaymentHeaderBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.util.activity
import com.dorrenia.wish.util.inflater

class OverduePaymentHeaderView : ConstraintLayout {
    private val binding = OverduePaymentHeaderBinding.inflate(inflater(), this, true)

    /**
     * Extras sent with the impression event only; the click events send the activity's own logging
     * extras instead.
     */
    private val analyticsParams = mapOf(
        "type" to "cartHeader"
    )

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    fun bind(spec: OverduePaymentSpec?, cartContext: CartContext) {
        // A null spec hides the whole header and returns before any text is set or any impression
        // is logged.
        spec ?: run {
            visibility = View.GONE
            return
        }

        binding.title.text = spec.title
        binding.payNowButton.text = spec.payNowButton
        binding.description.text = spec.message

        activity?.let {
            binding.payNowButton.setOnClickListener(PrimaryClickListener(it, this, spec))
            binding.subtitleText.setOnClickListener(SecondaryClickListener(it, this, spec))
        }

        visibility = View.VISIBLE
        // Logged on every bind call that has a spec, so rebinding the same spec logs the
        // impression again.
        EventTracker.logEventIdWithExtras(spec.impressionEvent, analyticsParams)
    }

    private class PrimaryClickListener(
        private val activity: BaseActivity,
        private val view: OverduePaymentHeaderView,
        private val spec: OverduePaymentSpec,
    ) : OnClickListener {
        /**
         * Pay-now path: opens payNowDeeplink first, then logs clickPayEvent with the activity's
         * extras.
         */
        override fun onClick(v: View?) {
            val deeplink = spec.payNowDeeplink
            DeepLinkNavigator.navigate(activity, DeepLink(deeplink))
            EventTracker.logEventIdWithExtras(spec.clickPayEvent, activity.getLoggingExtras())
        }
    }

    private class SecondaryClickListener(
        private val activity: BaseActivity,
        private val view: OverduePaymentHeaderView,
        private val spec: OverduePaymentSpec,
    ) : OnClickListener {
        /**
         * Taps on the subtitle open the order deep link rather than the payment one, and log the
         * details event.
         */
        override fun onClick(v: View?) {
            val deeplink = spec.orderDeeplink
            DeepLinkNavigator.navigate(activity, DeepLink(deeplink))
            EventTracker.logEventIdWithExtras(spec.clickDetailsEvent, activity.getLoggingExtras())
        }
    }
}
