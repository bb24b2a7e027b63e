/*
 * Closed set of tile states; IndexedState keeps index, but extra is not stored.
 */
package com.dorrenia.wish.feed.switchmap

sealed class FeedTileState {

    object LoadingState: FeedTileState()

    object EmptyState: FeedTileState()

    object ErrorState: FeedTileState()

    class IndexedState(val index: Int, extra: Int): FeedTileState()
}
