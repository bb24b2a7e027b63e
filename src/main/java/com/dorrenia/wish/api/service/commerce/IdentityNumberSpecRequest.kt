/*
 * Requests the identity-number spec for one settings type from identity-number-specs/get and
 * parses the change_id_spec object of the response into a ChangeUserIdentitySpec.
 * fetchIdentityNumberSpec builds the request and hands it to IdentityNumberSpecCallback. Because
 * that class is inner, it can use the outer service's post to deliver results. Both listeners are
 * optional, and a null one means that outcome is dropped without notice.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.settings.changeuseridentityfield.ChangeUserIdentitySpec
import com.dorrenia.wish.activity.settings.changeuseridentityfield.UserIdentitySettingsType
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.SuccessListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class IdentityNumberSpecRequest : SingleRequestService() {

    fun fetchIdentityNumberSpec(
        settingsType: UserIdentitySettingsType,
        successCallback: SuccessListener<ChangeUserIdentitySpec>?,
        failureCallback: ValueListener?
    ) {
        val apiRequest = ApiRequest("identity-number-specs/get")
        // The enum value is passed straight to addParam, and ApiRequest decides how it is written
        // into the request.
        apiRequest.addParam("type", settingsType)
        executeRequest(apiRequest, IdentityNumberSpecCallback(failureCallback, successCallback))
    }

    private inner class IdentityNumberSpecCallback(
        private val failureCallback: ValueListener?,
        private val successCallback: SuccessListener<ChangeUserIdentitySpec>?
    ) : ResponseListener {
        override fun onSuccess(apiResponse: ApiResponse) {
            // Parsing runs only when a success listener exists. With a null listener the response
            // is never read, so a missing change_id_spec key cannot make getJSONObject throw.
            successCallback?.let {
                val changeUserIdentitySpec =
                    ApiResponseParser.parseChangeUserIdentitySpec(apiResponse.data.getJSONObject("change_id_spec"))
                post { it.onSuccess(changeUserIdentitySpec) }
            }
        }

        override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
            failureCallback?.let {
                post {
                    it.onValue(errorMessage)
                }
            }
        }
    }
}
