/*
 * Contract AbstractFeedPageView renders: items plus loaded, error and end-of-feed flags.
 */
package com.dorrenia.wish.feed.universal.feedstate

/** What a paged feed shows: the items loaded so far and where loading stands. */
interface FeedState<T> {
    val items: List<T>
    val isLoaded: Boolean
    val hasError: Boolean
    val noMoreItems: Boolean
}
