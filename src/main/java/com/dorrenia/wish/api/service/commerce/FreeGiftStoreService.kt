/*
 * Fetches the free gift store in one request with no parameters. It delivers the product list and
 * spec to GiftStoreCallback on the main thread, or an error string to the optional ValueListener.
 * Parsing happens before the main-thread hop, so the callback receives ready model objects.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.FreeGiftSpec
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util2.JsonUtils
import org.json.JSONObject

class FreeGiftStoreService : SingleRequestService() {
    fun getFreeGiftStore(
        successCallback: GiftStoreCallback,
        valueListener: ValueListener?
    ) {
        val request = ApiRequest(
            "get-free-gift-store-ua"
        )

        executeRequest(request, object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // These defaults let a response without data still reach the callback, as an empty
                // list and a null spec.
                var items: List<Product> = emptyList()
                var spec: FreeGiftSpec? = null
                if (response.data != null) {
                    // Each element of the items array is turned into a Product through its JSON
                    // constructor.
                    items = JsonUtils.parseArray(
                        response.data,
                        "items",
                        JsonUtils.JsonItemParser<Product, JSONObject> { json -> Product(json) }
                    )
                    val specJson = response.data.getJSONObject("spec")
                    spec = ApiResponseParser.parseFreeGiftSpec(specJson)
                }
                runOnMainThread {
                    successCallback.onGiftStoreLoaded(items, spec)
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                runOnMainThread {
                    // The listener is checked inside the posted block, so a null listener makes
                    // the hop do nothing.
                    valueListener?.onValue(getErrorMessage(response, errorMessage))
                }
            }
        })
    }

    interface GiftStoreCallback {
        fun onGiftStoreLoaded(gifts: List<Product>, spec: FreeGiftSpec?)
    }
}
