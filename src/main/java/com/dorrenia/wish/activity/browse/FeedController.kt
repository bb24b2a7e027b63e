/*
 * An interface only; page size and when loading stops are up to each implementation.
 */
package com.dorrenia.wish.activity.browse

/**
 * A paged feed source: a scrolled list asks it for the next page while it can load more.
 */
interface FeedController {
    fun canLoadMore(): Boolean
    fun loadMore()
}
