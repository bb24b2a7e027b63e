/*
 * Fetches the list of authorized brands from a single endpoint and passes it to caller-supplied
 * callbacks. The success payload's "items" array is parsed with ApiResponseParser.parseWishBrand.
 * Failures reduce the error message the same way as AuthorizedBrandProductsService, but here both
 * callbacks run directly inside the listener and are not posted.
 */
package com.dorrenia.wish.activity.feed.newbranded

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.WishBrand
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util.parseList

class AuthorizedBrandsService : SingleRequestService() {
    fun fetchAuthorizedBrands(
        doOnSuccess: (List<WishBrand>) -> Unit,
        doOnFailure: (String?) -> Unit,
    ) {
        executeRequest(
            ApiRequest(endpoint),
                object : BaseApiService.ResponseListener {
                    // The endpoint path doubles as the request tag.
                    override fun getTag(): String = endpoint

                    override fun onError(
                        apiResponse: ApiResponse?,
                        errorMessage: String?,
                    ) {
                        val formattedMessage =
                            if ((apiResponse?.code ?: 0) < 10) {
                                null
                            } else {
                                errorMessage
                            }
                        doOnFailure(formattedMessage)
                    }

                    override fun onSuccess(apiResponse: ApiResponse) {
                        val json = apiResponse.data
                        val brands = json.parseList("items", ApiResponseParser::parseWishBrand)
                        doOnSuccess(brands)
                    }
                },
        )
    }

    /**
     * Read by both the request and getTag, so changing it changes both.
     */
    val endpoint: String get() = "brand/get-authorized"
}
