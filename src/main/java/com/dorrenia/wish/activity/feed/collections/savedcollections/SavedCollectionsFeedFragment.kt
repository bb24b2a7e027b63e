package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.os.Bundle

import com.dorrenia.wish.actionbar.BarTheme
import com.dorrenia.wish.feed.FeedFilter
import com.dorrenia.wish.feed.FeedFilter.DataMode
import com.dorrenia.wish.feed.MainPagePresenter
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter

class SavedCollectionsFeedFragment : FeedFilter<SavedCollectionsFeedActivity>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The impression is logged before super.onCreate, so it is recorded even if base setup
        // fails afterwards.
        EventTracker.EventName.IMPRESSION_SAVED_COLLECTION_FEED.log()
        super.onCreate(savedInstanceState)
    }

    override fun getDataMode(): DataMode = DataMode.SAVED_COLLECTIONS_VIEW_ALL

    override fun setupActionBar() {
        baseActivity.actionBarManager?.apply {
            setBarTheme(BarTheme.createDefault())
        }
    }

    override fun shouldShowTabs(): Boolean = false
    override fun shouldShowSearchBar(): Boolean = false

    /**
     * The request's number and the offset go to the presenter as its page id and start index;
     * sortMode is not used, and a fixed 30 is passed as the third argument.
     */
    override fun loadFeedPage(offset: Int, sortMode: String?, count: Int) {
        val mainActivity = baseActivity
        val service = mainActivity?.mainPresenter
        // A missing activity also fails this check, so the error path covers both a detached
        // fragment and a wrong presenter type.
        if (service !is MainPagePresenter) {
            CrashReporter
                .reportException(Exception("Service fragment is not the expected type!"))
            // Marks the page as errored so it does not sit in a loading state when no request is
            // sent.
            loadingPageView?.markLoadingErrored()
            return
        }
        service.loadSavedCollections(count, offset, 30)
    }
}
