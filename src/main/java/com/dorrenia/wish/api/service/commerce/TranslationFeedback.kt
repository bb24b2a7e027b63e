/*
 * Sends a vote on a product's translated title, tagged with where the feedback came from, without
 * reporting any result to the caller.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.model.Product

class TranslationFeedback : SingleRequestService() {

    fun submit(productId: String, translatedTitle: String, voteType: Product.VoteType, source: TranslationSource) {
        val request = ApiRequest("translation-feedback")
        request.addParameter("product_id", productId)
        request.addParameter("translated_title", translatedTitle)
        request.addParameter("vote_type", voteType.value)
        // The source goes up as its enum ordinal, so PDP sends 0 and ORDER_CONFIMED sends 1;
        // reordering or inserting constants changes what the server receives.
        request.addParameter("source", source.ordinal)
        executeRequest(request, TranslationFeedbackHandler())
    }

    /**
     * Both outcomes are ignored, so the vote is fire-and-forget.
     */
    class TranslationFeedbackHandler : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {}

        override fun onError(response: ApiResponse?, errorMessage: String?) {}
    }

    enum class TranslationSource {
        PDP,
        ORDER_CONFIMED
    }
}
