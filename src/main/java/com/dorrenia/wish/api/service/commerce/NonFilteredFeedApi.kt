/*
 * Builds a feed/get-non-filtered request from an offset, a count and a FeedRequest. It parses the
 * answer into products, page texts and paging values and posts them to a callback.
 * getNonFilteredFeed does the work and reports noMoreItems through a FeedCallback. fetchFeed wraps
 * it for FeedListener callers, which take the opposite flag, more. isLoading is true while
 * hasPendingRequest reports a request in flight, so a caller can hold back the next page until
 * then.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.feed.FeedFilter

/**
 * One page of a feed that is not a tab of the main feed (feed/get-non-filtered): the products
 * that a spec (its filter ids) selects, such as an add-to-cart upsell.
 */
class NonFilteredFeedApi : SingleRequestService() {

    class FeedRequest {
        var clickSource: FeedFilter.ClickSource? = null
        /**
         * Null entries are allowed here; they are dropped when the request is built.
         */
        var filters: List<String?> = emptyList()
    }

    /**
     * The texts that come with the page (header, subtitle, footer).
     */
    class ExtraInfo {
        @JvmField var headerTitle: String? = null
        @JvmField var headerSubtitle: String? = null
        @JvmField var headerFooter: String? = null

        // The same three texts under the names the upsell view model uses.
        var infoA: String?
            get() = headerTitle
            set(value) { headerTitle = value }
        var infoB: String?
            get() = headerSubtitle
            set(value) { headerSubtitle = value }
        var infoC: String?
            get() = headerFooter
            set(value) { headerFooter = value }
    }

    /**
     * A page as the feed presenter takes it: the products, whether more follow, the next offset
     * and the page's texts.
     */
    fun interface FeedListener {
        fun onFeed(products: ArrayList<Product>, more: Boolean, nextOffset: Int, extraInfo: ExtraInfo)
    }

    val isLoading: Boolean
        get() = hasPendingRequest()

    /**
     * Behaves like getNonFilteredFeed except that the flag is inverted: an answer with
     * no_more_items true arrives here with more false.
     */
    fun fetchFeed(offset: Int, count: Int, request: FeedRequest, listener: FeedListener, errorListener: BaseApiService.ValueListener) {
        getNonFilteredFeed(offset, count, request, object : FeedCallback {
            override fun onSuccess(products: ArrayList<Product>, noMoreItems: Boolean, nextOffset: Int, extraInfoForNonFilteredFeed: ExtraInfo) {
                listener.onFeed(products, !noMoreItems, nextOffset, extraInfoForNonFilteredFeed)
            }
        }, errorListener)
    }

    interface FeedCallback {
        fun onSuccess(products: ArrayList<Product>, noMoreItems: Boolean, nextOffset: Int, extraInfoForNonFilteredFeed: ExtraInfo)
    }

    fun getNonFilteredFeed(
        offset: Int,
        count: Int,
        request: FeedRequest,
        callback: FeedCallback,
        errorListener: BaseApiService.ValueListener,
    ) {
        val apiRequest = ApiRequest("feed/get-non-filtered")
        apiRequest.addParameter("offset", offset)
        apiRequest.addParameter("count", count)
        // Sends the enum constant's name, or null when no click source is set.
        apiRequest.addParameter("click_source", request.clickSource?.name)
        // filterNotNull drops the null ids, so the list handed to the request holds only real
        // filter ids.
        apiRequest.addParameter("filter_ids[]", request.filters.filterNotNull())
        executeRequest(apiRequest, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val array = data.optJSONArray("products")
                val products = ArrayList<Product>()
                // A missing or non-array products key gives a length of 0, so the loop never runs
                // and array!! is only reached when array is not null.
                for (i in 0 until (array?.length() ?: 0)) {
                    products.add(Product(array!!.getJSONObject(i)))
                }
                val extraInfo = ExtraInfo().apply {
                    // optString gives an empty string for a missing key and takeIf turns it into
                    // null, so an absent text reaches the view as null.
                    infoA = data.optString("header_title").takeIf { it.isNotEmpty() }
                    infoB = data.optString("header_subtitle").takeIf { it.isNotEmpty() }
                    // The third text comes from footer_text, not from a header_ key.
                    infoC = data.optString("footer_text").takeIf { it.isNotEmpty() }
                }
                // A missing no_more_items reads as false, so the caller keeps paging.
                val noMoreItems = data.optBoolean("no_more_items")
                // Without next_offset the next page starts right after this one: offset 20 with 10
                // products gives 30.
                val nextOffset = data.optInt("next_offset", offset + products.size)
                // All parsing is done before post, so the callback only receives finished values.
                post { callback.onSuccess(products, noMoreItems, nextOffset, extraInfo) }
            }

            override fun onError(response: ApiResponse?, error: String?) {
                post { errorListener.onValue(error) }
            }
        })
    }
}
