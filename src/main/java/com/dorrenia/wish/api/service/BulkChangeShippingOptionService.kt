/*
 * Sends one shipping option id to the cart bulk-change endpoint and returns the parsed cart items
 * plus an optional pickup store. changeShippingOptions builds the request and hands it to
 * executeRequest with a ShippingOptionCallback. On success the callback parses the "items" array
 * through ShippingOptionParser and the optional "store" object, then delivers both through post.
 * On error it posts the text from getErrorMessage to onFailure.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.util2.JsonUtils
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.CartItem
import com.dorrenia.wish.model.WishBluePickupLocation
import com.dorrenia.wish.util.ApiResponseParser
import org.json.JSONObject

class BulkChangeShippingOptionService : SingleRequestService() {
    fun changeShippingOptions(shippingOptionId: String,
                              onSuccess: (List<CartItem>, WishBluePickupLocation?) -> Unit,
                              onFailure: (String) -> Unit) {
        val apiRequest = ApiRequest("cart/bulk-change-shipping-option")
        apiRequest.addParameter("shipping_option_id", shippingOptionId)
        executeRequest(apiRequest, ShippingOptionCallback(onFailure, onSuccess))
    }

    private inner class ShippingOptionCallback(private val onFailure: (String) -> Unit,
                                             private val onSuccess: (List<CartItem>, WishBluePickupLocation?) -> Unit): BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            val items = JsonUtils.parseArray(response.data, "items", ShippingOptionParser)
            // optJSONObject returns null when "store" is missing or not an object, so store stays
            // null and onSuccess receives null instead of the parse failing.
            val storeJson = response.data.optJSONObject("store")
            val store = storeJson?.let { ApiResponseParser.parseWishBluePickupLocation(storeJson) }
            // Both values are parsed before post, so the posted block only delivers finished
            // results.
            post { onSuccess(items, store) }
        }

        override fun onError(response: ApiResponse?, errorMessage: String?) {
            post { onFailure(getErrorMessage(response, errorMessage)) }
        }
    }

    /**
     * A stateless adapter that lets JsonUtils.parseArray turn each array element into a CartItem
     * through ApiResponseParser.parseCartItem.
     */
    private object ShippingOptionParser : JsonUtils.JsonItemParser<CartItem, JSONObject> {
        override fun parse(item: JSONObject): CartItem {
            return ApiResponseParser.parseCartItem(item)
        }
    }
}
