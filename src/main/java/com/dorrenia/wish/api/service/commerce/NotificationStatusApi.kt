/*
 * Sends the notifications-enabled flag with the time zone and user id to
 * notification/update-status. It turns the answer into a NotificationWorkerData for the caller.
 * The result is parsed on the response listener and posted to onSuccess. Failures post the error
 * text to onFailure.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.notifications.worker.NotificationWorkerData

/**
 * Reports whether notifications are on for the app (notification/update-status); the answer says
 * when to report next, or that the feature is off.
 */
class NotificationStatusApi : SingleRequestService() {

    fun updateStatus(
        notificationsEnabled: Boolean,
        timezoneId: String?,
        userId: String?,
        onSuccess: (NotificationWorkerData) -> Unit,
        onFailure: (String?) -> Unit
    ) {
        val request = ApiRequest("notification/update-status")
        request.addParameter("notifications_enabled", notificationsEnabled)
        request.addParameter("timezone_id", timezoneId)
        request.addParameter("user_id", userId)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                // A missing kill_feature reads as false.
                val workerData = NotificationWorkerData(
                    killFeature = data.optBoolean("kill_feature"),
                    rangeSeconds = if (data.has("range_seconds")) data.optInt("range_seconds") else null
                )
                post(Runnable { onSuccess(workerData) })
            }

            override fun onError(response: ApiResponse?, error: String?) {
                post(Runnable { onFailure(error) })
            }
        })
    }
}
