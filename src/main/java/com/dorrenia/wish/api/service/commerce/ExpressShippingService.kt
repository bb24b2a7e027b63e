/*
 * Extends FeedService with one call: a page of items for a product and shipping kind. The answer
 * is read into a ProductRelatedItemsSpec and posted with where the next page starts and whether
 * one exists.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.model.ProductRelatedItemsSpec

/**
 * The product page's feeds by shipping kind ("express", "self_1p"): the feed tab itself, and the
 * row of items shipped that way (product/get-shipping-items).
 */
class ExpressShippingService : FeedService() {

    fun interface ItemsListener {
        fun onItems(relatedItemsSpec: ProductRelatedItemsSpec, nextOffset: Int, hasMore: Boolean)
    }

    fun requestItems(
        productId: String?,
        limit: Int,
        offset: Long,
        shippingType: String?,
        listener: ItemsListener,
        failureCallback: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("product/get-shipping-items")
        request.addParameter("product_id", productId)
        request.addParameter("count", limit)
        request.addParameter("offset", offset)
        request.addParameter("shipping_type", shippingType)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val spec = ProductRelatedItemsSpec(data)
                // A missing next_offset reads as 0 and a missing no_more_items as false. An answer
                // lacking both therefore reports more items from offset 0. hasMore is the server's
                // flag inverted.
                post { listener.onItems(spec, data.optInt("next_offset"), !data.optBoolean("no_more_items")) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // Errors are posted only when a failure callback is given.
                failureCallback?.let { post { it.onValue(errorMessage) } }
            }
        })
    }
}
