/*
 * Requests the product-view engagement reward from the aer/er endpoint and reports the result
 * through callbacks. fetchReward sends the PRODUCT_VIEW action, aer key and product id. A success
 * response is parsed before being posted, and both outcomes reach the caller on the main thread,
 * so the callbacks can touch views directly.
 */
package com.dorrenia.wish.engagementreward.productview

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class EarnProductViewedRewardService : SingleRequestService() {

    fun fetchReward(
        productId: String,
        aerKey: String?,
        onSuccess: (EarnProductViewedRewardServiceResponse) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        val request = ApiRequest("aer/er")
        request.addParam("action", ProductViewActionType.PRODUCT_VIEW.value)
        // aerKey may be null and is passed to addParam as it is.
        request.addParam("aer_key", aerKey)
        request.addParam("product_id", productId)

        executeRequest(request, object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val serviceResponse =
                    ApiResponseParser.parseEarnProductViewedRewardServiceResponse(data)

                postToMainThread {
                    onSuccess.invoke(serviceResponse)
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // getErrorMessage builds the text given to onFailure from the response and the raw
                // message, either of which may be null.
                val actualErrorMessage = getErrorMessage(response, errorMessage)

                postToMainThread {
                    onFailure.invoke(actualErrorMessage)
                }
            }
        })
    }
}
