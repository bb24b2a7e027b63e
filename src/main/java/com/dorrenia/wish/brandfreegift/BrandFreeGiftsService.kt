/*
 * Loads the brand's free-gift products from a single endpoint. BrandFreeGiftsCallback turns the
 * reply's items array into Product objects, one per element through ItemParser. It then wraps the
 * result or the error in a Runnable and hands it to post, and the caller's lambdas run from there.
 */
package com.dorrenia.wish.brandfreegift

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util2.JsonUtils
import com.dorrenia.wish.util2.JsonUtils.JsonItemParser
import org.json.JSONObject

class BrandFreeGiftsService : SingleRequestService() {
    /**
     * Fetches the list of free gift items for the brand
     *
     * @param onSuccess Called with a list of the free gift items
     * @param onFailure Called with the error message when the free gift items failed to load
     */
    fun fetchBrandFreeGifts(onSuccess: (List<Product?>?) -> Unit, onFailure: (String) -> Unit) {
        val request = ApiRequest(ENDPOINT)
        // The callback takes onFailure first and onSuccess second, the reverse of this method's
        // parameters.
        executeRequest(request, BrandFreeGiftsCallback(onFailure, onSuccess))
    }

    private inner class BrandFreeGiftsCallback(
            private val onFailure: (String) -> Unit,
            private val onSuccess: (List<Product?>?) -> Unit
    ) : ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            val data = response.data
            // If the response has no data, items stays null and onSuccess receives null rather
            // than an empty list.
            var items: ArrayList<Product>? = null
            if (data != null) {
                items = JsonUtils.parseList(data, ITEMS, ItemParser.PARSER)
            }
            post(SuccessRunnable(items))
        }

        override fun onError(response: ApiResponse?, message: String?) {
            post(FailureRunnable(response, message))
        }

        private inner class SuccessRunnable(private val list: ArrayList<Product>?) : Runnable {
            override fun run() {
                onSuccess(list)
            }
        }

        private inner class FailureRunnable(
                private val response: ApiResponse?,
                private val message: String?
        ) : Runnable {
            override fun run() {
                // The error text is worked out only when the runnable runs, not when the error
                // arrives.
                onFailure(getErrorMessage(response, message))
            }
        }
    }

    /**
     * Each JSON item becomes a Product through the Product constructor that takes a JSONObject.
     */
    private class ItemParser : JsonItemParser<Product, JSONObject> {
        override fun parse(item: JSONObject): Product {
            return Product(item)
        }

        companion object {
            /**
             * A single shared parser instance is used for every call.
             */
            val PARSER = ItemParser()
        }
    }

    companion object {
        private const val ENDPOINT = "mobile/get-brand-free-gifts"
        private const val ITEMS = "items"
    }
}
