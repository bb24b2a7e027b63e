/*
 * Fetches pickup reminders from the "blue/reminders" endpoint through `SingleRequestService`. The
 * response data is parsed into a `PickupReminderSpec` and handed to the success listener via
 * `postRunnable`. An error message goes to the error listener the same way. Either listener may be
 * null, in which case that outcome is dropped.
 */
package com.dorrenia.wish.activity.feed.blue

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.PickupReminderSpec
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.util.ApiResponseParser

class ReminderFeedFetcher : SingleRequestService() {
    fun fetchReminders(
        successListener: BaseApiService.SuccessListener<PickupReminderSpec>?,
        errorListener: BaseApiService.ValueListener?
    ) {
        val apiRequest = ApiRequest("blue/reminders")
        executeRequest(apiRequest, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                // Parsing runs inside the response callback, and only the listener call is posted.
                val reminderResponse = ApiResponseParser.parsePickupReminderSpec(data)
                postRunnable(Runnable { successListener?.onSuccess(reminderResponse) })
            }

            override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
                postRunnable(Runnable { errorListener?.onValue(errorMessage) })
            }

            override fun getTag(): String? {
                // The tag matches the endpoint path.
                return "blue/reminders"
            }
        })
    }
}
