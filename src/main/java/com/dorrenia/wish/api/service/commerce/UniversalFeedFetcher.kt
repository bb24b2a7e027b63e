/*
 * Loads one page of a feed whose items come in mixed kinds. loadFeed copies the paging values onto
 * the request, along with the feed id, the related id and the extra params of the FeedApi.Request.
 * The listener turns each items element into a FeedItem with toFeedItem. It bundles them with the
 * end flag, the FeedApi.FeedExtraInfo parsed from the same data and the next offset into a
 * Response, then posts that or the error text to the callbacks.
 */
package com.dorrenia.wish.api.service.commerce

import com.dorrenia.wish.api.ApiRequest
import com.dorrenia.wish.api.ApiResponse
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.SingleRequestService
import com.dorrenia.wish.feed.item.FeedItem
import com.dorrenia.wish.feed.item.toFeedItem

/**
 * One page of a feed made of rows of different items (products, brands, banners)
 * (feed/get-universal).
 */
class UniversalFeedFetcher : SingleRequestService() {

    /**
     * The result of one page. nextOffset is either the server's next_offset or the fallback
     * computed in onSuccess.
     */
    data class Response(
        val items: List<FeedItem>,
        val noMoreItems: Boolean,
        val extraInfo: FeedApi.FeedExtraInfo,
        val nextOffset: Int,
    )

    fun loadFeed(
        offset: Int,
        itemOffset: Int,
        count: Int,
        rows: Int,
        request: FeedApi.Request,
        onSuccess: (Response) -> Unit,
        onFailure: (String?) -> Unit,
    ) {
        val apiRequest = ApiRequest("feed/get-universal")
        apiRequest.addParameter("offset", offset)
        apiRequest.addParameter("item_offset", itemOffset)
        apiRequest.addParameter("count", count)
        apiRequest.addParameter("rows", rows)
        apiRequest.addParameter("feed_id", request.feedId)
        apiRequest.addParameter("related_id", request.injectRelatedId)
        apiRequest.addParams(request.params)
        executeRequest(apiRequest, object : BaseApiService.ResponseListener {
            override fun onSuccess(response: ApiResponse) {
                val data = response.data
                val array = data.optJSONArray("items")
                // A missing items array yields an empty list, so Response.items is never null.
                val items = if (array == null) emptyList() else (0 until array.length()).map { array.getJSONObject(it).toFeedItem() }
                // noMoreItems defaults to false when absent. Without next_offset the offset
                // advances by the number of items received; for example, offset 20 with 10 items
                // gives 30. itemOffset does not enter that sum.
                val result = Response(
                    items = items,
                    noMoreItems = data.optBoolean("no_more_items"),
                    extraInfo = FeedApi.FeedExtraInfo.parse(data),
                    nextOffset = data.optInt("next_offset", offset + items.size),
                )
                post { onSuccess(result) }
            }

            override fun onError(response: ApiResponse?, error: String?) {
                post { onFailure(error) }
            }
        })
    }
}
