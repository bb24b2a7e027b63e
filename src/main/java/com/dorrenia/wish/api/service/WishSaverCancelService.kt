/*
 * Asks for the cancel-confirmation content of one Wish Saver subscription and returns it as a
 * bottom sheet spec. The request always names the subscription and adds the dialog type only when
 * one is given. A nested listener parses the whole response data and posts either the spec or an
 * error message through the service.
 */
package com.dorrenia.wish.api.service

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.WishSaverCancellationBottomSheetSpec
import com.dorrenia.wish.util.ApiResponseParser

class WishSaverCancelService : SingleRequestService() {

    fun cancelWishSaverSubscription(
        subscriptionId: String,
        dialogType: Int?,
        onSuccess: (cancellationBottomSheetSpec: WishSaverCancellationBottomSheetSpec) -> Unit,
        onFailure: (errorMessage: String?) -> Unit
    ) {
        val request = ApiRequest("wish-saver/details/cancel-confirmation").apply {
            addParameter("subscription_id", subscriptionId)
            // A null dialogType leaves the parameter out entirely rather than sending a default.
            if (dialogType != null) {
                addParameter("dialog_type", dialogType)
            }
        }
        executeRequest(
            request,
            WishSaverCancelCallback(this, onFailure, onSuccess)
        )
    }

    class WishSaverCancelCallback(
        private val service: WishSaverCancelService,
        private val onFailure: ((errorMessage: String?) -> Unit),
        private val onSuccess: ((cancellationBottomSheetSpec: WishSaverCancellationBottomSheetSpec) -> Unit)
    ) : BaseApiService.ResponseListener {

        override fun onSuccess(response: ApiResponse) {
            val data = response.data
            val spec = ApiResponseParser.toWishSaverCancellationBottomSheetSpec(data)
            service.postRunnable(Runnable { onSuccess(spec) })
        }

        override fun onError(response: ApiResponse?, error: String?) {
            // onFailure is typed to accept a null message, so the result of getErrorMessage is
            // passed through unchanged.
            service.postRunnable(Runnable { onFailure(service.getErrorMessage(response, error)) })
        }
    }
}
