/*
 * Shows free gift products as rows by reusing the product row adapter and supplying FreeTagRowView
 * cards.
 */
package com.dorrenia.wish.main.feed.freegift

import com.dorrenia.wish.activity.orderconfirmed.ProductRowAdapter
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.feed.BaseFeedCardView
import com.dorrenia.wish.feed.FreeTagRowView

/**
 * Adapter for the free gift list, passing the FREE_GIFT list type plus the optional cell sizes
 * and map straight to the base adapter.
 */
class FreeGiftFeedAdapter(
    baseActivity: BaseActivity,
    products: List<Product>,
    cellWidth: Int?,
    cellHeight: Int?,
    map: Map<String, String>?
) : ProductRowAdapter(
    baseActivity,
    products, ProductRowAdapter.RowType.FREE_GIFT,
    cellWidth, cellHeight, null, map, false
) {
    /**
     * Each card shares the adapter's image prefetcher so free gift rows prefetch like other
     * product lists.
     */
    override fun createCardView(): BaseFeedCardView {
        // also returns the new card after setting its prefetcher, so the view handed back is
        // already wired.
        return FreeTagRowView(activity).also { it.setImagePrefetcher(imagePrefetcher) }
    }
}
