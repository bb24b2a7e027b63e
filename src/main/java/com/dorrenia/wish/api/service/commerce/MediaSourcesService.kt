/*
 * Requests one page of a product's media and turns it into a LoadMediaSourcesSuccessSpec. The
 * parsing and the listener live in the companion object. mediaListener takes a service as a
 * parameter and delivers through that service's post, so it works for any SingleRequestService.
 * isRequestPending exposes hasPendingRequest so callers can check whether a page is already in
 * flight.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesSuccessSpec
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.model.MediaSource
import com.dorrenia.wish.model.Rating
import org.json.JSONObject

/**
 * Loads the next page of a product's customer photos and videos (product/get-media-sources): the
 * ratings that carry media, from offset on.
 */
class MediaSourcesService : SingleRequestService() {

    fun isRequestPending(): Boolean = hasPendingRequest()

    fun request(
        productId: String?,
        requestType: Int,
        offset: Int,
        successCallback: BaseApiService.SuccessCallback<LoadMediaSourcesSuccessSpec>,
        failureCallback: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("product/get-media-sources")
        request.addParameter("product_id", productId)
        request.addParameter("request_type", requestType)
        request.addParameter("offset", offset)
        executeRequest(request, mediaListener(this, successCallback, failureCallback))
    }

    companion object {
        /** The media of the answer's ratings, and where the next page starts. */
        fun parse(data: JSONObject): LoadMediaSourcesSuccessSpec {
            val media = ArrayList<MediaSource>()
            // Ratings without a mediaSource are skipped; for example, three ratings of which one
            // carries media give a single entry.
            data.optJSONArray("ratings")?.let { arr ->
                (0 until arr.length()).forEach { i -> Rating(arr.getJSONObject(i)).mediaSource?.let { media.add(it) } }
            }
            return LoadMediaSourcesSuccessSpec(
                extraImages = media,
                mediaCount = data.optInt("media_count", media.size),
                nextOffset = data.optInt("next_offset"),
                noMoreMedia = data.optBoolean("no_more_media", true),
            )
        }

        fun mediaListener(
            service: SingleRequestService,
            successCallback: BaseApiService.SuccessCallback<LoadMediaSourcesSuccessSpec>,
            failureCallback: BaseApiService.ValueListener?
        ) = object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val spec = parse(response.data)
                service.post { successCallback.onSuccess(spec) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // errorMessage is passed on unchanged, and a null failureCallback drops the error.
                failureCallback?.let { service.post { it.onValue(errorMessage) } }
            }
        }
    }
}
