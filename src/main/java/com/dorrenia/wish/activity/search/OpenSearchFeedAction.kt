/*
 * Opens the search feed for one term: onReady builds an explicit Intent to SearchFeedActivity
 * carrying the term, records the term through the activity's presenter, then starts the feed.
 */
package com.dorrenia.wish.activity.search

import android.content.Intent
import com.dorrenia.wish.activity.feed.search.SearchFeedActivity
import com.dorrenia.wish.auth.BaseWishFragment

class OpenSearchFeedAction(private val term: String) : BaseWishFragment.WishCallback<SearchActivity> {
    override fun onReady(baseActivity: SearchActivity) {
        val intent = Intent(baseActivity, SearchFeedActivity::class.java)
        intent.putExtra(SearchFeedActivity.EXTRA_SEARCH_TERM, term)
        baseActivity.searchPresenter.saveRecentSearch(term)
        baseActivity.startActivity(intent)
    }
}
