/*
 * Fetches the cart spin-sale splash from mobile/cart-spin-sale-splash with no parameters and turns
 * the whole response data object into a FeedBanner. The banner is built inside the response
 * callback and then handed to the caller through post. Errors pass only the message.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.SuccessListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.FeedBanner

class CartSpinSaleSplashRequest : SingleRequestService() {
    fun fetchCartSpinSaleSplash(
        successCallback: SuccessListener<FeedBanner>,
        failureCallback: ValueListener
    ) {
        executeRequest(ApiRequest("mobile/cart-spin-sale-splash"), object : ResponseListener {
            override fun onSuccess(apiResponse: ApiResponse) {
                // The entire data object goes to FeedBanner, not a named sub-key, so the banner's
                // fields sit at the top level of the response.
                val banner = FeedBanner(apiResponse.data)
                post { successCallback.onSuccess(banner) }
            }

            override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
                post { failureCallback.onValue(errorMessage) }
            }
        })
    }
}
