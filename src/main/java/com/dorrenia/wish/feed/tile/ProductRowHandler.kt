/*
 * Handles impressions and action-button clicks on product rows in the feed. An impression is
 * logged once for each row type and position pair. A "pickup_now" row also logs its own event
 * first, and the key is stored only after logging. A click either switches the tab filter or opens
 * the row's deep link, and logs in both cases. If neither is possible, it reports the state to the
 * crash reporter instead.
 */
package com.dorrenia.wish.feed.tile

import com.dorrenia.wish.activity.browse.TabSelector
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.ProductRowView
import com.dorrenia.wish.util.ViewUtils

class ProductRowHandler(private val tabSelector: TabSelector?) :
    FeedTileCallback<FeedItem.ProductRowItem, ProductRowView> {

    private val impressionKeys = mutableSetOf<String>()

    override fun onImpression(
        position: Int,
        item: FeedItem.ProductRowItem,
        view: ProductRowView
    ) {
        // Type and position are joined with no separator; for example, "free_gift" at position 2
        // gives "free_gift2".
        val key = "${item.productRow.type}$position"
        if (key in impressionKeys) {
            return
        }

        when (item.productRow.type) {
            "pickup_now" -> EventTracker.EventName.IMPRESSION_PICKUP_FEED_BANNER.log()
        }
        EventTracker.EventName.IMPRESSION_FEED_PRODUCT_ROW.logWithMap(view.extraInfo)
        impressionKeys.add(key)
    }

    override fun onClick(
        position: Int,
        item: FeedItem.ProductRowItem,
        view: ProductRowView
    ) {
        val tabId = item.productRow.buttonFilterId
        val deeplink = item.productRow.buttonDeepLink

        // The tab filter takes priority: when both a selector and a filter id exist, any deep link
        // is ignored.
        if (tabSelector != null && tabId != null) {
            tabSelector.selectFilter(tabId)
            logRowClick(item, view)
        } else if (deeplink != null) {
            ViewUtils.openDeepLink(view, deeplink)
            logRowClick(item, view)
        } else {
            // No click events are logged on this path.
            CrashReporter.reportMessage("tabId: $tabId")
            CrashReporter.reportMessage("tabSelector: $tabSelector")
            CrashReporter.reportException(Exception("Unable to handle product row click"))
        }
    }

    private fun logRowClick(
        item: FeedItem.ProductRowItem,
        view: ProductRowView
    ) {
        // Only these three types get an extra event. Every type also logs the generic
        // action-button click below.
        when (item.productRow.type) {
            "pickup_now" -> {
                EventTracker.EventName.CLICK_PICKUP_FEED_BANNER_SHOP_ALL.logWithMap(
                    mapOf("event_time" to System.currentTimeMillis().toString())
                )
            }
            "free_gift" -> EventTracker.EventName.CLICK_FREE_GIFT_PRODUCT_ROW_VIEW_ALL.log()
            "collection_preview" -> EventTracker.EventName.CLICK_COLLECTION_PREVIEW_ROW_VIEW_ALL.log()
        }
        EventTracker.EventName.CLICK_PRODUCT_ROW_ACTION_BUTTON.logWithMap(view.extraInfo)
    }
}
