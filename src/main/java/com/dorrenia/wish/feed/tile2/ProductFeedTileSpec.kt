/*
 * Holds everything a product feed tile needs to render, plus the source Product for checks such as
 * hasExtendedDetails.
 */
package com.dorrenia.wish.feed.tile2

import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.BannerSpec
import com.dorrenia.wish.model.FeedStarRatingSpec
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.MediaSource
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.BadgeSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.model.VideoInfo
import com.dorrenia.wish.model.WishBrand

/**
 * productBadges holds com.dorrenia.wish.model.BadgeSpec, not the sealed BadgeSpec in the badge
 * package, and toBadgesState converts them by copying priority and iconRes. numPurchasedText,
 * addToCartButtonText and productName are nullable, so any renderer must handle their absence.
 */
data class ProductFeedTileSpec(
    val productId: String,
    val position: Int,
    val isBlitzBuyFeed: Boolean,
    val shouldSuperscriptPrice: Boolean,
    val shouldHideCrossedOutPrice: Boolean,
    val feedStarRatingSpec: FeedStarRatingSpec?,
    val numPurchasedText: String?,
    val productBoostFeedTileLabelSpec: BannerSpec?,
    val productImage: ImageSource,
    val productBadges: List<BadgeSpec>,
    val authorizedBrand: WishBrand?,
    val addToCartButtonText: String?,
    val isCommerceProduct: Boolean,
    val showDiscountPercentage: Boolean,
    val isFreeGiftFeed: Boolean,
    val isFreeGiftTab: Boolean,
    val productCommerceValue: AuctionPrice,
    val productValue: AuctionPrice,
    val videoInfo: VideoInfo?,
    val videoStatus: Product.ProductVideoStatus?,
    val urgencyBannerSpec: TextSpec?,
    val productName: String?,
    val extraImages: List<MediaSource>,
    val wishProduct: Product,
)

/**
 * Whether the tile shows more than its image (ratings, name, pricing, badges): only a product
 * with a price has them.
 */
fun ProductFeedTileSpec.hasExtendedDetails(): Boolean = wishProduct.hasPrice()
