/*
 * As a stateless singleton callback, this opens BrowseActivity from the SearchActivity handed to
 * onReady, putting a fixed category id under the "ExtraCategoryId" key of an explicit Intent.
 */
package com.dorrenia.wish.activity.search

import android.content.Intent
import com.dorrenia.wish.activity.browse.BrowseActivity
import com.dorrenia.wish.auth.BaseWishFragment

object OpenRecentlyViewedAction : BaseWishFragment.WishCallback<SearchActivity> {
    override fun onReady(baseActivity: SearchActivity) {
        with(Intent()) {
            setClass(baseActivity, BrowseActivity::class.java)
            putExtra(
                "ExtraCategoryId",
                "recently_viewed__tab"
            )
            baseActivity.startActivity(this)
        }
    }
}
