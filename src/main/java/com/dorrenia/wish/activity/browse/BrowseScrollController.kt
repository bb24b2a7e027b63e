/*
 * Handles a scroll-to-top request on a RecyclerView. When the list is past the top, it logs the
 * event, smooth-scrolls to position 0 and marks a reload as pending; the scroll listener then runs
 * that reload once.
 */
package com.dorrenia.wish.activity.browse

import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.ui.recyclerview.ScrollOffsetListener
import com.dorrenia.wish.util.ViewUtils

class BrowseScrollController(private val recycler: RecyclerView,
                             private val logEvent: EventName,
                             private val reload: () -> Unit) : ScrollToTopTarget {
    private var reloadPending = false

    init {
        recycler.addOnScrollListener(object : ScrollOffsetListener() {
            override fun onOffsetsChanged(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Clearing the flag before calling reload means each accepted scrollToTop request
                // triggers at most one reload.
                if (dy == 0 && reloadPending) {
                    reloadPending = false
                    reload()
                }
            }
        })
    }

    override fun scrollToTop(): Boolean {
        return if (!ViewUtils.isScrolledPastTop(recycler)) {
            false
        } else {
            logEvent.log()
            reloadPending = true
            recycler.smoothScrollToPosition(0)
            true
        }
    }
}
