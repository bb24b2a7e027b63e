/*
 * Fetches the subscription dashboard and delivers its spec or an error message to two required
 * lambdas through a nested listener. The listener keeps a reference to the service so that both
 * outcomes are posted with the service's postRunnable. Failures are turned into a single message
 * by the service's getErrorMessage.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.activity.subscription.SubscriptionDashboardSpec
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser

class SubscriptionDashboardService : SingleRequestService() {

    fun getSubscriptionDashboard(
        onSuccess: (dashboardSpec: SubscriptionDashboardSpec) -> Unit,
        onFailure: (errorMessage: String) -> Unit
    ) {
        executeRequest(
            ApiRequest("subscription/dashboard/get"),
            SubscriptionDashboardCallback(this, onFailure, onSuccess)
        )
    }

    class SubscriptionDashboardCallback(
        private val service: SubscriptionDashboardService,
        private val onFailure: ((errorMessage: String) -> Unit),
        private val onSuccess: ((dashboardSpec: SubscriptionDashboardSpec) -> Unit)
    ) : BaseApiService.ResponseListener {

        override fun onSuccess(response: ApiResponse) {
            // Only the nested dashboard_spec object is parsed, not the whole data; if reading it
            // throws, onSuccess is never posted.
            val data = response.data.getJSONObject("dashboard_spec")
            val spec = ApiResponseParser.toSubscriptionDashboardSpec(data)
            service.postRunnable(Runnable { onSuccess(spec) })
        }

        override fun onError(response: ApiResponse?, error: String?) {
            service.postRunnable(Runnable { onFailure(service.getErrorMessage(response, error)) })
        }
    }
}
