/*
 * Fetches the offline cash promo bottom sheet spec. fetchCashPromo sends a request with no
 * parameters through executeRequest. On success the listener parses the data with
 * ApiResponseParser and passes the spec to a SuccessListener. On error it passes the message to a
 * ValueListener. Both callbacks are required and are run through postRunnable.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.OfflineCashPromoBottomSheetSpec
import com.dorrenia.wish.util.ApiResponseParser

class GetCashPromo : SingleRequestService() {

    fun fetchCashPromo(
        successCallback: BaseApiService.SuccessListener<OfflineCashPromoBottomSheetSpec>,
        failureCallback: BaseApiService.ValueListener
    ) {
        // The endpoint is called with no parameters.
        val request = ApiRequest("offline-cash/promo")
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun getTag(): String = RequestTags.tagOf(this)

            override fun onSuccess(response: ApiResponse) {
                // The whole data object is handed to the parser, which builds the spec.
                val cashPromoSpec = ApiResponseParser.parseOfflineCashPromoBottomSheetSpec(response.data)
                postRunnable(Runnable { successCallback.onSuccess(cashPromoSpec) })
            }

            override fun onError(response: ApiResponse?, message: String?) {
                // The failure side gets only the message text.
                postRunnable(Runnable { failureCallback.onValue(message) })
            }
        })
    }
}
