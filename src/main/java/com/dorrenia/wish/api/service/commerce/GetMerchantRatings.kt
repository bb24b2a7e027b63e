/*
 * Fetches a page of a merchant's ratings. It reuses GetProductRatings.RatingsPageListener, so
 * merchant and product pages are parsed into the same GetRatingsServiceResponseModel.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.model.ratings.GetRatingsServiceResponseModel
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService

/**
 * A page of a merchant's ratings (merchant/get-ratings), filtered by star value or filter key.
 */
class GetMerchantRatings : SingleRequestService() {

    interface SuccessCallback {
        fun onSuccess(data: GetRatingsServiceResponseModel)
    }

    fun fetch(
        merchantId: String?,
        offset: Int,
        limit: Int,
        filterKey: String?,
        starValue: Int,
        successCallback: SuccessCallback,
        failureCallback: BaseApiService.ValueListener
    ) {
        val request = ApiRequest("merchant/get-ratings")
        request.addParameter("merchant_id", merchantId)
        // offset and limit are sent as start and count, with no checks, so a negative value
        // reaches the server as is.
        request.addParameter("start", offset)
        request.addParameter("count", limit)
        request.addParameter("filter_key", filterKey)
        request.addParameter("star_value", starValue)
        // The listener posts the parsed page to successCallback and any error message to
        // failureCallback.
        executeRequest(request, GetProductRatings.RatingsPageListener(this, successCallback::onSuccess, failureCallback))
    }
}
