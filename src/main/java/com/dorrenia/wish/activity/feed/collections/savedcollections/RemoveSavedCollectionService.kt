/*
 * Asks the server to drop one collection, by id, from the user's saved collections. Unlike adding,
 * success parses nothing from the reply: onSuccess takes no arguments and only signals completion.
 * Failures give onFailure either the server's message or null, and both callbacks go through
 * runOnMainThread.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse

class RemoveSavedCollectionService : SingleRequestService() {

    fun removeCollection(
        collectionId: String,
        onSuccess: () -> Unit,
        onFailure: (message: String?) -> Unit
    ) {
        val request = ApiRequest("user/saved-collections/remove-collection").apply {
            addParam("collection_id", collectionId)
        }

        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                runOnMainThread {
                    onSuccess.invoke()
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // Only codes of 10 and up pass the server's message on
                var message: String? = null
                // An absent response falls back to code 0, which gives a null message.
                if ((response?.code ?: 0) >= 10) {
                    message = errorMessage
                }
                runOnMainThread { onFailure.invoke(message) }
            }
        })
    }
}
