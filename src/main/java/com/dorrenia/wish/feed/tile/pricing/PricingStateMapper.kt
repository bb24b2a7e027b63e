/*
 * Maps the tile spec into pricing state. productCommerceValue becomes the shown price, and
 * productValue becomes the crossed-out original. shouldHideCrossedOutPrice maps to
 * isCrossedOutPriceHidden.
 */
package com.dorrenia.wish.feed.tile.pricing

import com.dorrenia.wish.feed.tile2.ProductFeedTileSpec

fun ProductFeedTileSpec.toPricingState(): PricingFeatureViewState = PricingFeatureViewState(
        isFreeGiftFeed = isFreeGiftFeed,
        isFreeGiftTab = isFreeGiftTab,
        isCrossedOutPriceHidden = shouldHideCrossedOutPrice,
        isSuperscriptPrice = shouldSuperscriptPrice,
        price = productCommerceValue,
        originalPrice = productValue
)
