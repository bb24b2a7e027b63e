package com.dorrenia.wish.feed.switchmap.badge

import com.dorrenia.wish.feed.tile.switchmap.product.FeedTileSource

/**
 * Passes the spec through unchanged. A null spec hides the banner.
 */
fun FeedTileSource.toProductBoostState(): ProductBoostFeatureViewState {
    return ProductBoostFeatureViewState(
            productBoostFeedTileLabelSpec = productBoostFeedTileLabelSpec
    )
}
