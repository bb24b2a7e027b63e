/*
 * Wraps two identical banner tiles as the collapsed and expanded states of an expandable feed
 * view. setup applies one spec to both banners and then forces the collapsed state. refresh and
 * load are passed on to both banners, so the timers stay in step whichever banner is visible.
 */
package com.dorrenia.wish.engagementreward.feedheader

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.dorrenia.wish.feed.BaseExpandableView

class EngagementRewardFeedHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : BaseExpandableView(
        context,
        attrs,
        defStyle
    ) {
    private val collapsedView = EngagementRewardFeedBannerView(context)
    private val expandedView = EngagementRewardFeedBannerView(context)

    override fun getCollapsedView(): View = collapsedView

    override fun getExpandedView(): View = expandedView

    override fun refresh() {
        expandedView.refresh()
        collapsedView.refresh()
    }

    override fun load() {
        expandedView.load()
        collapsedView.load()
    }

    /**
     * Always returns false, so this header never asks to open expanded.
     */
    fun shouldAutoExpand(): Boolean {
        return false
    }

    fun setup(spec: EngagementRewardFeedHeaderSpec) {
        collapsedView.setup(spec)
        expandedView.setup(spec)
        setExpanded(false)
    }
}
