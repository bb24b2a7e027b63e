/*
 * Logs impressions and clicks for collection tiles and opens the collection's deep link on click.
 * An impression is logged once per handler instance for each feed tag and position pair. A click
 * is logged every time, before the link is opened.
 */
package com.dorrenia.wish.feed.tile

import com.dorrenia.wish.activity.feed.collections.CollectionFeedTileView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.util.ViewUtils

class CollectionFeedTileHandler(private val feedType: String?) :
    FeedTileCallback<FeedItem.CollectionItem, CollectionFeedTileView> {

    private val impressionKeys = mutableSetOf<String>()

    override fun onImpression(
        position: Int,
        item: FeedItem.CollectionItem,
        view: CollectionFeedTileView
    ) {
        // The prefix and underscores separate the parts; for example, tag "sale" at position 3
        // gives "collection_tile_sale_3".
        val key = "collection_tile_${item.collection.feedTag}_$position"
        if (impressionKeys.add(key)) {
            EventTracker.EventName.IMPRESSION_COLLECTION_FEED_TILE.logWithMap(
                buildTileParams(position, item)
            )
        }
    }

    override fun onClick(position: Int, item: FeedItem.CollectionItem, view: CollectionFeedTileView) {
        EventTracker.EventName.CLICK_COLLECTION_FEED_TILE.logWithMap(
            buildTileParams(position, item)
        )
        ViewUtils.openDeepLink(view, item.collection.deeplink)
    }

    /**
     * Entries from item.logInfo are added last, so any key they share with the fixed entries
     * replaces it.
     */
    private fun buildTileParams(position: Int, item: FeedItem.CollectionItem): Map<String, String?> =
        mapOf(
            "feed_tag" to item.collection.feedTag,
            "deeplink" to item.collection.deeplink,
            "template_type" to item.collection.templateType.toString(),
            "position" to position.toString(),
            "feed_type" to feedType,
        ) + item.logInfo
}
