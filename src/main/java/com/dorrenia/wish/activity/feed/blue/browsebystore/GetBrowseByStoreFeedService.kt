package com.dorrenia.wish.activity.feed.blue.browsebystore

import com.dorrenia.wish.activity.browse.TypedBrowseItem
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product

/**
 * Loads a page of the products that a pickup store carries: the browse-by-store tab's feed
 * ("feed/get" with the tab's feed id, BrowseByStoreFeedView's "browse_by_store__tab"), for one
 * pickup location.
 */
class GetBrowseByStoreFeedService : SingleRequestService() {

    fun fetch(
        offset: Int,
        pickupLocationId: String?,
        onSuccess: (products: List<Product>, nextOffset: Int, noMoreItems: Boolean, rows: List<TypedBrowseItem>) -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val request = ApiRequest("feed/get")
        request.addParam("feed_id", "browse_by_store__tab")
        request.addParam("offset", offset)
        request.addParam("count", PAGE_SIZE)
        request.addParam("pickup_location_id", pickupLocationId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val items = data.optJSONArray("products")
                val products = ArrayList<Product>()
                if (items != null) {
                    for (i in 0 until items.length()) {
                        products.add(Product(items.getJSONObject(i)))
                    }
                }
                val nextOffset = data.optInt("next_offset", offset + products.size)
                val noMoreItems = data.optBoolean("no_more_items", products.isEmpty())
                post { onSuccess(products, nextOffset, noMoreItems, emptyList()) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                post { onFailure(errorMessage) }
            }

            override fun getTag(): String? = null
        })
    }

    val isRefreshing: Boolean
        get() = hasPendingRequest()

    private companion object {
        const val PAGE_SIZE = 30
    }
}
