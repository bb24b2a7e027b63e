/*
 * Loads product ratings for the base paging view model through GetProductRatings. Each request
 * sends the product id, paging values, rating type, filters, an optional merchant id and the base
 * class's locale flag. The service's success and error callbacks are wrapped into ApiResult values
 * and passed to the base class's callback.
 */
package com.dorrenia.wish.activity.ratings

import com.dorrenia.wish.activity.productdetails.ProductRatingFilter
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.commerce.GetProductRatings
import com.dorrenia.wish.logging.ErrorLogger
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.api.model.ratings.GetRatingsServiceResponseModel

class ProductRatingsViewModel(
    crashLogger: ErrorLogger
) : BaseRatingsViewModel(crashLogger) {
    private var merchantId: String? = null

    override fun fetchPage(
        offset: Int,
        limit: Int,
        ratingType: Int,
        filterKey: String?,
        starValue: Int,
        callback: (ApiResult<GetRatingsServiceResponseModel>) -> Unit
    ) {
        val ratingState = getState().value
        // A top-filter load is flagged only while primary items remain; once noMorePrimaryItems is
        // true, the same TOP key is sent with the flag set to false. A missing state counts as
        // primary items remaining.
        val loadingTopFilter = ProductRatingFilter.TOP.filterKey == filterKey && !(ratingState?.noMorePrimaryItems ?: false)

        // A null locale flag is sent as false.
        getServiceProvider()
            .getService(GetProductRatings::class.java)
            .fetch(
                productId,
                offset,
                limit,
                ratingType,
                filterKey,
                starValue,
                merchantId,
                loadingTopFilter,
                applyLocaleFilter ?: false,
                ProductSuccessCallback(callback),
                ProductErrorCallback(callback)
            )
    }

    /**
     * merchantId may be null and is passed unchanged to every fetch.
     */
    fun initializeWithMerchant(productId: String, merchantId: String?, requestId: String?) {
        initialize(productId, requestId)
        this.merchantId = merchantId
    }

    private class ProductSuccessCallback internal constructor(private val callback: (ApiResult<GetRatingsServiceResponseModel>) -> Unit) :
        GetProductRatings.SuccessCallback {
        /**
         * Wraps the response in a successful ApiResult.
         */
        override fun onSuccess(data: GetRatingsServiceResponseModel) {
            callback.invoke(ApiResult.success(data))
        }
    }

    private class ProductErrorCallback internal constructor(private val callback: (ApiResult<GetRatingsServiceResponseModel>) -> Unit) :
        BaseApiService.ValueListener {
        /**
         * The error text, which may be null, becomes an error ApiResult.
         */
        override fun onValue(value: String?) {
            callback.invoke(ApiResult.error(value))
        }
    }
}
