/*
 * Loads Wish Saver subscriptions and an optional empty-state block, then posts both to one
 * required success lambda, or posts an error message to the failure lambda. The nested listener
 * parses the subscriptions array element by element with parseWishSaverSubscription. It parses
 * empty_state only when that object is present.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.WishSaverSubscription
import com.dorrenia.wish.model.WishSaverSubscriptionEmptyState
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util2.JsonUtils

class WishSaverSubscriptionsService : SingleRequestService() {

    fun getWishSaverSubscriptions(
        onSuccess: (subscriptions: List<WishSaverSubscription>, emptyState: WishSaverSubscriptionEmptyState?) -> Unit,
        onFailure: (errorMessage: String) -> Unit
    ) {
        executeRequest(
            ApiRequest("wish-saver/dashboard/subscriptions"),
            WishSaverSubscriptionsCallback(this, onFailure, onSuccess)
        )
    }

    class WishSaverSubscriptionsCallback(
        private val service: WishSaverSubscriptionsService,
        private val onFailure: ((errorMessage: String) -> Unit),
        private val onSuccess: ((subscriptions: List<WishSaverSubscription>, emptyState: WishSaverSubscriptionEmptyState?) -> Unit)
    ) : BaseApiService.ResponseListener {

        override fun onSuccess(response: ApiResponse) {
            val data = response.data
            // Each element of the subscriptions array goes through parseWishSaverSubscription; how
            // a missing or empty array is handled rests with JsonUtils.parseArray.
            val subscriptions = JsonUtils.parseArray(
                data,
                "subscriptions",
                ApiResponseParser::parseWishSaverSubscription
            )
            // This reads the same data object as above; an absent empty_state leaves emptyState
            // null, so callers receive null rather than a default state.
            val emptyStateDict = response.data.optJSONObject("empty_state")
            var emptyState: WishSaverSubscriptionEmptyState? = null
            if (emptyStateDict != null) {
                emptyState = ApiResponseParser.toWishSaverSubscriptionEmptyState(emptyStateDict)
            }

            service.postRunnable(Runnable { onSuccess(subscriptions, emptyState) })
        }

        override fun onError(response: ApiResponse?, error: String?) {
            service.postRunnable(Runnable { onFailure(service.getErrorMessage(response, error)) })
        }
    }
}
