/*
 * Converts BrowseItem models into FeedItem variants. Products become tiles one column wide, while
 * product rows and both banner kinds take gridSpanCount() columns. Any other BrowseItem maps to
 * null.
 */
package com.dorrenia.wish.feed.item

import com.dorrenia.wish.activity.browse.BrowseItem
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ShortInlineBannerRow
import com.dorrenia.wish.model.TallInlineBannerRow
import com.dorrenia.wish.model.WishProductRow
import com.dorrenia.wish.util.gridSpanCount

fun BrowseItem.toFeedItem(): FeedItem? {
    return when (this) {
        is Product -> when {
            // The flags are checked in order brand, referral, collection, then plain product. A
            // product flagged as both brand and collection therefore becomes a BrandItem.
            isBrandTile -> {
                FeedItem.BrandItem(
                    authorizedBrand,
                    1,
                    customLoggingFields
                )
            }
            // Referral and collection tiles require their spec, and a null spec throws
            // IllegalStateException instead of returning null. Referral items carry no logging
            // fields.
            isReferralTile -> {
                FeedItem.ReferralItem(
                    referralTileSpec
                        ?: throw IllegalStateException("Required value was null."),
                    1,
                    emptyMap()
                )
            }
            isCollectionTile -> {
                FeedItem.CollectionItem(
                    collectionTileSpec ?: throw IllegalStateException("Required value was null."),
                    1,
                    customLoggingFields
                )
            }
            else -> {
                // Plain products log with loggingFields, while brand and collection tiles use
                // customLoggingFields.
                FeedItem.ProductItem(
                    this,
                    1,
                    loggingFields
                )
            }
        }
        is WishProductRow -> FeedItem.ProductRowItem(
            this,
            gridSpanCount(),
            emptyMap()
        )
        is TallInlineBannerRow -> FeedItem.TallBannerItem(
            this,
            gridSpanCount(),
            emptyMap()
        )
        is ShortInlineBannerRow -> FeedItem.ShortBannerItem(
            this,
            gridSpanCount(),
            emptyMap()
        )
        else -> null
    }
}
