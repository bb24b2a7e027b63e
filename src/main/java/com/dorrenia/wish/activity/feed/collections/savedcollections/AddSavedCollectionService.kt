/*
 * Asks the server to add one collection, by id, to the user's saved collections and reports the
 * result through two callbacks. The request carries collection_id. On success, the reply's data is
 * parsed into AddToSavedCollectionsServiceResponse. Either callback is then wrapped in
 * runOnMainThread.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.os.Parcelable
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.util.ApiResponseParser
import kotlinx.android.parcel.Parcelize

class AddSavedCollectionService : SingleRequestService() {

    fun addCollection(
        collectionId: String,
        onSuccess: (response: AddToSavedCollectionsServiceResponse) -> Unit,
        onFailure: (message: String?) -> Unit
    ) {
        val request = ApiRequest("user/saved-collections/add-collection").apply {
            addParam("collection_id", collectionId)
        }

        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                // Parsing finishes before the hand-off to runOnMainThread, so only the built
                // response object reaches the callback.
                val parsed = ApiResponseParser.parseAddSavedCollections(data)
                runOnMainThread {
                    onSuccess.invoke(parsed)
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // Only codes of 10 and up pass the server's message on
                var message: String? = null
                // A missing response counts as code 0, so onFailure then gets null rather than
                // errorMessage.
                if ((response?.code ?: 0) >= 10) {
                    message = errorMessage
                }
                runOnMainThread { onFailure.invoke(message) }
            }
        })
    }

    @Parcelize
    data class AddToSavedCollectionsServiceResponse(
        val title: String,
    ) : Parcelable
}
