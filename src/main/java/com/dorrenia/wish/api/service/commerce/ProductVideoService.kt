/*
 * Requests the share spec of one product video, named by product id and video index, and parses
 * the answer with ApiResponseParser. The parsed spec is always posted to the success callback. The
 * failure callback is optional.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.ProductShareSpec
import com.dorrenia.wish.util.ApiResponseParser

/**
 * Fetches how one of a product's videos (by its index) is shared (product/get-video-share-spec).
 */
class ProductVideoService : SingleRequestService() {

    fun request(
        productId: String?,
        videoIndex: Int,
        successCallback: BaseApiService.SuccessCallback<ProductShareSpec>,
        failureCallback: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("product/get-video-share-spec")
        request.addParameter("product_id", productId)
        request.addParameter("video_index", videoIndex)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                // The whole data object goes to the parser, not a nested field.
                val spec = ApiResponseParser.parseProductShareSpec(response.data)
                post { successCallback.onSuccess(spec) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // With a null failureCallback, errors are dropped without any notice.
                failureCallback?.let { post { it.onValue(errorMessage) } }
            }
        })
    }
}
