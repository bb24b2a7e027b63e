/*
 * Logs impressions and clicks for brand tiles in the feed, and opens the brand's products screen
 * on click. An impression is logged once per handler instance for each brand name and position
 * pair, tracked in an in-memory set. A click is logged every time. Both events use one parameter
 * map built from the brand, the position, the constructor's feed type and the item's own log info.
 */
package com.dorrenia.wish.feed.tile

import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandProductsActivity
import com.dorrenia.wish.activity.feed.newbranded.BrandFeedTileView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed.item.FeedItem

class BrandFeedTileHandler(private val feedType: String?) :
    FeedTileCallback<FeedItem.BrandItem, BrandFeedTileView> {

    private val impressionKeys = mutableSetOf<String>()

    override fun onImpression(position: Int, item: FeedItem.BrandItem, view: BrandFeedTileView) {
        val key = "${item.brand.name}$position"
        // add returns false for a key already in the set, so repeat calls for the same tile log
        // nothing.
        if (impressionKeys.add(key)) {
            EventTracker.EventName.IMPRESSION_BRAND_FEED_TILE.logWithMap(
                buildTileParams(position, item)
            )
        }
    }

    override fun onClick(position: Int, item: FeedItem.BrandItem, view: BrandFeedTileView) {
        // With no context the click is dropped before logging, so no click event is recorded.
        val context = view.context ?: return
        EventTracker.EventName.CLICK_BRAND_FEED_TILE.logWithMap(
            buildTileParams(position, item)
        )
        context.startActivity(
            AuthorizedBrandProductsActivity.createIntent(
                context,
                item.brand.name,
                AuthorizedBrandProductsActivity.Source.TILE,
                item.brand.collectionId,
            )
        )
    }

    /**
     * item.logInfo is added last, so any key it shares with the fixed entries replaces that
     * entry's value.
     */
    private fun buildTileParams(position: Int, item: FeedItem.BrandItem): Map<String, String?> =
        mapOf(
            "brand_name" to item.brand.name,
            "position" to position.toString(),
            "collection_id" to item.brand.collectionId,
            "feed_type" to feedType,
        ) + item.logInfo
}
