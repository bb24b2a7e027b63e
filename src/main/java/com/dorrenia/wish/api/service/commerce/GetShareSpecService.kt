/*
 * Fetches a product's share spec for a given source and parses it with
 * ApiResponseParser.parseProductShareSpec. The spec goes to successCallback through post.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.ProductShareSpec
import com.dorrenia.wish.util.ApiResponseParser

/**
 * Fetches how a product is shared: the caption, link and dialog texts of its share sheet.
 */
class GetShareSpecService : SingleRequestService() {

    interface SuccessCallback {
        fun onSuccess(shareSpec: ProductShareSpec)
    }

    fun requestService(
        productId: String,
        source: String?,
        successCallback: SuccessCallback,
        failureCallback: BaseApiService.CodeErrorListener?
    ) {
        val request = ApiRequest("product/get-share-spec")
        request.addParameter("product_id", productId)
        request.addParameter("source", source)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val spec = ApiResponseParser.parseProductShareSpec(response.data)
                post { successCallback.onSuccess(spec) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // failureCallback is optional. The message comes from getErrorMessage with the
                // response and the raw message. The code is the response's code, or -1 when there
                // is no response.
                failureCallback?.let { post { it.onCodeError(getErrorMessage(response, errorMessage), response?.code ?: -1) } }
            }
        })
    }
}
