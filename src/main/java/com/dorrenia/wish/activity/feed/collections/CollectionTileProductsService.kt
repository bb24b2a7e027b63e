/*
 * Fetches one page of products for a feed tag from the "collection/get-products" endpoint and
 * hands the result to the caller's callbacks. The request carries the tag, offset and count, then
 * any caller params, then an optional JSON-encoded map of extra search queries. The inherited
 * executeRequest runs the call. The listener parses success data into
 * GetCollectionTileProductsServiceResponse, or reduces an error to an optional message. Both
 * outcomes reach the caller through postToMainThread.
 */
package com.dorrenia.wish.activity.feed.collections

import android.os.Parcelable
import com.dorrenia.wish.activity.feed.collections.claimcoupon.ClaimCouponBannerSpec
import com.dorrenia.wish.activity.feed.collections.savedcollections.CollectionActionBarSpec
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.ExtraSearchQueryModel
import com.dorrenia.wish.model.FeedBanner
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.util.ApiResponseParser
import com.dorrenia.wish.util.stringMapToJson
import kotlinx.parcelize.Parcelize

class CollectionTileProductsService : SingleRequestService() {
    fun fetchCollectionProducts(
        feedTagId: String,
        offset: Int,
        count: Int,
        additionalServiceParams: HashMap<String, String>?,
        extraSearchQueries: Map<String, List<String>>?,
        onSuccess: (GetCollectionTileProductsServiceResponse) -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val apiRequest = ApiRequest("collection/get-products").apply {
            addParam("feed_tag_id", feedTagId)
            addParam("offset", offset)
            addParam("count", count)

            // Caller params are added after feed_tag_id, offset and count, so a key repeating one
            // of those reaches addParam a second time.
            if (!additionalServiceParams.isNullOrEmpty()) {
                for ((key, value) in additionalServiceParams) {
                    addParam(key, value)
                }
            }
            // A null or empty map adds nothing; otherwise each list is joined, so {"color":
            // ["red", "blue"]} is sent as {"color": "red, blue"} in JSON.
            extraSearchQueries?.takeIf { it.isNotEmpty() }?.let { queries ->
                val queriesString = queries.mapValues { (_, values) -> values.joinToString(", ") }
                addParam("selected_extra_queries", stringMapToJson(queriesString))
            }
        }

        executeRequest(apiRequest, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val getCollectionProductsResponse = ApiResponseParser.parseCollectionProducts(response.data)
                // Parsing runs inside the listener callback, and only the caller's onSuccess is
                // posted to the main thread.
                postToMainThread { onSuccess(getCollectionProductsResponse) }
            }

            override fun onError(error: ApiResponse?, i18nErrorMessage: String?) {
                // The server message is only passed on for error codes of 10 and above
                val errorMessage = if ((error?.code ?: 0) >= 10) i18nErrorMessage else null
                postToMainThread { onFailure(errorMessage) }
            }

            override fun getTag(): String? {
                return null
            }
        })
    }

    /**
     * Parcelize generates the Parcelable implementation from these constructor properties, so
     * every field type must itself be parcelable.
     */
    @Parcelize
    data class GetCollectionTileProductsServiceResponse(
        val products: List<Product>,
        val nextOffset: Int,
        val feedEnded: Boolean,
        val collectionActionBarSpec: CollectionActionBarSpec?,
        val feedTitle: String?,
        val promoDealSpec: FeedBanner?,
        val rotatingPromoFeedBanners: List<FeedBanner>?,
        val showFlashSaleBannerCollectionId: String?,
        val claimCouponBannerSpec: ClaimCouponBannerSpec?,
        val extraSearchQueries: List<ExtraSearchQueryModel?>?,
    ) : Parcelable
}
