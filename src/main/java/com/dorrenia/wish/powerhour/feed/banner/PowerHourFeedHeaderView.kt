/*
 * Shows the power-hour banner as an expandable feed header whose collapsed and expanded states are
 * two separate banner views. Every setup, load and refresh call is forwarded to both views, and
 * setup always ends in the collapsed state.
 */
package com.dorrenia.wish.powerhour.feed.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dorrenia.wish.feed.BaseExpandableView

class PowerHourFeedHeaderView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseExpandableView(context, attrs, defStyleAttr) {
    /**
     * Two distinct instances are used, so each one gets its own spec, load and refresh calls and
     * neither shares state with the other.
     */
    private val collapsedView = PowerHourFeedBannerView(context)
    private val expandedView = PowerHourFeedBannerView(context)

    override fun getCollapsedView(): View = collapsedView

    override fun getExpandedView(): View = expandedView

    override fun isCollapsible(): Boolean = false

    override fun refresh() {
        expandedView.refresh()
        collapsedView.refresh()
    }

    override fun load() {
        expandedView.load()
        collapsedView.load()
    }

    fun setup(spec: PowerHourFeedHeaderSpec) {
        collapsedView.setup(spec)
        expandedView.setup(spec)
        // Collapsed is forced after setup because isCollapsible is false.
        setExpanded(false)
    }

}
