/*
 * Drives one browse tab's product feed. applyFilters must run first, because it sets the lateinit
 * tab and tabSelector that loadPage, onFilterChanged, onViewState, onRestoreState and
 * getImpressionEventType read. It wires the adapter listener and starts the feed, and on the first
 * tab of a BrowseTabsAdapter it adds a stories header. The tab shares state with its siblings
 * through one activity-scoped BrowseViewModel2: the latest tab takes a prefetched feed state from
 * it, filter changes arrive through its filterChanges LiveData, and each view state pushes the
 * selected filter id and the initialized flag back into it.
 */
package com.dorrenia.wish.activity.browse

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.wish.feed2.ProductEventTracker.FeedType
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.model.FeedFilter
import com.dorrenia.wish.engagementreward.toaster.EngagementRewardToasterFragment
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.findFilterMatches
import com.dorrenia.wish.util.findFragmentActivity
import com.dorrenia.wish.activity.feed.stories.StoriesHeaderView
import com.dorrenia.wish.activity.feed.stories.storyviewer.StoryViewerActivity
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.model.WishStoryHeaderSpec
import com.dorrenia.wish.model.WishStorySet

/**
 *
 * The [BaseFeedView] is the feed view of a single browse tab. It extends
 * [BaseProductFeedView] and implements the [BrowseFeedCallbacks] interface.
 *
 * @property tabSelector passed on to the feed adapter.
 * @property tab the filter this feed shows.
 * @property sharedViewModel view model shared through the hosting activity.
 *
 */
open class BaseFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseProductFeedView(context, attrs, defStyle), BrowseFeedCallbacks {

    protected lateinit var tab: FeedFilter
    protected lateinit var tabSelector: TabSelector
    /**
     * Resolved on first access through the hosting FragmentActivity, so every tab view in the same
     * activity gets the same BrowseViewModel2 instance.
     */
    protected val sharedViewModel: BrowseViewModel2 by lazy {
        ViewModelProviders.of(findFragmentActivity()).get(BrowseViewModel2::class.java)
    }

    override fun applyFilters(tab: FeedFilter, tabSelector: TabSelector) {
        this.tab = tab
        this.tabSelector = tabSelector

        adapter.listener = tabSelector

        // The second argument holds only the tab's filter matches whose isSelected is true, so the
        // feed starts with the tab's preselected filters.
        super.initFeed(tab.filterId, tab.findFilterMatches { it.isSelected })
        // The stories row is added only when this tab's filterId equals that of the first tab of a
        // BrowseTabsAdapter. Any other TabSelector type or an empty tab list gives null here, so
        // the row is skipped.
        if ((tabSelector as? BrowseTabsAdapter)?.tabs?.firstOrNull()?.filterId == tab.filterId) {
            showStoriesRow()
        }
    }

    /** The first tab's feed starts with the stories row (stories/get-stories); a set tapped opens the story viewer. */
    private fun showStoriesRow() {
        val stories = sharedViewModel.fetchStoryHeader()
        // A null result or a result without data is ignored. Each result with data adds a fresh
        // StoriesHeaderView in REPLACE mode, whose click callback opens the story viewer at the
        // tapped set's index.
        val observer = Observer<ApiResult<WishStoryHeaderSpec>?> { result ->
            val spec = result?.data ?: return@Observer
            addHeader(StoriesHeaderView(context).apply {
                setup(object : StoriesHeaderView.ClickedCallback {
                    override fun onStorySetClicked(sets: List<WishStorySet>, index: Int) {
                        context.startActivity(StoryViewerActivity.createIntent(context, sets, index))
                    }
                })
                setStoryHeaderSpec(spec)
            }, FeedUpdateMode.REPLACE)
        }
        stories.observeForever(observer)
        addOnAttachStateChangeListener(LiveDataAttachListener(stories, observer))
    }

    override fun loadPage() {
        // Only the "tabbed_feed_latest" tab consumes the prefetched state. Consuming clears it in
        // the view model, so after fetchFeed succeeds the first loadPage applies that state and
        // the next one falls back to super.loadPage().
        val pendingFetchState = if (tab.filterId == "tabbed_feed_latest") sharedViewModel.consumePendingFeedState() else null

        if (pendingFetchState != null) {
            viewModel.updateFeedState(pendingFetchState)
        } else {
            super.loadPage()
        }
    }

    override fun onFeedReady() {
        super.onFeedReady()

        val filterChanges = sharedViewModel.filterChanges
        val observer = Observer<FilterChange?> { filterChange ->
            onFilterChanged(filterChange)
        }
        // Registers the observer with observeForever and hands the same observer to the attach listener, which
        // ties its subscription to this view's attach state.
        filterChanges.observeForever(observer)
        addOnAttachStateChangeListener(LiveDataAttachListener(filterChanges, observer))
    }

    override fun getFeedTileLoggerFeedType(): FeedType {
        return FeedType.FILTERED_FEED
    }

    override fun onRestoreState(restoreData: FeedRestoreData) {
        super.onRestoreState(restoreData)

        val extraInfo = restoreData.extraInfo
        // Rebinds the filter UI from the restored extraInfo together with the view model's current
        // filter list, so restored and freshly loaded feeds show the same filters.
        FeedFilterBinder.bindFilters(this, tab, extraInfo, context, tabSelector, viewModel.filters)
    }

    override fun onViewState(state: FeedViewState) {
        super.onViewState(state)

        val extraInfo = state.extraInfo
        FeedFilterBinder.bindFilters(this, tab, extraInfo, context, tabSelector, viewModel.filters)
        // The shared selectedFilterId is overwritten only when the module spec carries one;
        // otherwise the previous value stays.
        extraInfo?.moduleSpec?.selectedFilterId?.let { sharedViewModel.selectedFilterId = it }
        // Each toaster spec is queued at its own trigger position, and nothing is queued when
        // queuedDialogManager is null.
        extraInfo?.toasterSpec?.let {
            queuedDialogManager?.enqueue(it.triggerPosition, EngagementRewardToasterFragment.create(it))
        }
        extraInfo?.secondToasterSpec?.let {
            queuedDialogManager?.enqueue(it.triggerPosition, EngagementRewardToasterFragment.create(it))
        }

        val productList = state.currentProducts
        // Only a page with products marks the shared state initialized; a null or empty product
        // list leaves the flag as it was.
        if (!productList.isNullOrEmpty()) {
            sharedViewModel.markInitialized()
        }
    }

    override fun getImpressionEventType(): EventName {
        // Only the latest tab reports the back-to-top browse impression; every other tab uses the
        // parent's event.
        return when (tab.filterId) {
            "tabbed_feed_latest" -> EventName.IMPRESSION_MOBILE_BACK_TO_TOP_BROWSE
            else -> super.getImpressionEventType()
        }
    }

    protected open fun onFilterChanged(filterChange: FilterChange?) {
        // Changes posted for other tabs are ignored. An equal filter list is ignored too, so
        // re-posting the same selection does not reset the feed. Otherwise the items are cleared
        // and redrawn empty before the view model receives the new filters.
        if (filterChange?.tabId == tab.filterId && filterChange != null) {
            val currentFilters = viewModel.filters
            val selectedFilters = filterChange.selectedFilters
            if (currentFilters != selectedFilters) {
                resetFeed()
                adapter.notifyDataSetChanged()
                viewModel.setFilters(selectedFilters)
            }
        }
    }

    override fun onRefresh() {
        refreshOrLoad()
    }

    override fun onReset() {
        resetFeed()
    }
}
