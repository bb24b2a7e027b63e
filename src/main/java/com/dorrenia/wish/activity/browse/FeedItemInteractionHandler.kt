/*
 * Sends clicks and impressions on feed tiles to a per-type handler, chosen by the kind of item and
 * the tile view's class together. Each BrowseItem is turned into a FeedItem, and the pairs are
 * tested in order. Product tiles go to the product handler passed in; the others go to handlers
 * built here from feedId or tabSelector. A mismatched pair, such as a brand item bound to a
 * product tile view, throws IllegalArgumentException, so a new tile type needs a branch in both
 * methods.
 */
package com.dorrenia.wish.activity.browse

import android.view.View
import com.dorrenia.wish.activity.feed.collections.CollectionFeedTileView
import com.dorrenia.wish.activity.feed.newbranded.BrandFeedTileView
import com.dorrenia.wish.feed.ProductRowView
import com.dorrenia.wish.feed.referral.ReferralFeedTileView
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.item.toFeedItem
import com.dorrenia.wish.feed.tile.BrandFeedTileHandler
import com.dorrenia.wish.feed.tile.CollectionFeedTileHandler
import com.dorrenia.wish.feed.tile.FeedTileCallback
import com.dorrenia.wish.feed.tile.ProductFeedTileHandler
import com.dorrenia.wish.feed.tile.ProductRowHandler
import com.dorrenia.wish.feed.tile.ReferralFeedTileHandler

class FeedItemInteractionHandler(
    feedId: String,
    tabSelector: TabSelector?,
    private val productHandler: ProductFeedTileHandler
) : FeedTileCallback<BrowseItem, View> {
    private val newBrandedHandler = BrandFeedTileHandler(feedId)
    private val bannerHandler = ReferralFeedTileHandler()
    private val collectionsHandler = CollectionFeedTileHandler(feedId)
    /**
     * tabSelector may be null and is passed on as it is.
     */
    private val dealHandler = ProductRowHandler(tabSelector)
    /**
     * The view check also smart-casts the view to the type that each handler accepts.
     */
    override fun onClick(position: Int, item: BrowseItem, view: View) {
        val feedItem = item.toFeedItem()
        when {
            feedItem is FeedItem.ProductItem && view is ProductFeedTileRedesign -> productHandler.onClick(position, feedItem, view)
            feedItem is FeedItem.BrandItem && view is BrandFeedTileView -> newBrandedHandler.onClick(position, feedItem, view)
            feedItem is FeedItem.ReferralItem && view is ReferralFeedTileView -> bannerHandler.onClick(position, feedItem, view)
            feedItem is FeedItem.CollectionItem && view is CollectionFeedTileView -> collectionsHandler.onClick(position, feedItem, view)
            feedItem is FeedItem.ProductRowItem && view is ProductRowView -> dealHandler.onClick(position, feedItem, view)
            else -> throw IllegalArgumentException("No click handler for item that received click $item at position $position with view $view")
        }
    }

    /**
     * Mirrors onClick branch for branch, though its error message leaves out the view.
     */
    override fun onImpression(position: Int, item: BrowseItem, view: View) {
        val feedItem = item.toFeedItem()
        when {
            feedItem is FeedItem.ProductItem && view is ProductFeedTileRedesign -> productHandler.onImpression(position, feedItem, view)
            feedItem is FeedItem.BrandItem && view is BrandFeedTileView -> newBrandedHandler.onImpression(position, feedItem, view)
            feedItem is FeedItem.ReferralItem && view is ReferralFeedTileView -> bannerHandler.onImpression(position, feedItem, view)
            feedItem is FeedItem.CollectionItem && view is CollectionFeedTileView -> collectionsHandler.onImpression(position, feedItem, view)
            feedItem is FeedItem.ProductRowItem && view is ProductRowView -> dealHandler.onImpression(position, feedItem, view)
            else -> throw IllegalArgumentException("No impression handler for item that received impression $item at position $position")
        }
    }
}
