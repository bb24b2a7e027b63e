/*
 * Handles taps on the promo banner button by logging the button's event id when there is one, then
 * opening its deeplink from the host activity.
 */
package com.dorrenia.wish.activity.cart.items

import android.view.View

import com.dorrenia.wish.activity.cart.CartActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.CartPromoBannerSpec
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.util.ViewUtils

class PromoButtonClickListener(
    private val button: View,
    private val spec: CartPromoBannerSpec,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = ViewUtils.getActivity(button)
        // The instructionType is taken only when the host is a CartActivity; in any other host, -1
        // is passed to the navigator.
        val instructionType = (activity as? CartActivity)?.instructionType
        spec.button!!.eventId?.let { EventTracker.logEventId(it) }
        DeepLinkNavigator.navigate(
            ViewUtils.requireActivity(button),
            DeepLink(spec.button!!.deeplink),
            true,
            null,
            false,
            false,
            instructionType ?: -1,
        )
    }
}
