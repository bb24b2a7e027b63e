/*
 * Fetches the send gift card spec with a single API request and returns either the spec or an
 * error message through the given callbacks. Parsing happens inside the response callback before
 * anything is posted. Both outcomes are delivered on the main thread, so callers can update views.
 */
package com.dorrenia.wish.activity.giftcard

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.SendGiftCardSpec
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.util.ApiResponseParser
import org.json.JSONException
import java.text.ParseException

class SendGiftCardSpecService : SingleRequestService() {
    fun fetchSendGiftCardSpec(
        doOnSuccess: (SendGiftCardSpec) -> Unit,
        doOnFailure: (String?) -> Unit
    ) {
        executeRequest(ApiRequest(specPath), object : BaseApiService.ResponseListener {
            // If parsing throws a ParseException or JSONException here, it escapes before
            // runOnMainThread, so doOnSuccess is not called.
            @Throws(ParseException::class, JSONException::class)
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val sendGiftCardSpec = ApiResponseParser.parseSendGiftCardSpec(data)
                runOnMainThread {
                    doOnSuccess(
                        sendGiftCardSpec
                    )
                }
            }

            override fun onError(response: ApiResponse?, message: String?) {
                runOnMainThread { doOnFailure(message) }
            }
        })
    }

    companion object {
        private const val specPath = "gift-card/get-send-gift-card-spec"
    }
}
