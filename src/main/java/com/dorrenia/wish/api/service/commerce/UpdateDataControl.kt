/*
 * Updates one data control setting on the server and returns the refreshed settings spec.
 * updateDataControl sends the option id and enabled flag through executeRequest with an anonymous
 * listener. On success the listener parses the "spec" object into a DataControlSettingsSpec. On
 * error it builds a message with getErrorMessage. Each result reaches its function callback
 * through postRunnable.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.DataControlSettingsSpec
import com.dorrenia.wish.util.ApiResponseParser

class UpdateDataControl : SingleRequestService() {

    fun updateDataControl(optionId: Int, isEnabled: Boolean, onSuccess: (DataControlSettingsSpec) -> Unit, onFailure: (String?) -> Unit) {
        val request = ApiRequest("settings/data-control/update")
        // optionId is sent as an Int parameter alongside the boolean is_enabled.
        request.addParameter("option_id", optionId)
        request.addBooleanParameter("is_enabled", isEnabled)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String = RequestTags.tagOf(this)

            override fun onSuccess(response: ApiResponse) {
                // The settings come from the nested "spec" object, not from the top level of the
                // data.
                val dataControlSettingsSpec = ApiResponseParser.parseDataControlSettingsSpec(response.data.getJSONObject("spec"))
                postRunnable(Runnable { onSuccess(dataControlSettingsSpec) })
            }

            override fun onError(response: ApiResponse?, message: String?) {
                // Unlike the sibling services, the message passed on comes from getErrorMessage
                // using both the response and the raw message.
                val errorMessage = getErrorMessage(response, message)
                postRunnable(Runnable { onFailure(errorMessage) })
            }
        })
    }
}
