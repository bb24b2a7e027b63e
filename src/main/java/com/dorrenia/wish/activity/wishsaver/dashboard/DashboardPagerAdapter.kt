/*
 * Supplies the pages of the dashboard ViewPager, one per entry of tabOrdering, building a feed
 * tile or a subscriptions page for each position. Live pages are tracked by position. A page
 * change listener, registered once when the first page is created, tells the newly selected page
 * via onSelected. destroyItem tells a removed page via onDestroyed.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.dorrenia.wish.activity.browse.FeedTileLoggerCallback
import com.dorrenia.wish.model.WishSaverDashboardSpec.DashboardTab
import com.dorrenia.wish.ui.viewpager.StatefulPagerAdapter

class DashboardPagerAdapter(
    private val viewPager: ViewPager,
    private val tabTitles: List<String>,
    private val tabOrdering: List<DashboardTab>
) : StatefulPagerAdapter() {
    /**
     * Holds only the pages the pager currently keeps alive, since destroyItem removes entries. A
     * selected position whose page isn't built yet gets no onSelected call.
     */
    private val pagesByPosition: MutableMap<Int, FeedTileLoggerCallback> = mutableMapOf()
    private var initialized = false

    override fun createItem(container: ViewPager, position: Int): View {
        return when (tabOrdering[position]) {
            DashboardTab.FEED -> WishSaverFeedTile(container.context)
            DashboardTab.SUBSCRIPTIONS -> SubscriptionsPageView(container.context)
        }.also {
            pagesByPosition[position] = it
            initPageListener()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        super.destroyItem(container, position, view)
        pagesByPosition.remove(position)?.onDestroyed()
    }

    override fun getCount(): Int {
        return tabOrdering.size
    }

    override fun getPageTitle(position: Int): String? {
        // Titles are looked up by each tab's value, not by its pager position. getOrNull returns a
        // null title instead of throwing when that value falls outside tabTitles.
        return tabTitles.getOrNull(tabOrdering[position].value)
    }

    fun selectTab(tabType: DashboardTab) {
        if (tabOrdering.isEmpty()) {
            return
        }
        val index = tabOrdering.indexOf(tabType)
        if (index != -1) {
            viewPager.currentItem = index
        }
    }

    private fun initPageListener() {
        if (initialized) {
            return
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                pagesByPosition[position]?.onSelected()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The page shown before any swipe never fires onPageSelected, so the current item is
        // notified directly here.
        pagesByPosition[viewPager.currentItem]?.onSelected()
        initialized = true
    }
}
