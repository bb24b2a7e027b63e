/*
 * Sends one product/get-media-sources request with a start id, an offset and a count. Parsing and
 * delivery are left to the listener that MediaSourcesService.mediaListener builds from this
 * service and both callbacks. isPending reports hasPendingRequest.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesSuccessSpec
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService

/**
 * Loads the customer photos and videos of a product page for its photo viewer
 * (product/get-media-sources), starting after startId.
 */
class PhotoVideoService : SingleRequestService() {

    fun isPending(): Boolean = hasPendingRequest()

    fun request(
        startId: String?,
        offset: Int,
        count: Int,
        successCallback: BaseApiService.SuccessCallback<LoadMediaSourcesSuccessSpec>,
        failureCallback: BaseApiService.ValueListener?
    ) {
        val request = ApiRequest("product/get-media-sources")
        request.addParameter("start_id", startId)
        request.addParameter("offset", offset)
        request.addParameter("count", count)
        // The failure callback may be null, as its type allows.
        executeRequest(request, MediaSourcesService.mediaListener(this, successCallback, failureCallback))
    }
}
