/*
 * Loads a splash screen spec for a deeplink action from the server. fetchDeeplinkSplash sends the
 * action's value and hands the request to executeRequest with an anonymous listener. That listener
 * builds a DeeplinkSplashSpec from the response data on success, or passes the error message to a
 * ValueListener. Both outcomes are posted through postRunnable.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.DeeplinkSplashSpec

class FetchDeeplinkSplash : SingleRequestService() {

    /**
     * Single-method callback that receives the parsed spec on success.
     */
    interface DeeplinkSplashCallback {
        fun onSplashLoaded(result: DeeplinkSplashSpec)
    }

    fun fetchDeeplinkSplash(
        action: DeeplinkSplashSpec.Action,
        successCallback: DeeplinkSplashCallback,
        failureCallback: BaseApiService.ValueListener
    ) {
        val request = ApiRequest("mobile/splash-for-deeplink")
        // The request carries action.value, not the Action object itself.
        request.addParameter("action_type", action.value)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String = RequestTags.tagOf(this)

            override fun onSuccess(response: ApiResponse) {
                // The spec is built from the whole response data object.
                val result = DeeplinkSplashSpec(response.data)
                postRunnable(Runnable { successCallback.onSplashLoaded(result) })
            }

            override fun onError(response: ApiResponse?, message: String?) {
                // Only the message reaches the failure callback, so the response is ignored.
                postRunnable(Runnable { failureCallback.onValue(message) })
            }
        })
    }
}
