/*
 * Submits a product issue report with main and sub issue types and an optional description, then
 * reports completion or an error message. submitProductIssue builds the parameters.
 * SubmitIssueCallback ignores the response body and posts onComplete on success, or posts the
 * getErrorMessage text to the value listener on error.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class SubmitProductIssueService: SingleRequestService() {
    fun submitProductIssue(mainProductIssueType: Int,
                           subProductIssueType: Int,
                           productId: String,
                           description: String?,
                           onSuccessCallback: BaseApiService.CompletionListener,
                           onFailureCallback: BaseApiService.ValueListener
    ) {
        val apiRequest = ApiRequest("brand-user-product-issue/submit")
        apiRequest.addParameter("product_id", productId)
        apiRequest.addParameter("main_product_issue_type", mainProductIssueType)
        apiRequest.addParameter("sub_product_issue_type", subProductIssueType)
        // A null description leaves issue_description out of the request entirely instead of
        // sending an empty value.
        description?.let { apiRequest.addParameter("issue_description", description) }

        executeRequest(apiRequest,
                       SubmitIssueCallback(onFailureCallback, onSuccessCallback))
    }

    private inner class SubmitIssueCallback(private val failureCallback: BaseApiService.ValueListener,
                                            private val successCallback: BaseApiService.CompletionListener
    ) : BaseApiService.ResponseListener {

        override fun onSuccess(response: ApiResponse) {
            post { successCallback.onComplete() }
        }

        override fun onError(response: ApiResponse?, errorMessage: String?) {
            post { failureCallback.onValue(getErrorMessage(response, errorMessage)) }
        }
    }
}
