/*
 * Loads merchant ratings for the base paging view model by calling the GetMerchantRatings service
 * and turning its success and error callbacks into ApiResult values for the base class's callback.
 * initializeWithMerchant sets merchantId only after initialize returns, so it must finish before
 * the first page is requested.
 */
package com.dorrenia.wish.activity.ratings

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.GetMerchantRatings
import com.dorrenia.wish.logging.ErrorLogger
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.api.model.ratings.GetRatingsServiceResponseModel

class MerchantRatingsViewModel(crashLogger: ErrorLogger) : BaseRatingsViewModel(crashLogger) {
    private var merchantId: String? = null
    override fun fetchPage(
        offset: Int,
        limit: Int,
        ratingType: Int,
        filterKey: String?,
        starValue: Int,
        callback: (ApiResult<GetRatingsServiceResponseModel>) -> Unit
    ) {
        // Both wrappers call the same callback, so every reply, successful or not, ends up on the
        // base class's result stream.
        getServiceProvider()
            .getService(GetMerchantRatings::class.java)
            .fetch(
                merchantId,
                offset,
                limit,
                filterKey,
                starValue,
                MerchantSuccessCallback(callback),
                MerchantErrorCallback(callback)
            )
    }

    /**
     * The state stream starts before merchantId is stored, so no page should be requested until
     * this method returns.
     */
    fun initializeWithMerchant(merchantId: String, productId: String, requestId: String) {
        initialize(productId, requestId)
        this.merchantId = merchantId
    }

    private class MerchantSuccessCallback(private val callback: (ApiResult<GetRatingsServiceResponseModel>) -> Unit) :
        GetMerchantRatings.SuccessCallback {
        /**
         * Wraps the response in a successful ApiResult.
         */
        override fun onSuccess(data: GetRatingsServiceResponseModel) {
            callback.invoke(ApiResult.success(data))
        }
    }

    private class MerchantErrorCallback(private val callback: (ApiResult<GetRatingsServiceResponseModel>) -> Unit) :
        BaseApiService.ValueListener {
        /**
         * The error text, which may be null, becomes an error ApiResult.
         */
        override fun onValue(value: String?) {
            callback.invoke(ApiResult.error(value))
        }
    }
}
