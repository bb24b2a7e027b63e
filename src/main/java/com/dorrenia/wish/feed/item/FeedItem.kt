/*
 * Models each entry of the universal feed as a sealed variant that wraps one model object together
 * with its grid span and logging fields. Each variant derives the shared id from its payload.
 * Products and brands use their own ids, referrals use their optional id, and banners, product
 * rows and collections use the payload's hashCode.
 */
package com.dorrenia.wish.feed.item

import com.dorrenia.wish.model.WishBrand
import com.dorrenia.wish.model.CollectionTileSpec
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ReferralFeedTileSpec
import com.dorrenia.wish.model.ShortInlineBannerRow
import com.dorrenia.wish.model.TallInlineBannerRow
import com.dorrenia.wish.model.WishProductRow

sealed class FeedItem(val id: String, val span: Int, val logInfo: Map<String, String>) {
    /**
     * javaClass is the runtime subclass, so a ProductItem gets the itemType "ProductItem".
     */
    val itemType: String = FeedItemCompanion.simpleNameOf(javaClass)

    class ProductItem(
        val product: Product,
        span: Int,
        logInfo: Map<String, String>
    ) : FeedItem(product.productId, span, logInfo)

    class BrandItem(
        val brand: WishBrand,
        span: Int,
        logInfo: Map<String, String>
    ) : FeedItem(brand.brandId, span, logInfo)

    /**
     * Ids built from hashCode match whenever two payloads hash equally, so equal payloads count as
     * the same item.
     */
    class ShortBannerItem(
        val shortBanner: ShortInlineBannerRow,
        span: Int,
        logInfo: Map<String, String>
    ) : FeedItem(shortBanner.hashCode().toString(), span, logInfo)

    class TallBannerItem(
        val tallBanner: TallInlineBannerRow,
        span: Int,
        logInfo: Map<String, String>
    ) : FeedItem(tallBanner.hashCode().toString(), span, logInfo)

    class ProductRowItem(
        val productRow: WishProductRow,
        span: Int,
        logInfo: Map<String, String>
    ) : FeedItem(productRow.hashCode().toString(), span, logInfo)

    /**
     * A null referral id becomes an empty string, so every such referral item shares one id.
     */
    class ReferralItem(
        val referral: ReferralFeedTileSpec,
        span: Int,
        logInfo: Map<String, String>
    ) : FeedItem(referral.id ?: "", span, logInfo)

    class CollectionItem(
        val collection: CollectionTileSpec,
        span: Int,
        logInfo: Map<String, String>
    ) : FeedItem(collection.hashCode().toString(), span, logInfo)

    companion object FeedItemCompanion {
        fun <T : FeedItem> simpleNameOf(itemClass: Class<T>): String {
            return itemClass.simpleName
        }
    }
}
