/*
 * Sends a referral code to the apply endpoint and turns the dialog_spec object in the reply into
 * an EngagementRewardDialogSpec. Both the success result and the error message are handed to post
 * rather than given to the callers directly.
 */
package com.dorrenia.wish.auth.reward.referral

import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.auth.reward.engagementreward.EngagementRewardDialogSpec
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class ReferralCodeService : SingleRequestService() {
    fun applyReferralCode(code: String, onSuccess: (EngagementRewardDialogSpec) -> Unit, onFailure: (String) -> Unit) {
        val apiRequest = ApiRequest(ENDPOINT)
        apiRequest.addParam(ARG_CODE, code)
        executeRequest(apiRequest, object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // getJSONObject throws if dialog_spec is absent or is not an object, so a reply
                // without it never reaches onSuccess.
                val dialogSpec = response.data.getJSONObject(ARG_DIALOG_SPEC)
                val engagementRewardDialogSpec = ApiResponseParser.parseDialogSpec(dialogSpec)
                post { onSuccess(engagementRewardDialogSpec) }
            }

            override fun onError(response: ApiResponse?, message: String?) {
                // getErrorMessage turns the response and the message, either of which may be null,
                // into the single non-null string that onFailure expects.
                val errorMessage = getErrorMessage(response, message)
                post { onFailure(errorMessage) }
            }
        })
    }

    companion object {
        private const val ENDPOINT = "apply-aer-referral-code"
        private const val ARG_CODE = "code"
        private const val ARG_DIALOG_SPEC = "dialog_spec"
    }
}
