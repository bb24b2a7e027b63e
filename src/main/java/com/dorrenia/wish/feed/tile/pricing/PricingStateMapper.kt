package com.dorrenia.wish.feed.tile.pricing

import com.dorrenia.wish.feed.tile.switchmap.product.FeedTileSource

/**
 * Copies the tile source fields one to one and leaves all formatting to PricingBinder.
 */
fun FeedTileSource.toPricingState(): PricingFeatureViewState = PricingFeatureViewState(
        isFreeGiftFeed = isFreeGiftFeed,
        isFreeGiftTab = isFreeGiftTab,
        isCrossedOutPriceHidden = isCrossedOutPriceHidden,
        isSuperscriptPrice = isSuperscriptPrice,
        price = price,
        originalPrice = originalPrice
)
