/*
 * Handles a tap on the incentive sheet's coupon code by logging the optional copy event, copying
 * the code to the clipboard and showing a toast.
 */
package com.dorrenia.wish.activity.productdetails.soldoutaction

import android.view.View
import android.widget.TextView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.util2.ClipboardHelper

internal class IncentiveCouponClickListener(
    private val couponView: TextView,
    bottomSheet: SoldOutIncentiveBottomSheet,
    private val couponCode: String,
    private val clickCouponCopyEvent: Int?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        clickCouponCopyEvent?.let { eventId -> EventTracker.logEventId(eventId) }

        // The toast appears only when copyText reports success, but the event above is logged on
        // every tap.
        if (ClipboardHelper.copyText(couponCode)) {
            ClipboardHelper.showCopiedToast(couponView.context)
        }
    }
}
