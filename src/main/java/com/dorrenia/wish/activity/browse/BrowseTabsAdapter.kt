/*
 * Supplies the browse ViewPager with one page per FeedFilter in tabs, choosing the page view from
 * the filter id and AppConfig flags, and gives the tab strip its icons and titles. Pages that
 * implement FeedTileLoggerCallback are tracked by position, so the page-change listener can call
 * onSelected and destroyItem can call onDestroyed. The pager is captured from the first createItem
 * call; before that, isFilterSelected cannot move it and scrollToTop treats the current item as 0.
 * scrollToTop first lets the current page scroll, then falls back to switching to the
 * tabbed_feed_latest tab.
 */
package com.dorrenia.wish.activity.browse

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.blitzbuy.BlitzBuyView
import com.dorrenia.wish.activity.feed.auction.AuctionFeedView
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.ugc.feed.UgcFeedPageView
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.feedview.TabFeedSeenView
import com.dorrenia.wish.feedview.TabFeedView
import com.dorrenia.wish.ui.loading.LoadingPageView
import com.dorrenia.wish.ui.view.TabStripView
import com.dorrenia.wish.ui.viewpager.StatefulPagerAdapter
import com.dorrenia.wish.util.indexOfFilterId

class BrowseTabsAdapter : StatefulPagerAdapter(true), TabStripView.TabProvider, TabSelector,
  ScrollToTopTarget {

    /**
     * Keyed by page position, filled in createItem and emptied in destroyItem, so only
     * instantiated pages have entries.
     */
    private val pageViews = mutableMapOf<Int, FeedTileLoggerCallback>()

    var tabs: List<FeedFilter> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun indexOfTab(filterId: String?): Int {
        return tabs.indexOfFilterId(filterId)
    }

    private var pager: ViewPager? = null

    private fun registerPageChangeListener(pager: ViewPager) {
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                val view = pageViews[position]
                view?.onSelected()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The current page was created before this listener existed, so it gets onSelected here;
        // onPageSelected covers only later changes.
        pageViews[pager.currentItem]?.onSelected()
    }

    /**
     * True when any tab has this id, whether or not it is the current page.
     */
    override fun isTabSelected(tabId: String?): Boolean {
        return indexOfTab(tabId) >= 0
    }

    override fun getTabIcon(position: Int): Int {
        // Ids with no icon, including unknown ones, return 0.
        return when (tabs[position].filterId) {
            "wish_express__tab", "express__tab" -> R.drawable.fast_shipping_tab_icon_v2
            "blitz_buy__tab", "deal_dash__tab" -> R.drawable.deal_dash_icon_v2
            "pickup__tab" ->
                if (!AppConfig.getInstance().isPickupEnabled) {
                    R.drawable.pickup_icon_tab
                } else {
                    0
                }
            "auction__tab" ->
                R.drawable.auctions_not_selected
            "ugc_feed__tab" ->
                R.drawable.ugc_feed_tab_icon
            else -> 0
        }
    }

    override fun isFilterSelected(filterId: String?): Boolean {
        // Moves the pager to the matching tab as a side effect and reports whether a match exists.
        // Before a pager is captured, nothing moves but a found id still returns true.
        return indexOfTab(filterId).takeIf { it >= 0 }?.apply {
            pager?.currentItem = this
        } != null
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun createItem(container: ViewPager, sectionIndex: Int): View {
        val context = container.context
        val currentFilter = tabs[sectionIndex]
        val useNewBlitz = AppConfig.getInstance().isBlitzBuyEnabled
        // The tabbed feed flag picks TabFeedSeenView or TabFeedView over BaseFeedView, and
        // isBlitzBuyEnabled picks BlitzBuyView for both deal tab ids.
        val view: LoadingPageView = when (currentFilter.filterId) {
            "tabbed_feed_latest" ->
                if (AppConfig.getInstance().isTabbedFeedEnabled) TabFeedSeenView(context) else BaseFeedView(context)
            "auction__tab" -> AuctionFeedView(context)
            "blitz_buy__tab",
            "deal_dash__tab" -> {
                if (useNewBlitz) {
                    BlitzBuyView(context)
                } else {
                    BlitzBuyFeedView(context)
                }
            }
            "ugc_feed__tab" -> UgcFeedPageView(context)
            "pickup__tab" -> BluePickupFeedView(context)
            "free_gift_feed__tab" -> FreeGiftFeedView(context)
            else ->
                if (AppConfig.getInstance().isTabbedFeedEnabled) TabFeedView(context) else BaseFeedView(context)
        }
        if (view is BrowseFeedCallbacks) {
            view.applyFilters(currentFilter, this)
        }
        (view as? FeedTileLoggerCallback)?.apply {
            // Other view types are not tracked, so they never receive onSelected or onDestroyed.
            pageViews[sectionIndex] = this
        }
        // Only the first container becomes the pager, which keeps the page-change listener
        // registered once.
        if (pager == null) {
            pager = container
            registerPageChangeListener(container)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, sectionIndex: Int, item: Any) {
        super.destroyItem(container, sectionIndex, item)

        (pageViews.remove(sectionIndex))?.also {
            it.onDestroyed()
        }
    }

    fun isTabSwipeable(position: Int): Boolean {
        // The two deal tab ids return false; every other tab allows swiping.
        return when (tabs[position].filterId) {
            "deal_dash__tab",
            "blitz_buy__tab",
            -> false
            else -> true
        }
    }

    override fun getPageTitle(position: Int): String {
        return tabs[position].name ?: ""
    }

    override fun scrollToTop(): Boolean {
        val currentPage = currentView

        // Scroll to top of current page
        if ((currentPage as? ScrollToTopTarget)?.scrollToTop() == true) {
            return true
        }

        // Switch current page to tabbed feed.
        val currentItem = pager?.currentItem ?: 0
        val tabbedFeedIndex = indexOfTab("tabbed_feed_latest")
        // When that tab is missing the index is -1, so nothing is switched and the action is not
        // consumed.
        if (tabbedFeedIndex >= 0 && currentItem != tabbedFeedIndex) {
            isFilterSelected("tabbed_feed_latest")
            EventName.IMPRESSION_MOBILE_BACK_TO_BROWSE.log()
            return true
        }

        return false
    }
}
