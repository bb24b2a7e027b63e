/*
 * Loads pages of the showroom media feed. fetch asks for the page at offset and turns each item
 * into a MediaSpec with its product, media URL, wishlist name, and title and review texts. The
 * items are wrapped in a MediaViewerSpec of type SHOWROOM with the next offset and feed_ended.
 * isExhausted is updated from each successful page before the callback is posted.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.MediaSpec
import com.dorrenia.wish.model.MediaViewerSpec
import com.dorrenia.wish.model.TextSpec

/**
 * Loads a page of the video showroom: product media with their title and review texts. Once the
 * server says the feed has ended, isExhausted stays true.
 */
class GetShowroomFeedService : SingleRequestService() {

    /**
     * Holds feed_ended from the latest successful page. Failures leave it unchanged, and a later
     * page with feed_ended false sets it back to false.
     */
    var isExhausted = false
        private set

    fun fetch(onSuccess: (MediaViewerSpec) -> Unit, onFailure: (String?) -> Unit, offset: Int) {
        val request = ApiRequest("showroom/get-feed")
        request.addParameter("offset", offset)
        executeRequest(request, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val items = data.optJSONArray("items")
                val media = (0 until (items?.length() ?: 0)).map { i ->
                    val item = items!!.getJSONObject(i)
                    // A missing or JSON-null wishlist_name gives null, not the text optString
                    // would return.
                    MediaSpec(
                        product = item.optJSONObject("product")?.let { Product(it) },
                        mediaSpec = ImageSource(item.optString("media_url")),
                        wishlistName = if (item.isNull("wishlist_name")) null else item.optString("wishlist_name"),
                        productTitleSpec = TextSpec(item.getJSONObject("product_title_spec")),
                        productReviewSpec = TextSpec(item.getJSONObject("product_review_spec")),
                    )
                }
                val spec = MediaViewerSpec(
                    mediaSpecList = media.toMutableList(),
                    mediaType = MediaViewerSpec.MediaType.SHOWROOM,
                    nextOffset = data.optInt("next_offset"),
                    feedEnded = data.optBoolean("feed_ended"),
                )
                // Set before the post, so isExhausted already matches this page when onSuccess
                // runs.
                isExhausted = spec.feedEnded
                post { onSuccess(spec) }
            }

            override fun onError(response: ApiResponse?, errorMessage: String?) {
                post { onFailure(getErrorMessage(response, errorMessage)) }
            }
        })
    }
}
