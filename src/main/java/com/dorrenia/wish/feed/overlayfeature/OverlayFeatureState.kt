/*
 * Builds the overlay state from a tile spec: it computes the discount text and copies the urgency
 * banner spec and authorized brand unchanged.
 */
package com.dorrenia.wish.feed.overlayfeature

import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.feed.tile2.ProductFeedTileSpec

fun ProductFeedTileSpec.toOverlayState(): OverlayFeatureViewState {
    var discountBannerText: String? = null

    if (!shouldHideCrossedOutPrice) {
        val originalPrice = productValue
        val salePrice = productCommerceValue
        // A banner needs a real discount: the original price must be above the sale price, the
        // sale price above zero, and either the app-wide config flag or the tile's own
        // showDiscountPercentage must be set.
        if (originalPrice.value > salePrice.value && salePrice.value > 0.0 && (AppConfig.getInstance().shouldShowDiscountBanner() || showDiscountPercentage)) {
            val savings = originalPrice.subtract(salePrice)
            // Example: original 20.0 and sale 15.0 give savings of 5.0, and 5.0 / 20.0 × 100 =
            // 25.0, formatted as -25%. With a sale of 19.95 the result is 0.25, which floors to 0,
            // so the check below leaves the text null.
            val percentOff = (savings.divide(originalPrice) * 100).toDouble().let { Math.floor(it) }
            if (percentOff > 0.0) {
                discountBannerText = String.format("-%1\$.0f%%", percentOff)
            }
        }
    }

    return OverlayFeatureViewState(
        discountBannerText = discountBannerText,
        urgencyBannerSpec = urgencyBannerSpec,
        authorizedBrand = authorizedBrand
    )
}
