/*
 * Sends one search/products request per page with the query, the start offset, the page size and
 * the row type, then turns the answer into Product objects. The caller does the paging: each
 * success gives the offset to pass as the next call's offset and says whether the result is
 * exhausted. Both callbacks are reached through post, never called straight from the response
 * listener.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product

/**
 * Products that match a search query (search/products), a page at a time.
 */
class ProductSearchService : SingleRequestService() {

    /**
     * Options of a search beside the query; rowType names the product row that asks.
     */
    class Request {
        /**
         * Sent as row_type; stays 0 unless the caller sets it.
         */
        var rowType: Int = 0
    }

    fun search(
        query: String,
        offset: Int,
        count: Int,
        options: Request,
        onSuccess: (products: List<Product>, nextOffset: Int, noMoreItems: Boolean) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        val request = ApiRequest("search/products")
        request.addParameter("query", query)
        request.addParameter("start", offset)
        request.addParameter("count", count)
        request.addParameter("row_type", options.rowType)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val array = data.optJSONArray("products")
                // A missing products array gives an empty list. array!! only runs when the length
                // is above zero, so it is never reached with a null array.
                val products = (0 until (array?.length() ?: 0)).map { Product(array!!.getJSONObject(it)) }
                // Without next_offset, the next page starts right after this one: offset 20 with
                // 10 products gives 30.
                val nextOffset = data.optInt("next_offset", offset + products.size)
                // A missing no_more_items reads as false.
                val noMoreItems = data.optBoolean("no_more_items")
                post(Runnable { onSuccess(products, nextOffset, noMoreItems) })
            }

            override fun onError(response: ApiResponse?, error: String?) {
                post(Runnable { onFailure(error) })
            }
        })
    }
}
