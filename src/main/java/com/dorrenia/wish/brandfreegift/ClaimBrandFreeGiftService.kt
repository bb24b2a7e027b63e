package com.dorrenia.wish.brandfreegift

import com.dorrenia.wish.api.service.BaseApiService.SuccessListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.service.parsing.ParsingListener
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.data.model.BrandFreeGiftResponse

class ClaimBrandFreeGiftService : SingleRequestService() {
    /**
     * Sends the product and variation ids to the claim endpoint; the parsed BrandFreeGiftResponse reaches
     * successCallback, and failures go to valueListener when one is given.
     */
    fun claimFreeGift(productId: String, variationId: String, successCallback: SuccessListener<BrandFreeGiftResponse>, valueListener: ValueListener?) {
        val request = ApiRequest(ENDPOINT)
        request.addParam(ARG_PRODUCT_ID, productId)
        request.addParam(ARG_VARIATION_ID, variationId)
        executeRequest(request, ParsingListener(this, successCallback, valueListener, BrandFreeGiftResponse.PARSER))
    }

    companion object {
        private const val ENDPOINT = "mobile/claim-brand-free-gift"
        private const val ARG_PRODUCT_ID = "product_id"
        private const val ARG_VARIATION_ID = "variation_id"
    }
}
