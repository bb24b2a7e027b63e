/*
 * Handles a tap on the sold-out banner by logging the optional action event and opening the
 * deeplink through the dialog's activity when one is attached. It then dismisses the dialog in
 * either case.
 */
package com.dorrenia.wish.activity.productdetails.soldoutaction

import android.view.View
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.SoldOutBannerBinding

internal class SoldOutBannerClickListener(
    private val deeplink: String,
    binding: SoldOutBannerBinding,
    private val dialog: SoldOutBannerDialog,
    private val spec: SoldOutBannerSpec,
) : View.OnClickListener {

    override fun onClick(v: View) {
        spec.actionClickEvent?.let { EventTracker.logEventId(it) }

        dialog.wishActivity?.openDeepLink(deeplink)

        dialog.dismissDialog()
    }
}
