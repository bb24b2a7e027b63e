/*
 * Logs product tile impressions through the product event tracker and opens the product details
 * screen on click. An impression is logged once per product id for each handler instance, whatever
 * the position. The same product shown at two positions is therefore logged once. A click builds
 * the details intent through the overridable createProductIntent and attaches click logging data
 * to it, then starts the activity. No click event is sent from this class; the data travels in the
 * intent.
 */
package com.dorrenia.wish.feed.tile

import android.content.Context
import android.content.Intent
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.feed2.FeedData
import com.dorrenia.wish.feed2.FeedTileLoggerData
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign

open class ProductFeedTileHandler(
    private val feedTypeName: String?,
    private val feedType: ProductEventTracker.FeedType,
) : FeedTileCallback<FeedItem.ProductItem, ProductFeedTileRedesign> {

    private val impressionKeys = mutableSetOf<String>()

    override fun onImpression(
        position: Int,
        item: FeedItem.ProductItem,
        view: ProductFeedTileRedesign
    ) {
        val key = item.product.productId
        if (impressionKeys.add(key)) {
            ProductEventTracker.getInstance().logFeedEvent(
                item.product.loggingFields,
                ProductEventTracker.FeedAction.IMPRESSION,
                position,
                item.product.videoStatus.ordinal,
                feedType.toString(),
                feedTypeName
            )
        }
    }

    override fun onClick(position: Int, item: FeedItem.ProductItem, view: ProductFeedTileRedesign) {
        // Returns before building an intent when the view has no context.
        val context = view.context ?: return
        val product = item.product
        val intent = createProductIntent(context, product, view.lastFetchedURL)
        ProductDetailsActivity.putFeedTileLoggerData(
            intent,
            FeedTileLoggerData(
                ProductEventTracker.FeedAction.CLICKED,
                product.loggingFields,
                position,
                product.videoStatus,
                FeedData(feedType.toString(), feedTypeName)
            )
        )
        view.context?.startActivity(intent)
    }

    /**
     * This method is open, so subclasses can change the intent that a click launches. onClick
     * still attaches the logger data to whatever intent it returns.
     */
    open fun createProductIntent(
        context: Context,
        product: Product,
        fetchedUrl: String?
    ): Intent {
        val intent = Intent(context, ProductDetailsActivity::class.java)
        // Free gift is checked first, then ship to store, otherwise default. A product flagged as
        // both is sent as FREE_GIFT.
        intent.putExtra(
            "ArgExtraSource",
            if (product.isFreeGift) AddToCartSource.FREE_GIFT else if (product.isShipToStore) AddToCartSource.SHIP_TO_STORE else AddToCartSource.DEFAULT
        )
        ProductDetailsActivity.putProductExtras(
            intent,
            product,
            fetchedUrl
        )
        return intent
    }
}
