/*
 * Click handler for a retry button on an error view: it logs the retry, hides the error view, then
 * asks the callback to retry.
 */
package com.dorrenia.wish.activity.feed.auction

import android.view.View
import com.dorrenia.wish.analytics.EventTracker

internal class ErrorRetryClickListener(
    val errorView: View,
    val callback: BaseAuctionView.ErrorClickedCallback
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.EventName.CLICK_MOBILE_AUCTIONS_PRODUCT_DETAILS_ERROR_RETRY.log()
        errorView.visibility = View.GONE
        callback.onErrorClicked()
    }

}
