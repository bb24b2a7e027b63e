/*
 * Fetches a page of a product's ratings. fetch sends the product, paging, rating type, filters and
 * flags. RatingsPageListener, shared with GetMerchantRatings, parses the answer into a
 * GetRatingsServiceResponseModel and posts it through the service it was given. When the answer
 * carries product or merchant info, fromJson completes the page.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.model.ratings.GetRatingsServiceResponseModel
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.Rating
import org.json.JSONObject

/**
 * A page of a product's ratings (product/get-ratings), filtered by star value or filter key.
 */
class GetProductRatings : SingleRequestService() {

    interface SuccessCallback {
        fun onSuccess(data: GetRatingsServiceResponseModel)
    }

    fun fetch(
        productId: String?,
        offset: Int,
        limit: Int,
        ratingType: Int,
        filterKey: String?,
        starValue: Int,
        merchantId: String?,
        topRatings: Boolean,
        applyLocaleFilter: Boolean,
        successCallback: SuccessCallback,
        failureCallback: BaseApiService.ValueListener
    ) {
        val request = ApiRequest("product/get-ratings")
        request.addParameter("product_id", productId)
        request.addParameter("start", offset)
        request.addParameter("count", limit)
        request.addParameter("rating_type", ratingType)
        request.addParameter("filter_key", filterKey)
        request.addParameter("star_value", starValue)
        request.addParameter("merchant_id", merchantId)
        request.addParameter("top_ratings", topRatings)
        request.addParameter("apply_locale_filter", applyLocaleFilter)
        executeRequest(request, RatingsPageListener(this, successCallback::onSuccess, failureCallback))
    }

    /**
     * Parses a ratings page: the ratings, paging, and the summary of the product or merchant.
     */
    internal class RatingsPageListener(
        private val service: BaseApiService,
        private val onSuccess: (GetRatingsServiceResponseModel) -> Unit,
        private val failureCallback: BaseApiService.ValueListener
    ) : BaseApiService.ResponseListener {

        /**
         * Parsing happens before the post, so the callback receives a finished page.
         */
        override fun onSuccess(response: ApiResponse) {
            val page = parse(response.data)
            service.post(Runnable { onSuccess(page) })
        }

        override fun onError(response: ApiResponse?, error: String?) {
            service.post(Runnable { failureCallback.onValue(error) })
        }

        private fun parse(data: JSONObject): GetRatingsServiceResponseModel {
            val array = data.optJSONArray("results")
            // The range is empty when results is missing, so array!! only runs when the array
            // exists.
            val ratings = (0 until (array?.length() ?: 0)).map { Rating(array!!.getJSONObject(it)) }
            // Missing keys fall back to defaults: numResults to the number of parsed ratings (10
            // ratings with no num_results gives 10), nextOffset to 0 and noMoreItems to false.
            // noMorePrimaryItems falls back to true and commentlessRatingsState to 1.
            // ratingSummary starts null.
            val page = GetRatingsServiceResponseModel(
                ratings = ratings,
                numResults = data.optInt("num_results", ratings.size),
                nextOffset = data.optInt("next_offset"),
                noMoreItems = data.optBoolean("no_more_items"),
                noMorePrimaryItems = data.optBoolean("no_more_primary_items", true),
                commentlessRatingsState = data.optInt("commentless_ratings_state", 1),
                ratingSummary = null
            )
            // Only an answer with merchant_info or product_info goes through page.fromJson;
            // otherwise the page built above is returned unchanged.
            return if (data.has("merchant_info") || data.has("product_info")) page.fromJson(data) else page
        }
    }
}
