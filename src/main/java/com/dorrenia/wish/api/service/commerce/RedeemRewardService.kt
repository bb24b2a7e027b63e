/*
 * Redeems a reward of the given integer type and applies it in one request, returning the updated
 * cart. The cart is parsed from cart_info before the optional callback is checked, so parsing runs
 * even when nobody is listening. Results and the raw error message are delivered on the main
 * thread.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.Cart

class RedeemRewardService : SingleRequestService() {
    fun redeemReward(
        rewardType: Int,
        redeemRewardCallback: RedeemRewardCallback?,
        valueListener: ValueListener?
    ) {
        val request =
            ApiRequest("redeemable-rewards/redeem-and-apply")
        request.addParam("reward_type", rewardType)

        executeRequest(request, object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val cart = Cart(response.data.getJSONObject("cart_info"))
                redeemRewardCallback?.let {
                    runOnMainThread {
                        it.onCartInfo(cart)
                    }
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // Failures pass the unprocessed errorMessage, unlike the services here that route
                // it through getErrorMessage.
                valueListener?.let {
                    runOnMainThread {
                        it.onValue(errorMessage)
                    }
                }
            }
        })
    }

    interface RedeemRewardCallback {
        fun onCartInfo(cart: Cart)
    }
}
