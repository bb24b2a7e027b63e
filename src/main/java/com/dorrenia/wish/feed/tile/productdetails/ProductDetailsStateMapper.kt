/*
 * Copies the tile spec's numPurchasedText into a new ProductDetailsFeatureViewState.
 */
package com.dorrenia.wish.feed.tile.productdetails

import com.dorrenia.wish.feed.tile2.ProductFeedTileSpec

fun ProductFeedTileSpec.toProductDetailsState(): ProductDetailsFeatureViewState = ProductDetailsFeatureViewState(
        numPurchasedText = numPurchasedText
)
