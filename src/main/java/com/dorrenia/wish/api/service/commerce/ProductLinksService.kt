/*
 * Sends one product/get-links request by product id and builds a Product, an optional Rating and
 * an optional source from the answer, delivered together through post. Errors go to the optional
 * failure callback with the status code, or -1 when no response arrived.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.Rating

/**
 * Reloads a product with what links to it from the page (product/get-links): the product, the
 * rating it was reached from, and the source of the link.
 */
class ProductLinksService : SingleRequestService() {

    fun interface Listener {
        fun onProductLinks(product: Product, rating: Rating?, source: String?)
    }

    fun request(productId: String?, listener: Listener, failureCallback: BaseApiService.CodeErrorListener?) {
        val request = ApiRequest("product/get-links")
        request.addParameter("product_id", productId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                // A nested product object is used when present; otherwise the whole data object is
                // parsed as the product.
                val product = Product(data.optJSONObject("product") ?: data)
                val rating = data.optJSONObject("rating")?.let { Rating(it) }
                // isNull covers both a missing key and JSON null, so the source is null for
                // either; for example, {"source":"feed"} gives "feed".
                val source = if (data.isNull("source")) null else data.optString("source")
                post { listener.onProductLinks(product, rating, source) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // With no failure callback, nothing is posted at all.
                failureCallback?.let { post { it.onCodeError(errorMessage, response?.code ?: -1) } }
            }
        })
    }
}
