/*
 * Copies the tile spec's boost label into a new ProductBoostFeatureViewState.
 */
package com.dorrenia.wish.feed.switchmap.badge

import com.dorrenia.wish.feed.tile2.ProductFeedTileSpec

fun ProductFeedTileSpec.toProductBoostState(): ProductBoostFeatureViewState {
    return ProductBoostFeatureViewState(
            productBoostFeedTileLabelSpec = productBoostFeedTileLabelSpec
    )
}
