/*
 * Loads one page of the user's saved collections as products, selected by offset and count. Both
 * numbers go to the server as request parameters. The reply is parsed into
 * GetSavedCollectionsTileServiceResponse, whose nextOffset and noMore let a caller request the
 * next page or stop. Success and failure callbacks both run through runOnMainThread.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.os.Parcelable
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.util.ApiResponseParser
import kotlinx.android.parcel.Parcelize

class GetSavedCollectionsTileService : SingleRequestService() {

    fun fetchCollections(
        offset: Int,
        count: Int,
        onSuccess: (response: GetSavedCollectionsTileServiceResponse) -> Unit,
        onFailure: (message: String?) -> Unit
    ) {
        val request = ApiRequest("user/saved-collections/get-collections").apply {
            addParam("offset", offset)
            addParam("count", count)
        }

        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val parsed = ApiResponseParser.parseSavedCollectionsTiles(data)
                runOnMainThread {
                    onSuccess.invoke(parsed)
                }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                // Only codes of 10 and up pass the server's message on
                var message: String? = null
                // A null response is read as code 0 and yields a null message; a code of 12, for
                // example, passes errorMessage through.
                if ((response?.code ?: 0) >= 10) {
                    message = errorMessage
                }
                runOnMainThread { onFailure.invoke(message) }
            }

            // Of the services here, only this listener overrides getTag, and it returns null.
            override fun getTag(): String? = null
        })
    }

    @Parcelize
    data class GetSavedCollectionsTileServiceResponse(
        val collections: List<Product>,
        val nextOffset: Int,
        val noMore: Boolean
    ) : Parcelable
}
