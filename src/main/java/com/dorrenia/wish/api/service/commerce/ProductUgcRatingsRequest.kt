/*
 * Loads one page of user-generated rating media for a product from mobile/get-product-ugc-ratings,
 * using start and count for paging. UgcRatingsCallback parses the rating_dicts list and gathers
 * each rating's first and second media source into one flat list. It wraps that list with the
 * server's next_offset and no_more_ratings values in a LoadMediaSourcesSuccessSpec. The result is
 * then posted to the optional listener.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesListener
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesSuccessSpec
import com.dorrenia.wish.api.service.BaseApiService.ResponseListener
import com.dorrenia.wish.api.service.BaseApiService.ValueListener
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.model.MediaSource
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.util.parseList

class ProductUgcRatingsRequest : SingleRequestService() {

    fun fetchProductUgcRatings(
        productId: String,
        offset: Int,
        pageSize: Int,
        loadMediaSourcesListener: LoadMediaSourcesListener?,
        failureListener: ValueListener?
    ) {
        val apiRequest = ApiRequest("mobile/get-product-ugc-ratings")
        apiRequest.addParam("product_id", productId)
        apiRequest.addParam("start", offset)
        apiRequest.addParam("count", pageSize)

        executeRequest(
            apiRequest, UgcRatingsCallback(failureListener, loadMediaSourcesListener)
        )
    }

    private inner class UgcRatingsCallback(
        private val failureListener: ValueListener?,
        private val loadMediaSourcesListener: LoadMediaSourcesListener?
    ) : ResponseListener {
        override fun onSuccess(apiResponse: ApiResponse) {
            val data = apiResponse.data
            val ratings = data.parseList("rating_dicts") { Rating(it) }
            // Order follows the ratings, first source before second, and ratings without media add
            // nothing. Two ratings holding one and two sources give a list of three.
            val destinationList = ArrayList<MediaSource>()
            for (rating in ratings) {
                rating.firstMediaSource?.let { destinationList.add(it) }
                rating.secondMediaSource?.let { destinationList.add(it) }
            }
            // getInt and getBoolean require next_offset and no_more_ratings to be present and
            // throw instead of defaulting. That happens before anything is posted.
            val loadSpec = LoadMediaSourcesSuccessSpec(
                destinationList,
                nextOffset = data.getInt("next_offset"),
                noMoreMedia = data.getBoolean("no_more_ratings")
            )

            // The block is posted even when the listener is null, because the null check runs
            // inside it.
            post {
                loadMediaSourcesListener?.onMediaSourcesLoaded(loadSpec)
            }
        }

        override fun onError(apiResponse: ApiResponse?, errorMessage: String?) {
            post {
                // The message comes from getErrorMessage, which also receives the response, not
                // the raw errorMessage used by the sibling requests.
                failureListener?.onValue(getErrorMessage(apiResponse, errorMessage))
            }
        }
    }
}
