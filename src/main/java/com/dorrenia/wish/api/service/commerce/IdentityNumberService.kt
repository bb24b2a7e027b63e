/*
 * Submits an identity number and its settings type to the server, reports the result on the main
 * thread and logs an analytics event for the outcome. The anonymous listener first posts the
 * callback through runOnMainThread. It then logs, on the calling thread, a success or failure
 * event that carries the settings type. One fixed number is excluded from logging, and both
 * branches check for it. The failure callback gets the raw message, not getErrorMessage output.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.settings.changeuseridentityfield.UserIdentitySettingsType
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class IdentityNumberService : SingleRequestService() {
    fun updateIdentityNumber(
        idNumber: String,
        settingsType: UserIdentitySettingsType,
        successCallback: BaseApiService.CompletionListener,
        failureCallback: BaseApiService.ValueListener
    ) {
        val request = ApiRequest("identity-number/update")
        request.addParameter("identity_number", idNumber)
        request.addParameter("type", settingsType)
        // Built once and shared by both branches, this event map holds the settings type as text
        // under the key "type", using its toString form.
        val parameters = mapOf("type" to settingsType.toString())
        executeRequest(
            request,
            object : BaseApiService.ResponseListener {
                override fun onSuccess(response: ApiResponse) {
                    runOnMainThread(
                        object : Runnable {
                            override fun run() {
                                successCallback.onComplete()
                            }
                        }
                    )
                    // No event is logged for this fixed identity number
                    if (idNumber != "P123123123123") {
                        EventTracker.EventName.CLICK_USER_IDENTITY_UPDATE_SUCCESS.logWithMap(
                            parameters
                        )
                    }
                }

                override fun onError(response: ApiResponse?, message: String?) {
                    runOnMainThread(
                        object : Runnable {
                            override fun run() {
                                failureCallback.onValue(message)
                            }
                        }
                    )
                    // This is the same check as in the success branch, so that number logs neither
                    // event.
                    if (idNumber != "P123123123123") {
                        EventTracker.EventName.CLICK_USER_IDENTITY_UPDATE_FAILURE.logWithMap(
                            parameters
                        )
                    }
                }

                override fun getTag(): String {
                    return RequestTags.tagOf(this)
                }
            }
        )
    }
}
