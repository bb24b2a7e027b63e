/*
 * Places a new feed header into a host's header list according to a FeedUpdateMode. Implementers
 * supply the storage operations and addHeader, and resolveHeader holds the placement rules.
 * Existing headers are matched by exact runtime class, so a subclass instance never counts as a
 * match.
 */
package com.dorrenia.wish.activity.browse

import android.view.View
import com.dorrenia.wish.feed.BaseExpandableView

interface HeaderContainer : FeedHeaderAdder {
    fun getHeaders(): Iterable<View>

    fun setupCollapsedHeader(headerCopy: BaseExpandableView)

    fun insertHeader(index: Int, header: View)

    fun appendHeader(header: View)

    override fun addHeader(header: View, resolutionPolicy: FeedUpdateMode): Boolean

    // Expandable headers are added through their expanded view; the collapsed
    // header is only set up when that add succeeded.
    fun resolveHeader(
        header: View,
        resolutionPolicy: FeedUpdateMode
    ): Boolean {
        if (header is BaseExpandableView) {
            val headerCopy = header.expandedView
            val added = addHeader(headerCopy, resolutionPolicy)
            if (added) {
                setupCollapsedHeader(header)
            }
            return added
        }

        when (resolutionPolicy) {
            FeedUpdateMode.APPEND -> appendHeader(header)
            FeedUpdateMode.REPLACE -> {
                // REPLACE puts the new header at the index of the first header of exactly the same
                // class; with no match, the header is appended instead.
                val headerIndex = getHeaders()
                    .indexOfFirst { it::class.java == header::class.java }
                if (headerIndex == -1) {
                    appendHeader(header)
                } else {
                    insertHeader(headerIndex, header)
                }
            }
            FeedUpdateMode.KEEP_EXISTING -> {
                // KEEP_EXISTING returns false without adding when a header of the same class is
                // already present, and appends it otherwise.
                if (getHeaders().any { it::class.java == header::class.java }) {
                    return false
                }
                appendHeader(header)
            }
        }
        return true
    }
}
