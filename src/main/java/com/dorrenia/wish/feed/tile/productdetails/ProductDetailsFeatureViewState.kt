/*
 * Holds the optional purchase-count text for one tile.
 */
package com.dorrenia.wish.feed.tile.productdetails

data class ProductDetailsFeatureViewState(
    val numPurchasedText: String? = null
)
