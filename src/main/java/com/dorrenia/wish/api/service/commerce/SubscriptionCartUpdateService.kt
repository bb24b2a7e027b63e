/*
 * Asks the server to update the subscription cart, sending no parameters. It passes the parsed
 * SubscriptionBillingInfo, or the raw error message, to Kotlin function callbacks on the main
 * thread. Both callbacks are non-null parameters, so neither is checked before use.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingInfo
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class SubscriptionCartUpdateService : SingleRequestService() {
    fun updateSubscriptionCart(
        onSuccess: (SubscriptionBillingInfo) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        val request = ApiRequest("commerce-subscription-cart/update")

        executeRequest(request, object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val jsonObject = response.data
                // The whole response data object is parsed, not a nested key, and this happens
                // before the main-thread hop.
                val subscriptionBillingInfo =
                    ApiResponseParser.parseSubscriptionBillingInfo(jsonObject)
                runOnMainThread { onSuccess(subscriptionBillingInfo) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                runOnMainThread { onFailure(errorMessage) }
            }
        })
    }
}
