/*
 * Fetches one product rating together with its product and delivers both on the main thread.
 * fetchRatingInfo sends the rating id, plus a video id when one is given, to executeRequest with a
 * RatingResponseHandler. The handler builds a Rating from the "rating" object and a Product from
 * the "product" object in the response data, then posts a success or failure runnable. Each
 * listener is optional, and a null one means nothing is posted for that outcome.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.RequestTags
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.Rating

class ProductRatingService : SingleRequestService() {
    fun fetchRatingInfo(
        ratingId: String,
        videoId: String?,
        ratingCallback: RatingCallback?,
        valueListener: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("product-rating-info/get")
        request.addParameter("rating_id", ratingId)
        // The video id is sent only when it is non-null; a null value leaves the parameter off the
        // request entirely.
        if (videoId != null) {
            request.addParameter("video_id", videoId)
        }
        val handler = RatingResponseHandler(valueListener, ratingCallback)
        executeRequest(request, handler)
    }

    interface RatingCallback {
        fun onRatingLoaded(rating: Rating, product: Product)
    }

    private inner class RatingResponseHandler(
        private val valueListener: BaseApiService.ValueListener?,
        private val ratingCallback: RatingCallback?
    ) : BaseApiService.ResponseListener {
        override fun onSuccess(response: ApiResponse) {
            // Both objects are built before the callback check, so they are constructed even when
            // there is no callback.
            val rating = Rating(response.data.getJSONObject("rating"))
            val product = Product(response.data.getJSONObject("product"))
            if (ratingCallback != null) {
                runOnMainThread(RatingSuccessRunnable(rating, product))
            }
        }

        override fun onError(response: ApiResponse?, message: String?) {
            if (valueListener != null) {
                runOnMainThread(RatingFailureRunnable(response, message))
            }
        }

        override fun getTag(): String {
            return RequestTags.tagOf(this)
        }

        private inner class RatingSuccessRunnable(private val rating: Rating, private val product: Product) :
            Runnable {
            override fun run() {
                ratingCallback?.onRatingLoaded(rating, product)
            }
        }

        private inner class RatingFailureRunnable(private val response: ApiResponse?, private val message: String?) :
            Runnable {
            override fun run() {
                valueListener?.onValue(getErrorMessage(response, message))
            }
        }
    }
}
