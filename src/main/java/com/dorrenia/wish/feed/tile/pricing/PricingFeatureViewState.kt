/*
 * Carries one tile's price values and display flags. With the defaults both prices are null, so
 * getPriceText and getOriginalPriceText both return null.
 */
package com.dorrenia.wish.feed.tile.pricing

import com.dorrenia.wish.model.AuctionPrice

data class PricingFeatureViewState(
    val isFreeGiftFeed: Boolean = false,
    val isFreeGiftTab: Boolean = false,
    val isSuperscriptPrice: Boolean = false,
    val isCrossedOutPriceHidden: Boolean = false,
    val price: AuctionPrice? = null,
    val originalPrice: AuctionPrice? = null
)
