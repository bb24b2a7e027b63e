/*
 * Builds a ProductFeedTileSpec from a Product, taking position and the feed flags from the caller
 * and every other field from the product.
 */
package com.dorrenia.wish.feed.tile2

import com.dorrenia.wish.data.model.Product

/**
 * position is stored as given, with no range check.
 */
fun Product.toTileSpec(
    position: Int,
    isBlitzBuyFeed: Boolean,
    shouldSuperscriptPrice: Boolean,
): ProductFeedTileSpec {
    // The commerce value prefers buddyBuyValue and falls back to commerceValue when it is null,
    // and the name likewise prefers productName over name. The whole Product is kept as
    // wishProduct, which hasExtendedDetails reads.
    return ProductFeedTileSpec(
        productId = this.productId,
        position = position,
        isBlitzBuyFeed = isBlitzBuyFeed,
        shouldSuperscriptPrice = shouldSuperscriptPrice,
        shouldHideCrossedOutPrice = this.shouldHideCrossedOutPrice,
        feedStarRatingSpec = this.feedStarRatingSpec,
        numPurchasedText = this.numPurchasedText,
        productBoostFeedTileLabelSpec = this.productBoostFeedTileLabelSpec,
        productImage = this.image,
        productBadges = this.productBadges,
        authorizedBrand = this.authorizedBrand,
        addToCartButtonText = this.addToCartButtonText,
        isCommerceProduct = this.isCommerceProduct,
        showDiscountPercentage = this.showDiscountPercentage,
        isFreeGiftFeed = this.isFreeGiftFeed,
        isFreeGiftTab = this.isFreeGiftTab,
        productCommerceValue = this.buddyBuyValue ?: this.commerceValue,
        productValue = this.value,
        videoInfo = this.videoInfo,
        videoStatus = this.videoStatus,
        urgencyBannerSpec = this.urgencyBannerSpec,
        productName = this.productName ?: this.name,
        extraImages = this.extraPhotos,
        wishProduct = this,
    )
}
