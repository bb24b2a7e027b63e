/*
 * Snapshot of a feed's loading state: previous and current products, paging offset, completion,
 * end and error flags, optional extra info for both feed kinds, rows and an id to inject. Every
 * field defaults to an empty, not-yet-loaded state.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.api.service.commerce.NonFilteredFeedApi
import com.dorrenia.wish.data.model.Product

data class FeedViewState(
        val prevProducts: List<Product> = emptyList(),
        val currentProducts: List<Product> = emptyList(),
        val loadingComplete: Boolean = false,
        val nextOffset: Int = 0,
        val noMoreItems: Boolean = false,
        val extraInfo: FeedApi.FeedExtraInfo? = null,
        val extraInfoForNonFilteredFeed: NonFilteredFeedApi.ExtraInfo? = null,
        val isErrored: Boolean = false,
        val rows: MutableList<TypedBrowseItem>? = null,
        val injectRelatedId: String? = null
)
