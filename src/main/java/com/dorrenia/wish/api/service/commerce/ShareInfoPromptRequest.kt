/*
 * Fetches share-prompt details for a product from product/share-info-prompt and parses the
 * response into a ProductShareSpec. Each optional input adds parameters only when present, so the
 * request can go out with none. Success goes to the required ShareInfoListener and failure to an
 * optional CodeErrorListener with a numeric code, both through post.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService.CodeErrorListener
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.ProductShareSpec
import com.dorrenia.wish.data.model.ShareInfoPromptSpec
import com.dorrenia.wish.util.ApiResponseParser

class ShareInfoPromptRequest : SingleRequestService() {

    fun fetchShareInfoPrompt(
        productId: String?, promptSpec: ShareInfoPromptSpec?,
        successCallback: ShareInfoListener,
        failureCallback: CodeErrorListener?
    ) {
        val apiRequest = ApiRequest("product/share-info-prompt")
        // notification_num and bucket_num are sent together or not at all, depending on whether a
        // prompt spec is given.
        promptSpec?.let {
            apiRequest.addParam("notification_num", it.notificationNum)
            apiRequest.addParam("bucket_num", it.bucketNum)
        }
        productId?.let { apiRequest.addParam("product_id", it) }
        executeRequest(apiRequest, object : ResponseListener {
            override fun onSuccess(apiResponse: ApiResponse) {
                val data = apiResponse.data
                val productShareSpec = ApiResponseParser.parseProductShareSpec(data)
                post { successCallback.onShareInfoLoaded(productShareSpec) }
            }

            override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
                // A failure without a response has no code, so the listener receives -1 in that
                // case.
                post { failureCallback?.onCodeError(errorMessage, apiResponse?.code ?: -1) }
            }
        })
    }

    /**
     * Declared as a fun interface so a caller can pass a lambda for the success listener.
     */
    fun interface ShareInfoListener {
        fun onShareInfoLoaded(productShareSpec: ProductShareSpec)
    }
}
