/*
 * Requests the dynamic product row feed with the given query parameters and parses the response's
 * products array into Product objects. Both the success and the failure callback are posted
 * through runOnMainThread, so code that touches views can run inside them.
 */
package com.dorrenia.wish.feed

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util.parseList

class ProductRowFeedService : SingleRequestService() {
    fun fetchProductRowFeed(params: Map<String, String?>?, successCallback: BaseApiService.SuccessListener<List<Product>?>, failureCallback: BaseApiService.ValueListener) {
        val request: ApiRequest = ApiRequest("get/dynamic-product-row-feed")
        // The parameter map is passed on as given, and the signature allows a null map.
        request.setParams(params)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(apiResponse: ApiResponse) {
                val data = apiResponse.data
                // Builds one Product from each element under the products key.
                val products = data.parseList("products", { Product(it) })
                runOnMainThread(object : Runnable {
                    override fun run() {
                        successCallback.onSuccess(products)
                    }

                })
            }

            // Only the message reaches the caller; the response object is dropped, and the message
            // may be null.
            override fun onError(response: ApiResponse?, message: String?) {
                runOnMainThread(object : Runnable {
                    override fun run() {
                        failureCallback.onValue(message)
                    }

                })
            }
        })
    }

}
