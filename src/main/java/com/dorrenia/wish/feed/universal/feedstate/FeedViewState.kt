package com.dorrenia.wish.feed.universal.feedstate

import com.dorrenia.wish.api.service.commerce.FeedApi
import com.dorrenia.wish.feed.item.FeedItem

/**
 * A universal feed page: its items, the offset the next page starts at and the extra info the
 * last page came with. The defaults describe a feed that has not loaded yet.
 */
data class FeedViewState(
    override val items: List<FeedItem> = emptyList(),
    override val isLoaded: Boolean = false,
    override val hasError: Boolean = false,
    override val noMoreItems: Boolean = false,
    val nextOffset: Int = 0,
    val extraInfo: FeedApi.FeedExtraInfo? = null,
) : FeedState<FeedItem>
