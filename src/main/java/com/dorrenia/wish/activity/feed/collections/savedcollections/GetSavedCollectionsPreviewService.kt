/*
 * Fetches a preview of the user's saved collections: a titled row of products built from the
 * server reply. The request has no parameters. On success, the reply's data goes through
 * ApiResponseParser into GetSavedCollectionsPreviewServiceResponse, which wraps one
 * SavedCollectionsRowSpec, and onSuccess receives it through runOnMainThread. Failures reach
 * onFailure the same way.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.os.Parcelable
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.util.ApiResponseParser
import kotlinx.android.parcel.Parcelize

class GetSavedCollectionsPreviewService : SingleRequestService() {

    fun fetchCollectionsPreview(
        onSuccess: (response: GetSavedCollectionsPreviewServiceResponse) -> Unit,
        onFailure: (message: String?) -> Unit
    ) {
        val request = ApiRequest("user/saved-collections/get-collections-preview")

        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val parsed = ApiResponseParser.parseSavedCollectionsPreview(data)
                runOnMainThread {
                    onSuccess.invoke(parsed)
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // Only codes of 10 and up pass the server's message on
                var message: String? = null
                // With no response the code falls back to 0, so onFailure receives null; a code of
                // 10 forwards errorMessage unchanged.
                if ((response?.code ?: 0) >= 10) {
                    message = errorMessage
                }
                runOnMainThread { onFailure.invoke(message) }
            }
        })
    }

    @Parcelize
    data class GetSavedCollectionsPreviewServiceResponse(
        val savedCollectionsRowSpec: SavedCollectionsRowSpec
    ) : Parcelable

    /**
     * This class is Parcelable, like the outer response, so the whole result can be put into a
     * Bundle or Intent.
     */
    @Parcelize
    data class SavedCollectionsRowSpec(
        val titleSpec: TextSpec,
        val collections: List<Product>
    ) : Parcelable
}
