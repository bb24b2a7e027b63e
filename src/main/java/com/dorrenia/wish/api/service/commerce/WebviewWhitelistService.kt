/*
 * Fetches the list of URLs the server allows in web views and delivers it on the main thread. The
 * anonymous listener parses the response data with ApiResponseParser and hands the urls list to
 * the callback, or hands the raw error message to valueListener. Runnables are posted even when
 * the listener is null, and the safe calls then make them do nothing.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class WebviewWhitelistService : SingleRequestService() {
    fun fetchWebviewWhitelistedUrls(
        callback: WebviewUrlsCallback?,
        valueListener: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("get-webview-whitelisted-urls")
        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    val whitelistedUrlInfo = ApiResponseParser.parseWhitelistedUrls(
                        response.data
                    )
                    runOnMainThread(object : Runnable {
                        override fun run() {
                            // A null urls list is replaced with an empty list, so onUrlsLoaded
                            // never receives null.
                            callback?.onUrlsLoaded(whitelistedUrlInfo.urls ?: emptyList())
                        }
                    })
                }

                override fun onError(response: ApiResponse?, message: String?) {
                    runOnMainThread(object : Runnable {
                        override fun run() {
                            valueListener?.onValue(message)
                        }
                    })
                }

                override fun getTag(): String {
                    return RequestTags.tagOf(this)
                }
            }
        )
    }

    interface WebviewUrlsCallback {
        fun onUrlsLoaded(urls: List<String>)
    }
}
