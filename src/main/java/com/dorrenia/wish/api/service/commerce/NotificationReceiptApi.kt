/*
 * Sends one notification/receipt request carrying the notification, bucket, time zone and user ids
 * and the receipt time, then reports the outcome through two lambdas. The response body is never
 * read: success only means the request went through. Both lambdas run through post.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService

/**
 * Tells the server that a push notification reached the device (notification/receipt).
 */
class NotificationReceiptApi : SingleRequestService() {

    fun sendReceipt(
        notificationId: String?,
        bucketId: String?,
        timezoneId: String?,
        userId: String?,
        receiptTime: Long,
        onSuccess: () -> Unit,
        onFailure: (String?) -> Unit
    ) {
        val request = ApiRequest("notification/receipt")
        request.addParameter("notification_id", notificationId)
        request.addParameter("bucket_id", bucketId)
        request.addParameter("timezone_id", timezoneId)
        request.addParameter("user_id", userId)
        request.addParameter("receipt_time", receiptTime)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                post(Runnable { onSuccess() })
            }

            override fun onError(response: ApiResponse?, error: String?) {
                // onFailure gets the error text as given, which may be null.
                post(Runnable { onFailure(error) })
            }
        })
    }
}
