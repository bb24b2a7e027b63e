/*
 * Fetches the Wish Saver dashboard product row and passes the parsed WishSaverProductRowResponse
 * or an error message to two required lambdas. The request carries no parameters. The nested
 * listener holds the service so it can post either outcome with postRunnable and turn failures
 * into text with getErrorMessage.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class WishSaverProductRowService : SingleRequestService() {

    fun getWishSaverProductRow(
        onSuccess: (response: WishSaverProductRowResponse) -> Unit,
        onFailure: (errorMessage: String) -> Unit
    ) {
        executeRequest(
            ApiRequest("wish-saver/dashboard/product-row"),
            WishSaverProductRowCallback(this, onFailure, onSuccess)
        )
    }

    class WishSaverProductRowCallback(
        private val service: WishSaverProductRowService,
        private val onFailure: ((errorMessage: String) -> Unit),
        private val onSuccess: ((response: WishSaverProductRowResponse) -> Unit)
    ) : BaseApiService.ResponseListener {

        /**
         * The entire data object becomes a WishSaverProductRowResponse; errors thrown by the parser stop
         * onSuccess from being posted.
         */
        override fun onSuccess(response: ApiResponse) {
            val data = response.data
            val spec = ApiResponseParser.toProductRowResponse(data)
            service.postRunnable(Runnable { onSuccess(spec) })
        }

        override fun onError(response: ApiResponse?, error: String?) {
            // Every error, with or without a response, posts exactly one onFailure call carrying
            // the result of getErrorMessage.
            service.postRunnable(Runnable { onFailure(service.getErrorMessage(response, error)) })
        }
    }
}
