/*
 * Loads a collection's feed through MainPagePresenter, using the activity's collectionId as the
 * feed tag and the selected filter pills as queries. On initialization it adds the save button,
 * with a black tooltip color.
 */
package com.dorrenia.wish.activity.feed.collections

import com.dorrenia.home.R
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.feed.FeedFilter
import com.dorrenia.wish.feed.MainPagePresenter

class CollectionFeedFragment : BaseCollectionFeedFragment<CollectionFeedActivity>() {

    override fun loadFeedPage(offset: Int, feedTag: String?, requestGenerator: Int) {
        val mainPresenter = wishActivity?.mainPresenter
        // Assigned before the null check, so a null tag also clears collectionId.
        collectionId = feedTag
        if (feedTag == null) {
            CrashReporter.reportException(Exception("Feed Tag Id for Collection feed is null"))
            loadingPageView?.markLoadingErrored()
            return
        }
        if (mainPresenter !is MainPagePresenter) {
            CrashReporter.reportException(Exception("Service fragment is not the expected type!"))
            loadingPageView?.markLoadingErrored()
            return
        }
        mainPresenter.loadCollectionsFeed(
            requestGenerator,
            feedTag,
            offset,
            wishActivity.extraParams,
            30,
            filterQueries
        )
    }

    override fun onInitializeFeed() {
        super.onInitializeFeed()
        // No save button is set up when the activity has no collectionId.
        wishActivity.collectionId?.let { collectionId ->
            setupSaveButton(collectionId, R.color.black)
        }
    }

    override fun getDataMode(): FeedFilter.DataMode = FeedFilter.DataMode.COLLECTION_TILE

    override fun getFeedTag(): String? = wishActivity.collectionId

    override fun showsHeader(): Boolean = false

    override fun isPullToRefreshEnabled(): Boolean = false
}
