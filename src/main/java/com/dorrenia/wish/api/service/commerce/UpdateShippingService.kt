/*
 * Updates the shipping info of a subscription on the server by sending the subscription id and a
 * shipping info id, then reports the result on the main thread. The anonymous listener ignores the
 * response body. Both callbacks are optional lambdas. The runnable is posted even when a callback
 * is null, and the safe call then makes it do nothing. Failures pass the raw message, which may be
 * null.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class UpdateShippingService : SingleRequestService() {
    fun updateShipping(
        subscriptionId: String,
        shippingInfoId: String,
        successCallback: (() -> Unit)?,
        failureCallback: ((message: String?) -> Unit)?
    ) {
        val request = ApiRequest("wish-saver/update/shipping")
        request.addParameter("subscription_id", subscriptionId)
        request.addParameter("shipping_info_id", shippingInfoId)
        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    runOnMainThread(
                        object : Runnable {
                            override fun run() {
                                successCallback?.invoke()
                            }
                        }
                    )
                }

                override fun onError(response: ApiResponse?, message: String?) {
                    runOnMainThread(
                        object : Runnable {
                            override fun run() {
                                // Unlike several services here, this one does not run the message
                                // through getErrorMessage.
                                failureCallback?.invoke(message)
                            }
                        }
                    )
                }

                override fun getTag(): String {
                    return RequestTags.tagOf(this)
                }
            }
        )
    }
}
