/*
 * Sends one feed setting change to the server, made of a numeric setting type and an on/off value,
 * and reports the outcome on the main thread. The listener passed to executeRequest ignores the
 * response body. On success it calls the no-argument lambda. On failure it passes the raw error
 * message, which may be null, without going through getErrorMessage.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class FeedSettingService : SingleRequestService() {
    fun setFeedSetting(
        feedSettingType: Int,
        enable: Boolean,
        successCallback: () -> Unit,
        failureCallback: (message: String?) -> Unit
    ) {
        val request = ApiRequest("feed-settings/set")
        request.addParameter("feed_setting_type", feedSettingType)
        // The flag goes through addBooleanParameter rather than addParameter, so ApiRequest
        // decides how it is encoded.
        request.addBooleanParameter("value", enable)
        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    runOnMainThread(
                        object : Runnable {
                            override fun run() {
                                successCallback.invoke()
                            }
                        }
                    )
                }

                override fun onError(response: ApiResponse?, message: String?) {
                    runOnMainThread(
                        object : Runnable {
                            override fun run() {
                                failureCallback.invoke(message)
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
