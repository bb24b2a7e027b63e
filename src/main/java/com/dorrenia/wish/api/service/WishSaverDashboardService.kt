/*
 * Loads the Wish Saver dashboard with a request that has no parameters and hands the parsed spec
 * or an error message to two required lambdas. The nested listener holds the service so it can
 * post each outcome through postRunnable and build failure text with getErrorMessage.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.WishSaverDashboardSpec
import com.dorrenia.wish.util.ApiResponseParser

class WishSaverDashboardService : SingleRequestService() {

    fun getWishSaverDashboard(
        onSuccess: (dashboardSpec: WishSaverDashboardSpec) -> Unit,
        onFailure: (errorMessage: String) -> Unit
    ) {
        executeRequest(
            ApiRequest("wish-saver/dashboard"),
            WishSaverDashboardCallback(this, onFailure, onSuccess)
        )
    }

    class WishSaverDashboardCallback(
        private val service: WishSaverDashboardService,
        private val onFailure: ((errorMessage: String) -> Unit),
        private val onSuccess: ((dashboardSpec: WishSaverDashboardSpec) -> Unit)
    ) : BaseApiService.ResponseListener {

        override fun onSuccess(response: ApiResponse) {
            val data = response.data
            // The whole data object is parsed; if this throws, onSuccess is not posted and this
            // listener does not call onFailure either.
            val spec = ApiResponseParser.toSaverDashboardSpec(data)
            service.postRunnable(Runnable { onSuccess(spec) })
        }

        override fun onError(response: ApiResponse?, error: String?) {
            service.postRunnable(Runnable { onFailure(service.getErrorMessage(response, error)) })
        }
    }
}
