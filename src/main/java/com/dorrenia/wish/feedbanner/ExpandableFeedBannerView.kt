/*
 * An expandable feed banner built from two FeedBannerView instances, one for the collapsed state
 * and one for the expanded state. It hands them to BaseExpandableView through getCollapsedView and
 * getExpandedView. refresh, load and message binding are each forwarded to both, so the two states
 * show the same content.
 */
package com.dorrenia.wish.feedbanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.feed.BaseExpandableView
import com.dorrenia.wish.util.ViewUtils

class ExpandableFeedBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseExpandableView(context, attrs, defStyleAttr) {

    internal var expanded: FeedBannerView
    internal var collapsed: FeedBannerView

    init {
        expanded = FeedBannerView(context)
        collapsed = FeedBannerView(context)
    }

    override fun refresh() {
        expanded.refresh()
        collapsed.refresh()
    }

    override fun getCollapsedView(): View {
        return collapsed
    }

    override fun getExpandedView(): View {
        return expanded
    }

    override fun load() {
        expanded.load()
        collapsed.load()
    }

    fun bindMessageWithClose(message: String, onCloseClickEvent: EventTracker.EventName) {
        // Both views share one listener, so closing either state hides both views and logs the
        // given event.
        val onCloseClicked = OnClickListener {
            ViewUtils.hideAll(
                expanded,
                collapsed
            )
            onCloseClickEvent.log()
        }
        expanded.bindMessage(message, onCloseClicked)
        collapsed.bindMessage(message, onCloseClicked)
    }
}
