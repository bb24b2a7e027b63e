package com.dorrenia.wish.feed.tile.productdetails

import com.dorrenia.wish.feed.tile.switchmap.product.FeedTileSource

/**
 * Passes the text through unchanged, with no formatting here.
 */
fun FeedTileSource.toProductDetailsState(): ProductDetailsFeatureViewState = ProductDetailsFeatureViewState(
        numPurchasedText = numPurchasedText
)
