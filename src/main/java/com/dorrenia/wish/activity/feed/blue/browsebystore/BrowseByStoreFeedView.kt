/*
 * Product feed for one store: it plugs BrowseByStoreFeedViewModel into BaseProductFeedView and
 * customizes tile handling under the store feed type. setStore records the store id in the view
 * model and then starts the feed, so every later load asks for that store's products. Product
 * pages opened from a tile also carry the pickup location id.
 */
package com.dorrenia.wish.activity.feed.blue.browsebystore

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.wish.activity.browse.BaseProductFeedView
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed2.ProductEventTracker
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.tile.ProductFeedTileHandler
import com.dorrenia.wish.util.findFragmentActivity

class BrowseByStoreFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseProductFeedView(context, attrs, defStyleAttr) {
    override val viewModel: BrowseByStoreFeedViewModel by lazy {
        ViewModelProviders.of(findFragmentActivity()).get(
            BrowseByStoreFeedViewModel::class.java
        )
    }

    override fun getFeedTileLoggerFeedType(): ProductEventTracker.FeedType =
        ProductEventTracker.FeedType.STORE_FEED

    override fun createProductFeedHandler(prevFeedId: String): ProductFeedTileHandler {
        // The pickup location id is read from the view model when the intent is built, so a later
        // setStore changes it for the clicks that follow.
        return object : ProductFeedTileHandler(prevFeedId, getFeedTileLoggerFeedType()) {
            override fun createProductIntent(
                context: Context,
                product: Product,
                prevFeedId: String?
            ): Intent {
                return super.createProductIntent(context, product, prevFeedId).also {
                    it.putExtra(
                        "ArgExtraPickupLocationId",
                        viewModel.pickupLocationId
                    )
                }
            }
            override fun onClick(position: Int, item: FeedItem.ProductItem, view: ProductFeedTileRedesign) {
                super.onClick(position, item, view)
                // Logged after the base click handling, on each product tile click in this feed.
                EventTracker.EventName.CLICK_PICKUP_BROWSE_NEARBY_STORES_PICKUP_NOW_FEED.log()
            }
        }
    }

    fun setStore(store: WishBluePickupLocation?) {
        // The id is set before initFeed so that the first load already sends it; a null store
        // sends a null id.
        viewModel.pickupLocationId = store?.storeId
        initFeed("browse_by_store__tab")
    }
}
