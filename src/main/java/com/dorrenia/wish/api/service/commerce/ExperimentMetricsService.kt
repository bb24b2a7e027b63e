/*
 * Uploads buffered experiment assignment logs in one request. If the upload fails, it hands the
 * same map back to ExperimentLogger so the entries are not lost. Success needs no action.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.analytics.ExperimentLogger
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.ExperimentLog
import com.google.gson.Gson

class ExperimentMetricsService : SingleRequestService() {
    fun recordExperimentMetrics(experimentLogs: Map<String, ExperimentLog?>) {
        val request = ApiRequest("experiments/record-assignment-metrics")
        val gson = Gson()
        // Only the map's values are serialized, as a JSON array. The keys are not sent, but they
        // are kept for the requeue on error.
        request.addParam("metrics", gson.toJson(experimentLogs.values))
        executeRequest(request, object : ResponseListener {
            override fun onSuccess(response: ApiResponse) {}

            // Requeue the logs so they are sent again later
            override fun onError(response: ApiResponse?, errorMessage: String?) {
                @Suppress("UNCHECKED_CAST")
                ExperimentLogger.addAllToMap(experimentLogs as Map<String, ExperimentLog>)
            }
        })
    }
}
