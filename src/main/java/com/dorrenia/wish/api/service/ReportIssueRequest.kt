/*
 * Fetches the report-an-issue view spec for a product and issue type. send builds the request and
 * hands it to executeRequest with a ReportIssueCallback. On success the callback parses the reply
 * into a ReportAnIssueViewSpec and posts a runnable that passes it to the success listener. On
 * error it posts a runnable that turns the response and message into one error string for the
 * failure listener.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ReportAnIssueViewSpec
import com.dorrenia.wish.util.ApiResponseParser

class ReportIssueRequest : SingleRequestService() {
    fun send(
        product: Product,
        mainProductIssueType: Int,
        onSuccessCallback: BaseApiService.SuccessListener<ReportAnIssueViewSpec>,
        failureCallback: BaseApiService.ValueListener,
    ) {
        val apiRequest = ApiRequest("brand-user-product-issue/fetch-report-issue").apply {
            addParameter("main_product_issue_type", mainProductIssueType)
            // True when either brand field is set; a product with only brandId, for example, still
            // counts as branded.
            addParameter("is_product_branded", product.brandName != null || product.brandId != null)
        }
        executeRequest(apiRequest, ReportIssueCallback(failureCallback, onSuccessCallback))
    }

    private inner class ReportIssueCallback(
        private val failureCallback: BaseApiService.ValueListener,
        private val onSuccessCallback: BaseApiService.SuccessListener<ReportAnIssueViewSpec>,
    ) : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            // Parsing happens here, on the thread that delivers the reply, before anything is
            // posted; only the listener call runs inside post.
            val jsonObject = response.getData()
            val reportAnIssueViewSpec = ApiResponseParser.parseReportAnIssueViewSpec(jsonObject)

            post(ReportIssueSuccessRunnable(reportAnIssueViewSpec))
        }

        override fun onError(response: ApiResponse?, message: String?) {
            post(ReportIssueFailureRunnable(response, message))
        }

        override fun getTag(): String = RequestTags.tagOf(this)

        private inner class ReportIssueFailureRunnable(
            private val response: ApiResponse?,
            private val message: String?,
        ) : Runnable {
            override fun run() {
                failureCallback.onValue(getErrorMessage(response, message))
            }
        }

        private inner class ReportIssueSuccessRunnable(
            private val spec: ReportAnIssueViewSpec,
        ) : Runnable {
            override fun run() {
                onSuccessCallback.onSuccess(spec)
            }
        }
    }
}
